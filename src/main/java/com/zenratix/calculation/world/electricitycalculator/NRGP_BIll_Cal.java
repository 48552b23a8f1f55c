/*
 * Collects the inputs for an electricity bill, checks them, and opens View_NRGP_LTMD_Bill with
 * them as string extras. The inputs are connected load, units, an optional manual fuel rate, a
 * billing-period choice and a duty choice. onCreate first applies the saved language, then fills
 * the two spinners and wires the click handlers. Tapping the fuel label shows or hides the manual
 * fuel field, and that field's visibility later decides whether the fuel extra comes from the user
 * or from Fuel_Rate. Validation and navigation run only after the interstitial ad callback
 * finishes.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

@SuppressWarnings("unused")
@SuppressLint("DefaultLocale")
public class NRGP_BIll_Cal extends AppCompatActivity {
    /**
     * Billing-period labels, filled once in onCreate; the selected position, not the label text,
     * is what gets passed on.
     */
    private ArrayList<String> dur = new ArrayList<String>();
    /**
     * Seven duty labels in a fixed order. Index 0 is the first added string, so reordering these
     * adds changes the meaning of the "ed_rate" extra.
     */
    private ArrayList<String> ed = new ArrayList<String>();

    private String cat = "", comp = "", load = "", unit = "", fuel = "";
    private double duration = 0, ed_rate = 0;
    EditText edit_load, edit_unit, edit_fuel;
    Button btn_clculate;
    Spinner spin_dur, spin_ed;
    TextView text_fuel, text_info, text_fuel1, textName;
    /**
     * Static, so it is shared by every instance of this activity. Each onCreate overwrites it with
     * the Fuel_Rate value divided by 100.
     */
    static double fuel_rate;
    ImageView img_load, img_unit, img_fuel, img_ed, img_info;
    String adsother = "";
    /**
     * Source of the default fuel rate as a string. It is parsed in onCreate and sent as-is when
     * manual entry is hidden.
     */
    final Fuel_Rate adType = new Fuel_Rate();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the layout and the getString calls below resolve in
        // the saved language.
        loadLocale();
        setContentView(R.layout.activity_nrgp__bill__cal);
        GoogleAds.getInstance().admobBanner(this, findViewById(R.id.nativeLay));
        SystemConfiguration.setStatusBarColor(this,R.color.theam, SystemConfiguration.IconColor.ICON_LIGHT);

        findViewById(R.id.imgBack).setOnClickListener(view -> {
            onBackPressed();
        });

        textName=findViewById(R.id.textName);
        spin_dur = findViewById(R.id.spin_duration);
        spin_ed = findViewById(R.id.spin_ed);
        btn_clculate = findViewById(R.id.btn_calculate);
        img_load = findViewById(R.id.img_load);
        img_unit = findViewById(R.id.img_unit);
        img_fuel = findViewById(R.id.img_fuel);
        img_ed = findViewById(R.id.img_ed);
        img_info = findViewById(R.id.img_info);
        text_info = findViewById(R.id.text_info);
        // Throws if getFuel_rate() is not a parseable number. For example, "250" gives 2.5, shown
        // below as "2.50".
        fuel_rate = Double.parseDouble(adType.getFuel_rate()) / 100;
        text_fuel = findViewById(R.id.text_fuel);
        text_fuel1 = findViewById(R.id.text_fuel1);
        text_fuel.setText(getString(R.string.current_fuel)
                + String.format("%.2f",fuel_rate )
                + "\n"+getString(R.string.enter_manualy));
        edit_load = findViewById(R.id.edit_load);
        edit_unit = findViewById(R.id.edit_unit);
        edit_fuel = findViewById(R.id.edit_fuel);
        dur.add(getString(R.string.dur_month));
        dur.add(getString(R.string.dur_2month));
        spin_dur.setAdapter(new ArrayAdapter<String>(getBaseContext(),
                android.R.layout.simple_spinner_dropdown_item, dur));
        ed.add(getString(R.string.ed25));
        ed.add(getString(R.string.ed20));
        ed.add(getString(R.string.ed15));
        ed.add(getString(R.string.ed10));
        ed.add(getString(R.string.ed7));
        ed.add(getString(R.string.ed5));
        ed.add(getString(R.string.ed0));

        spin_ed.setAdapter(new ArrayAdapter<String>(getBaseContext(),
                android.R.layout.simple_spinner_dropdown_item, ed));
        // Toggles manual fuel entry. While text_fuel1 is visible, a tap hides the three fuel views
        // and restores the "enter manually" hint. Otherwise it shows them and switches the hint to
        // "click to hide".
        text_fuel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text_fuel1.getVisibility() == View.VISIBLE) {
                    text_fuel.setText(getString(R.string.current_fuel)
                            + String.format("%.2f", fuel_rate)
                            + "\n"+getString(R.string.enter_manualy));
                    text_fuel1.setVisibility(View.GONE);
                    img_fuel.setVisibility(View.GONE);
                    edit_fuel.setVisibility(View.GONE);
                } else {
                    text_fuel.setText(getString(R.string.current_fuel)
                            + String.format("%.2f", fuel_rate)
                            + "\n"+getString(R.string.click_to_hide));
                    text_fuel1.setVisibility(View.VISIBLE);
                    img_fuel.setVisibility(View.VISIBLE);
                    edit_fuel.setVisibility(View.VISIBLE);

                }
            }
        });
        btn_clculate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Input is read and checked only inside onFinish, after the ad flow ends. Nothing
                // happens until that callback fires.
                GoogleAds.getInstance().showCounterInterstitialAd(NRGP_BIll_Cal.this, new CustomAdsListener() {
                    @Override
                    public void onFinish() {
                        final Intent intent = new Intent();
                        // cat and comp are forwarded from whatever launched this screen.
                        // getStringExtra yields null when an extra is absent, and the null is
                        // passed on unchanged.
                        cat = getIntent().getStringExtra("cat");
                        comp = getIntent().getStringExtra("comp");
                        load = edit_load.getText().toString();
                        unit = edit_unit.getText().toString();
                        fuel = edit_fuel.getText().toString();
                        // Spinner positions are stored as doubles. They are cast back to long when
                        // sent, so position 1 becomes the extra "1", not "1.0".
                        duration = spin_dur.getSelectedItemPosition();
                        ed_rate = spin_ed.getSelectedItemPosition();

                        // Load must be a number of at most 40. The first failing field gets the
                        // error and focus, and later fields are not checked.
                        if (!Numbers.isNumber(load) || Double.parseDouble(load) > 40) {
                            edit_load.setError(getString(R.string.toast_load));
                            edit_load.requestFocus();
                        } else if (!Numbers.isNumber(edit_unit.getText().toString())) {
                            edit_unit.setError(getString(R.string.toast_unit));
                            edit_unit.requestFocus();
                        } else if (edit_fuel.getVisibility() == View.VISIBLE) {
                            // Accepts 100 through 300 inclusive: 99 or 300.5 is rejected, while
                            // 100 and 300 pass. Each parseDouble runs only after isNumber
                            // succeeds, because of short-circuit evaluation.
                            if (!Numbers.isNumber(edit_fuel.getText().toString())
                                    || Double.parseDouble(edit_fuel
                                    .getText().toString()) > 300
                                    || Double.parseDouble(edit_fuel
                                    .getText().toString()) < 100) {
                                edit_fuel.setError(getString(R.string.toast_fuel));
                                edit_fuel.requestFocus();
                            } else {
                                // The same seven extras are sent on both paths. Only the source of
                                // "fuel" differs.
                                fuel = edit_fuel.getText().toString();
                                intent.putExtra("dur", String.valueOf((long) duration));
                                intent.putExtra("ed_rate", String.valueOf((long) ed_rate));
                                intent.putExtra("load", load);
                                intent.putExtra("unit", unit);
                                intent.putExtra("cat", cat);
                                intent.putExtra("fuel", fuel);
                                intent.putExtra("comp", comp);
                                intent.setClass(getApplicationContext(),
                                        View_NRGP_LTMD_Bill.class);
                                startActivity(intent);
                            }
                        } else {
                            // Sends the raw Fuel_Rate string, not fuel_rate divided by 100, so
                            // this extra is on the same scale as the 100–300 manual entry.
                            fuel = adType.getFuel_rate();
                            intent.putExtra("dur", String.valueOf((long) duration));
                            intent.putExtra("ed_rate", String.valueOf((long) ed_rate));
                            intent.putExtra("load", load);
                            intent.putExtra("unit", unit);
                            intent.putExtra("cat", cat);
                            intent.putExtra("fuel", fuel);
                            intent.putExtra("comp", comp);
                            intent.setClass(getApplicationContext(),
                                    View_NRGP_LTMD_Bill.class);
                            startActivity(intent);
                        }

                    }
                });
            }
        });
        // Each help icon opens Demo_Bill with an "img" key naming the field: load, unit, fuel, ed
        // or info.
        img_load.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(NRGP_BIll_Cal.this, Demo_Bill.class);
                i.putExtra("img", "load");
                startActivity(i);
            }
        });
        img_unit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(NRGP_BIll_Cal.this, Demo_Bill.class);
                i.putExtra("img", "unit");
                startActivity(i);
            }
        });
        img_fuel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(NRGP_BIll_Cal.this, Demo_Bill.class);
                i.putExtra("img", "fuel");
                startActivity(i);
            }
        });
        img_ed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(NRGP_BIll_Cal.this, Demo_Bill.class);
                i.putExtra("img", "ed");
                startActivity(i);
            }
        });
        img_info.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(NRGP_BIll_Cal.this, Demo_Bill.class);
                i.putExtra("img", "info");
                startActivity(i);
            }
        });
        // The info label and the info icon open the same "info" page.
        text_info.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(NRGP_BIll_Cal.this, Demo_Bill.class);
                i.putExtra("img", "info");
                startActivity(i);

            }
        });

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ensures this activity is closed after the default back handling.
        finish();
    }
    /**
     * Locale.setDefault changes the default for the whole process, not just this screen. The base
     * context's resources are then updated so later string lookups use the new language.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());

    }

    private void loadLocale() {
        SharedPreferences pref = getSharedPreferences("Language", MODE_PRIVATE);
        // Falls back to "en" when no language has been saved in the "Language" preferences.
        String language = pref.getString("lang", "en");
        setLocale(language);
    }
}
