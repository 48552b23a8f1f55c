/*
 * Collects the inputs for a residential electricity bill in either the RGPR or RGPU category and
 * hands them to View_RL_Bill_Calculation, which does the calculation. onCreate applies the saved
 * language, fills three spinners, picks a title and a default ed entry from the "cat" extra, and
 * wires the listeners. The fuel rate from Fuel_Rate is shown divided by 100, and a toggle on
 * text_fuel reveals a field for entering the rate by hand. The calculate button first runs the
 * interstitial ad, and only its onFinish callback validates the fields and starts the result
 * screen. The help icons open Demo_Bill with a key that names the topic.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import zenratix.ads.CustomAdsListener;
import zenratix.ads.GoogleAds;

public class RGPR_RGPU_Bill_Cal extends AppCompatActivity {

    Spinner spin_bpl, spin_dur, spin_ed;
    private ArrayList<String> bpl = new ArrayList<>();
    private ArrayList<String> dur = new ArrayList<>();
    private ArrayList<String> ed = new ArrayList<>();
    Button btn_clculate;
    /**
     * These hold values filled in at calculate time and copied into the result Intent; cat is also
     * read once in onCreate to choose the title.
     */
    private String cat = "", fuel = "", load = "", unit = "", md = "", bpl1 = "", comp = "";
    EditText edit_load, edit_unit, edit_fuel;
    TextView text_fuel, text_fuel1, text_info, textName;
    /**
     * This field is static, so one value is shared by every instance; it holds the display form of
     * the rate, so a stored "245" becomes 2.45.
     */
    static double fuel_rate;
    ImageView img_load, img_unit, img_fuel, img_ed, img_info;
    String adsother = "";
    /**
     * This is the source of the stored fuel rate, read as a string both for display and as the
     * fuel extra when the manual field stays hidden.
     */
    final Fuel_Rate adType = new Fuel_Rate();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView so that the inflated layout and every getString call
        // below use the saved language.
        loadLocale();
        setContentView(R.layout.activity_rgpr__rgpu__bill__cal);

        LinearLayout adsNativeBill2 = findViewById(R.id.nativeLay);
        GoogleAds.getInstance().admobBanner(RGPR_RGPU_Bill_Cal.this, adsNativeBill2);

        SystemConfiguration.setStatusBarColor(RGPR_RGPU_Bill_Cal.this, R.color.theam, SystemConfiguration.IconColor.ICON_LIGHT);
        // The back arrow goes through onBackPressed, so it also finishes this screen.
        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());

        textName = findViewById(R.id.textName);

        spin_bpl = findViewById(R.id.spin_bpl);
        spin_dur = findViewById(R.id.spin_duration);
        spin_ed = findViewById(R.id.spin_ed);
        btn_clculate = findViewById(R.id.btn_calculate);

        img_load = findViewById(R.id.img_load);
        img_unit = findViewById(R.id.img_unit);
        img_fuel = findViewById(R.id.img_fuel);
        img_ed = findViewById(R.id.img_ed);
        img_info = findViewById(R.id.img_info);
        text_info = findViewById(R.id.text_info);

        // parseDouble throws if the stored rate is not numeric; dividing by 100 only changes what
        // is shown, because the fuel extra sent onward uses the unscaled string.
        fuel_rate = (Double.parseDouble(adType.getFuel_rate())) / 100;

        text_fuel = findViewById(R.id.text_fuel);
        text_fuel1 = findViewById(R.id.text_fuel1);
        text_fuel.setText(getString(R.string.current_fuel) + " " + String.format("%.2f", fuel_rate) + "\n" + getString(R.string.enter_manualy));

        edit_load = findViewById(R.id.edit_load);
        edit_unit = findViewById(R.id.edit_unit);
        edit_fuel = findViewById(R.id.edit_fuel);

        // Spinner positions map directly to list indexes, so the order of these adds fixes what
        // getSelectedItemPosition later looks up.
        bpl.add(getString(R.string.bpl_no));
        bpl.add(getString(R.string.bpl_yes));
        ArrayAdapter<String> bpl_adapter = new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, bpl);
        spin_bpl.setAdapter(bpl_adapter);

        dur.add(getString(R.string.dur_month));
        dur.add(getString(R.string.dur_2month));
        dur.add(getString(R.string.dur_4month));
        dur.add(getString(R.string.dur_6month));
        ArrayAdapter<String> dur_adapter = new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, dur);
        spin_dur.setAdapter(dur_adapter);
        // The default duration is the second entry, dur_2month.
        spin_dur.setSelection(1);

        ed.add(getString(R.string.ed0));
        ed.add(getString(R.string.ed5));
        ed.add(getString(R.string.ed7));
        ed.add(getString(R.string.ed10));
        ed.add(getString(R.string.ed15));
        ed.add(getString(R.string.ed20));
        ArrayAdapter<String> ed_adapter = new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, ed);
        spin_ed.setAdapter(ed_adapter);


        // The launching Intent must carry a "cat" extra; either the short code or its localized
        // label is accepted below.
        cat = getIntent().getStringExtra("cat");

        // RGPR defaults ed to the third entry (ed7); a category that matches neither branch keeps
        // the layout's title and the first ed entry.
        if (cat.equals("RGPR") || cat.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
            textName.setText(getString(R.string.RGPR_tital));
            spin_ed.setSelection(2);
        }

        // RGPU defaults ed to the fifth entry (ed15).
        if (cat.equals("RGPU") || cat.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
            textName.setText(getString(R.string.RGPU_tital));
            spin_ed.setSelection(4);
        }


        text_fuel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The visibility of text_fuel1 is the toggle state. When it is shown, this hides
                // the manual fuel row and its help icon; otherwise it reveals them. The hint text
                // switches between enter_manualy and click_to_hide to match.
                if (text_fuel1.getVisibility() == View.VISIBLE) {
                    text_fuel.setText(getString(R.string.current_fuel) + " " + String.format("%.2f", fuel_rate) + "\n" + getString(R.string.enter_manualy));
                    text_fuel1.setVisibility(View.GONE);
                    img_fuel.setVisibility(View.GONE);
                    edit_fuel.setVisibility(View.GONE);

                } else {
                    text_fuel.setText(getString(R.string.current_fuel) + " " + String.format("%.2f", fuel_rate) + "\n" + getString(R.string.click_to_hide));
                    text_fuel1.setVisibility(View.VISIBLE);
                    img_fuel.setVisibility(View.VISIBLE);
                    edit_fuel.setVisibility(View.VISIBLE);

                }

            }
        });

        btn_clculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Everything below runs only once the ad flow reports onFinish, so the field
                // values are read at that moment, not at the tap.
                GoogleAds.getInstance().showCounterInterstitialAd(RGPR_RGPU_Bill_Cal.this, new CustomAdsListener() {
                    @Override
                    public void onFinish() {
                        Intent i = new Intent();

                        load = edit_load.getText().toString();
                        unit = edit_unit.getText().toString();
                        fuel = getString(R.string.fuel);
                        // cat is read again from the Intent, so the forwarded extra is the raw
                        // category text.
                        cat = getIntent().getStringExtra("cat");
                        comp = getIntent().getStringExtra("comp");

                        // The BPL choice is forwarded as its label text rather than its position.
                        bpl1 = bpl.get(spin_bpl.getSelectedItemPosition());

                        // Validation order is load, then units, then fuel, and only the first
                        // failing field gets the error and focus. Load and units are checked only
                        // for being numbers and are forwarded as raw text.
                        if (!Numbers.isNumber(edit_load.getText().toString())) {
                            edit_load.setError(getString(R.string.toast_load));
                            edit_load.requestFocus();
                        } else if (!Numbers.isNumber(edit_unit.getText().toString())) {
                            edit_unit.setError(getString(R.string.toast_unit));
                            edit_unit.requestFocus();
                        } else if (edit_fuel.getVisibility() == View.VISIBLE) {
                            // The number check comes first so parseDouble never sees "" or ".". The
                            // manual rate must lie in 100..300 inclusive, which is the same unscaled
                            // form as getFuel_rate(), e.g. 245, not 2.45.
                            if (!Numbers.isNumber(edit_fuel.getText().toString()) || Double.parseDouble(edit_fuel.getText().toString()) > 300 || Double.parseDouble(edit_fuel.getText().toString()) < 100) {
                                edit_fuel.setError(getString(R.string.toast_fuel));
                                edit_fuel.requestFocus();
                            } else {
                                fuel = edit_fuel.getText().toString();
                                // dur and ed are sent as the selected label strings, not as
                                // indexes.
                                i.putExtra("dur", dur.get(spin_dur.getSelectedItemPosition()));
                                i.putExtra("ed", ed.get(spin_ed.getSelectedItemPosition()));
                                i.putExtra("bpl1", bpl1);
                                i.putExtra("load", load);
                                i.putExtra("unit", unit);
                                i.putExtra("cat", cat);
                                i.putExtra("fuel", fuel);
                                i.putExtra("comp", comp);
                                i.setClass(getApplicationContext(), View_RL_Bill_Calculation.class);
                                startActivity(i);
                            }
                        } else {
                            // With the manual field hidden, the stored rate is forwarded unscaled,
                            // in the same form as a manual entry, so the result screen gets one
                            // format either way.
                            fuel = adType.getFuel_rate();
                            i.putExtra("dur", dur.get(spin_dur.getSelectedItemPosition()));
                            i.putExtra("ed", ed.get(spin_ed.getSelectedItemPosition()));
                            i.putExtra("bpl1", bpl1);
                            i.putExtra("load", load);
                            i.putExtra("unit", unit);
                            i.putExtra("cat", cat);
                            i.putExtra("fuel", fuel);
                            i.putExtra("comp", comp);
                            i.setClass(getApplicationContext(), View_RL_Bill_Calculation.class);
                            startActivity(i);
                        }
                    }
                });

            }
        });


        img_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each help icon opens Demo_Bill with an "img" key naming the topic: load, unit,
                // fuel, ed or info.
                Intent i = new Intent(RGPR_RGPU_Bill_Cal.this, Demo_Bill.class);
                i.putExtra("img", "load");
                startActivity(i);
            }
        });

        img_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(RGPR_RGPU_Bill_Cal.this, Demo_Bill.class);
                i.putExtra("img", "unit");
                startActivity(i);
            }
        });

        img_fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(RGPR_RGPU_Bill_Cal.this, Demo_Bill.class);
                i.putExtra("img", "fuel");
                startActivity(i);
            }
        });
        img_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(RGPR_RGPU_Bill_Cal.this, Demo_Bill.class);
                i.putExtra("img", "ed");
                startActivity(i);
            }
        });

        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(RGPR_RGPU_Bill_Cal.this, Demo_Bill.class);
                i.putExtra("img", "info");
                startActivity(i);
            }
        });

        text_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the info text opens the same info topic as img_info.
                Intent i = new Intent(RGPR_RGPU_Bill_Cal.this, Demo_Bill.class);
                i.putExtra("img", "info");
                startActivity(i);
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows the default back handling so that this calculator is closed before
        // returning.
        finish();
    }

    /**
     * This returns true only when an active network exists and reports both connected and
     * available. A null NetworkInfo, as when there is no active network, gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * This sets the JVM default locale and updates the base context's resources with a new
     * Configuration that carries only this locale, so it affects strings resolved afterwards.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void loadLocale() {
        // This reads "lang" from the private "Language" preferences and falls back to "en" when
        // nothing was saved.
        SharedPreferences pref = getSharedPreferences("Language", Context.MODE_PRIVATE);
        String lang = pref.getString("lang", "en");
        setLocale(lang);
    }

}
