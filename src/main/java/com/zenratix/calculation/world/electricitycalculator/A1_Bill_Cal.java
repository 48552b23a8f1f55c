/*
 * Screen that turns one entered load figure into a two-month bill and a yearly bill and shows
 * both. The saved language is applied before the layout is inflated. The calculate button first
 * runs the interstitial-ad flow, and the input is validated and computed only in that flow's
 * onFinish callback. Clearing the input hides every result view again. The load icon opens the
 * demo bill screen.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.util.Locale;

import zenratix.ads.CustomAdsListener;
import zenratix.ads.GoogleAds;

public class A1_Bill_Cal extends AppCompatActivity{
	EditText load;
	Button btn_calculate;
	TextView new_two, new_year, text_load, new_info, new_two2, new_year2, coma1, coma2;
	ImageView img_load, img_info;

	TextView text_info;
	TextView old_info;
	TextView view_two;
	TextView view_year;
	TextView view_two2;
	TextView view_year2;

	private String kw = "";
	/**
	 * cal holds the yearly figure and two the two-month figure (cal / 6); both keep their values
	 * from the last valid calculation.
	 */
	private double cal = 0, two = 0, cal_new = 0, two_new = 0;
	/**
	 * One Intent is reused by every tap on the load icon, so the extra and target class are simply
	 * overwritten each time.
	 */
	private Intent i = new Intent();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView so that the inflated layout and getString resolve against
		// the saved language.
		loadLocale();
		setContentView(R.layout.activity_a1__bill__cal);

		GoogleAds.getInstance().admobBanner(this, findViewById(R.id.nativeLay));
		SystemConfiguration.setStatusBarColor(this, R.color.theam, SystemConfiguration.IconColor.ICON_LIGHT);
		findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

		new_two = findViewById(R.id.new_two_month_txt);
		new_two2 = findViewById(R.id.new_two_month_bill);
		new_year = findViewById(R.id.new_yeayly_txt);
		new_year2 = findViewById(R.id.new_yeayly_bill);
		coma1 = findViewById(R.id.coma1);
		coma2 = findViewById(R.id.coma2);

		// The separators start hidden along with the result rows and are shown only once a result
		// exists.
		coma1.setVisibility(View.GONE);
		coma2.setVisibility(View.GONE);

		text_load = findViewById(R.id.text_load);
		load = findViewById(R.id.edit_load);
		new_info = findViewById(R.id.new_info);
		new_info.setVisibility(View.GONE);
		img_load = findViewById(R.id.img_load);
		btn_calculate = findViewById(R.id.btn_calculate);

		load.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Only an empty field hides the results; editing to another value leaves the old
			// figures visible until calculate is pressed again.
			public void afterTextChanged(Editable s) {
				if (s.length() == 0) {
					new_two.setVisibility(View.GONE);
					new_two2.setVisibility(View.GONE);
					new_year.setVisibility(View.GONE);
					new_year2.setVisibility(View.GONE);
					new_info.setVisibility(View.GONE);
					coma1.setVisibility(View.GONE);
					coma2.setVisibility(View.GONE);
				}
			}

		});

		btn_calculate.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Validation and calculation live inside onFinish, so nothing is computed until
				// the ad flow reports it is done.
				GoogleAds.getInstance().showCounterInterstitialAd(A1_Bill_Cal.this, new CustomAdsListener() {
					@Override
					public void onFinish() {
						try {
							InputMethodManager inputManager = (InputMethodManager) getSystemService(
									Context.INPUT_METHOD_SERVICE);
							inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
						} catch (Exception e) {
							// hiding the keyboard is best-effort
						}
						// On invalid input the error is shown on the field and the previous
						// results, if any, stay as they were.
						if (!Numbers.isNumber(load.getText().toString())) {
							load.setError(getString(R.string.toast_load));
							load.requestFocus();
						}
			else
					{
						kw = load.getText().toString();
						// Worked example: load "2" gives cal = 2 * 665 = 1330 and two = 1330 / 6 =
						// 221.666…
						cal = Double.parseDouble(kw) * 665;
						two = cal / 6;
						new_two.setVisibility(View.VISIBLE);
						new_two2.setVisibility(View.VISIBLE);
						new_year.setVisibility(View.VISIBLE);
						new_year2.setVisibility(View.VISIBLE);
						new_info.setVisibility(View.VISIBLE);
						coma1.setVisibility(View.VISIBLE);
						coma2.setVisibility(View.VISIBLE);

						new_two.setText(R.string.a1_two_month_bill);
						new_year.setText(R.string.a1_yearly_month_bill);

						// The "0.00" pattern always prints two decimals and at least one integer
						// digit, so 221.666… shows as "221.67" and 1330 as "1330.00".
						new_two2.setText(new DecimalFormat("0.00").format(two));
						new_year2.setText(new DecimalFormat("0.00").format(cal));
					}
				}
				});}
		});


		img_load.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Demo_Bill receives "a1" under the key "img" and uses it to choose which demo to
				// show.
				i.putExtra("img", "a1");
				i.setClass(getApplicationContext(), Demo_Bill.class);
				startActivity(i);

			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		this.finish();
	}


	

	/**
	 * Sets both the JVM default locale and the base context's resource configuration, so later
	 * string lookups in this activity use the chosen language.
	 */
	private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        
    }
    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Language",  MODE_PRIVATE);
        // Falls back to "en" when no language has been saved under "lang".
        String language = prefs.getString("lang", "en");
        setLocale(language);
    }
}
