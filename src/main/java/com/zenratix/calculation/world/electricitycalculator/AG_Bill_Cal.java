/*
 * Input screen that gathers a load, a unit consumption and a billing duration for a bill computed
 * on another screen. It forwards the category and company it was launched with unchanged. After
 * the interstitial-ad flow finishes, both numeric fields are checked, and all values are passed on
 * as string extras to View_NRGP_LTMD_Bill. The load, unit and info controls open Demo_Bill with a
 * different "img" key each. All of these launches share one Intent object.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import zenratix.ads.CustomAdsListener;
import zenratix.ads.GoogleAds;

public class AG_Bill_Cal extends AppCompatActivity {

	Button btn_calculate;
	Spinner spin_load, spin_dur;
	EditText edit_unit, edit_load;
	ImageView img_info, img_load, img_unit;
	TextView text_info;

	/**
	 * Read from the launching Intent; getStringExtra yields null when the extra is absent, and
	 * that null is forwarded as is.
	 */
	private String cat = "", comp = "";
	private ArrayList<String> dur = new ArrayList<String>();
	/**
	 * Shared by every click handler below, so extras such as "img" set by an earlier tap stay on
	 * it when the bill screen is launched later.
	 */
	private Intent agbill = new Intent();
	final Fuel_Rate fuel1 = new Fuel_Rate();
	
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loadLocale();
		setContentView(R.layout.activity_ag__bill__cal);

		GoogleAds.getInstance().admobBanner(this, findViewById(R.id.nativeLay));
		SystemConfiguration.setStatusBarColor(this, R.color.theam, SystemConfiguration.IconColor.ICON_LIGHT);
		findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());


		spin_dur = findViewById(R.id.spin_duration);

		btn_calculate = findViewById(R.id.btn_calculate);
		edit_unit = findViewById(R.id.edit_unit);
		edit_load = findViewById(R.id.edit_load);
		img_load = findViewById(R.id.img_load);
		img_unit = findViewById(R.id.img_unit);
		img_info = findViewById(R.id.img_info);
		text_info = findViewById(R.id.text_info);

			cat = getIntent().getStringExtra("cat");
			comp = getIntent().getStringExtra("comp");

		// for spinner duration

		dur.add(getString(R.string.dur_2month));
		// List order defines the spinner positions sent on: 0 is the two-month duration and 1 the
		// monthly one.
		dur.add(getString(R.string.dur_month));

		// The dropdown item layout is used for both the closed and the open spinner.
		ArrayAdapter<String> adapter_dur = new ArrayAdapter<String>(
				getBaseContext(), android.R.layout.simple_spinner_dropdown_item,
				dur);
		spin_dur.setAdapter(adapter_dur);

		// for button calculate

		btn_calculate.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				GoogleAds.getInstance().showCounterInterstitialAd(AG_Bill_Cal.this, new CustomAdsListener() {
					@Override
					public void onFinish() {
						// Both fields must hold a number. Their text is passed on as raw strings,
						// and the bill screen parses it.
						if (!Numbers.isNumber(edit_load.getText().toString())) {
							// Load is checked before unit, so when both are invalid only the load
							// field gets the error and focus.
							edit_load.setError("Enter Valid Load");
							edit_load.requestFocus();
						} else if (!Numbers.isNumber(edit_unit.getText().toString())) {
							edit_unit.setError("Enter Valid Unit Consuption");
							edit_unit.requestFocus();
						} else {

							agbill.putExtra("cat", cat);
							agbill.putExtra("comp", comp);
							agbill.putExtra("load", edit_load.getText().toString());
							agbill.putExtra("unit", edit_unit.getText().toString());
							// Sends the selected position as text, e.g. "0" for the two-month
							// entry, not the label shown to the user.
							agbill.putExtra("dur", String.valueOf(spin_dur.getSelectedItemPosition()));
							agbill.setClass(getApplicationContext(), View_NRGP_LTMD_Bill.class);

							startActivity(agbill);
						}

					}
				});
			}

		});

		// click on Bill & Unit to show the demo electricity bill
		img_load.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// "load", "unit" and "info" tell Demo_Bill which demo image to show.
				agbill.putExtra("img", "load");
				agbill.setClass(getApplicationContext(), Demo_Bill.class);
				startActivity(agbill);

			}
		});

		img_unit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				agbill.putExtra("img", "unit");
				agbill.setClass(getApplicationContext(), Demo_Bill.class);
				startActivity(agbill);
			}
		});

		// click on info icon to show the info demo
		img_info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				agbill.putExtra("img", "info");
				agbill.setClass(getApplicationContext(), Demo_Bill.class);
				startActivity(agbill);
			}
		});

		// The info text behaves exactly like the info icon, so both open the same "info" demo.
		text_info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				agbill.putExtra("img", "info");
				agbill.setClass(getApplicationContext(), Demo_Bill.class);
				startActivity(agbill);
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		this.finish();
	}


	
	/**
	 * Updates the JVM default locale and this activity's base resources so that localized strings
	 * follow the saved language.
	 */
	private void setLocale(String lang) {

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration(); 
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        
     
     }
     private void loadLocale(){
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        // "en" is used when no language preference has been stored yet.
        String language = prefs.getString("lang", "en");
        setLocale(language);
     
     }
}
