/*
 * Collects a load, units, a day count, a spinner choice and an optional manual fuel value, checks
 * them, and sends them as string extras to View_NRGP_LTMD_Bill together with the "cat" and "comp"
 * extras it received. The default fuel value comes from Fuel_Rate and is shown to the user divided
 * by 100. Help icons and the info text open Demo_Bill through the same Intent, with an "img" extra
 * naming the topic. Because that single Intent is reused for every launch, extras put on it by
 * earlier clicks stay on it for later launches.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.Intent;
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

public class TMP_Bill_Cal extends AppCompatActivity {

    ImageView img_ed, img_load, img_unit, img_fuel, img_info;
    TextView textName;
    TextView text_fuel, text_fuel1,text_info;

    /**
     * Spinner labels, in the order added; the selected position, not the label, is what gets sent
     * on, so reordering these changes the meaning of the sent value.
     */
    private ArrayList<String> ed = new ArrayList<String>();
    private String cat = "", load = "", unit = "", fuel = "", no = "";
    private String comp = "";

    Button btn_clculate;
    Spinner spin_ed;
    EditText edit_load, edit_unit, edit_fuel, edit_days;
    /**
     * Holds the spinner position (0 for the first label added through 6 for the last), stored as a
     * double and sent as a whole number.
     */
    private double ed_rate = 0.000;
    /**
     * Static, so it is shared by every instance of this activity; each onCreate overwrites it with
     * the Fuel_Rate value divided by 100.
     */
    static double fuel_rate;
    String adsother = "";

    final Fuel_Rate adType = new Fuel_Rate();
    /**
     * One Intent shared by the calculate button and all help clicks, so an "img" extra set by a
     * help click is still present when the bill screen is started.
     */
    private Intent tmpbill = new Intent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout and getString calls below resolve against the
        // saved language.
        loadLocale();
        setContentView(R.layout.activity_tmp__bill__cal);

        GoogleAds.getInstance().admobBanner(this, findViewById(R.id.nativeLay));

        SystemConfiguration.setStatusBarColor(this, R.color.theam, SystemConfiguration.IconColor.ICON_LIGHT);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        textName = findViewById(R.id.textName);
        // Either value is null when the launching Intent lacks the extra; it is passed on
        // unchanged.
        cat = getIntent().getStringExtra("cat");
        comp = getIntent().getStringExtra("comp");

        btn_clculate = findViewById(R.id.btn_calculate);
        spin_ed = findViewById(R.id.spin_ed);
        img_load = findViewById(R.id.img_load);
        img_unit = findViewById(R.id.img_unit);
        img_fuel = findViewById(R.id.img_fuel);
        img_ed = findViewById(R.id.img_ed);
        img_info = findViewById(R.id.img_info);

        text_info = findViewById(R.id.text_info);

        // The Fuel_Rate string must parse as a number or this throws NumberFormatException; for
        // example "250" becomes 2.5 and is displayed as "2.50".
        fuel_rate = Double.parseDouble(adType.getFuel_rate()) / 100;
        text_fuel = findViewById(R.id.text_fuel);
        text_fuel1 = findViewById(R.id.text_fuel1);

        // String.format uses the default locale set by loadLocale, so the decimal separator
        // follows the chosen language.
        text_fuel.setText(getString(R.string.current_fuel) + String.format("%.2f", fuel_rate) + "\n" + getString(R.string.enter_manualy));

        //Calculation EditText
        edit_load = findViewById(R.id.edit_load);
        edit_unit = findViewById(R.id.edit_unit);
        edit_fuel = findViewById(R.id.edit_fuel);
        edit_days = findViewById(R.id.edit_days);

        //ED Rate
        ed.add(getString(R.string.ed25));
        ed.add(getString(R.string.ed20));
        ed.add(getString(R.string.ed15));
        ed.add(getString(R.string.ed10));
        ed.add(getString(R.string.ed7));
        ed.add(getString(R.string.ed5));
        ed.add(getString(R.string.ed0));

        spin_ed.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, ed));

        text_fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of text_fuel1 serves as the toggle state; the edit_fuel
                // visibility set here later decides whether the manual fuel value or the Fuel_Rate
                // value is sent.
                if (text_fuel1.getVisibility() == View.VISIBLE) {
                    text_fuel.setText(getString(R.string.current_fuel) + String.format("%.2f", fuel_rate) + "\n" + getString(R.string.enter_manualy));
                    text_fuel1.setVisibility(View.GONE);
                    img_fuel.setVisibility(View.GONE);
                    edit_fuel.setVisibility(View.GONE);
                } else {
                    text_fuel.setText(getString(R.string.current_fuel) + String.format("%.2f", fuel_rate) + "\n" + getString(R.string.click_to_hide));
                    text_fuel1.setVisibility(View.VISIBLE);
                    img_fuel.setVisibility(View.VISIBLE);
                    edit_fuel.setVisibility(View.VISIBLE);
                }
            }
        });

        btn_clculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are read and checked only once the ad helper calls onFinish, so nothing
                // is validated or launched before that callback.
                GoogleAds.getInstance().showCounterInterstitialAd(TMP_Bill_Cal.this, new CustomAdsListener() {
                    @Override
                    public void onFinish() {
                        load = edit_load.getText().toString();
                        unit = edit_unit.getText().toString();
                        fuel = edit_fuel.getText().toString();
                        no = edit_days.getText().toString();
                        // The position is stored as a double and cast back to long when sent, so
                        // selecting the third label sends "2".
                        ed_rate = spin_ed.getSelectedItemPosition();
                        // Checks run in this order: load, unit, days, then fuel. Only the first
                        // field that holds no number gets the error and focus.
                        if (!Numbers.isNumber(edit_load.getText().toString())) {
                            edit_load.setError(getString(R.string.toast_load));
                            edit_load.requestFocus();
                        } else if (!Numbers.isNumber(edit_unit.getText().toString())) {
                            edit_unit.setError(getString(R.string.toast_unit));
                            edit_unit.requestFocus();
                        } else if (!Numbers.isNumber(edit_days.getText().toString())) {
                            edit_days.setError(getString(R.string.toast_noofdays));
                            edit_days.requestFocus();
                        } else if (edit_fuel.getVisibility() == View.VISIBLE) {
                            if (!Numbers.isNumber(edit_fuel.getText().toString())) {
                                edit_fuel.setError(getString(R.string.toast_fuel));
                                edit_fuel.requestFocus();
                            } else if (Double.parseDouble(edit_fuel.getText().toString()) > 300) {
                                edit_fuel.setError(getString(R.string.toast_fuel));
                                edit_fuel.requestFocus();
                            } else if (Double.parseDouble(edit_fuel.getText().toString()) < 100) {
                                edit_fuel.setError(getString(R.string.toast_fuel));
                                edit_fuel.requestFocus();
                            } else {
                                // Reads the same text as already read into fuel in onFinish, so
                                // the value sent is what passed the range check.
                                fuel = edit_fuel.getText().toString();
                                tmpbill.putExtra("load", load);
                                tmpbill.putExtra("unit", unit);
                                // All values go out as strings, so the receiving screen has to
                                // parse them itself.
                                tmpbill.putExtra("ed_rate", String.valueOf((long) ed_rate));
                                tmpbill.putExtra("no", no);
                                tmpbill.putExtra("cat", cat);
                                tmpbill.putExtra("fuel", fuel);
                                tmpbill.putExtra("comp", comp);
                                tmpbill.setClass(getApplicationContext(), View_NRGP_LTMD_Bill.class);
                                startActivity(tmpbill);
                            }
                        } else {
                            // Sends the raw Fuel_Rate string, not fuel_rate, so this path uses the
                            // same undivided scale that the manual field is range-checked against,
                            // while the on-screen figure is that value divided by 100.
                            fuel = adType.getFuel_rate();
                            tmpbill.putExtra("load", load);
                            tmpbill.putExtra("unit", unit);
                            tmpbill.putExtra("ed_rate", String.valueOf((long) ed_rate));
                            tmpbill.putExtra("no", no);
                            tmpbill.putExtra("cat", cat);
                            tmpbill.putExtra("fuel", fuel);
                            tmpbill.putExtra("comp", comp);
                            tmpbill.setClass(getApplicationContext(), View_NRGP_LTMD_Bill.class);
                            startActivity(tmpbill);
                        }
                    }
                });
            }
        });

        // Each help icon sets its own "img" topic and opens Demo_Bill; the other extras already on
        // the shared Intent go along with it.
        img_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tmpbill.putExtra("img", "load");
                tmpbill.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(tmpbill);
            }
        });

        img_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tmpbill.putExtra("img", "unit");
                tmpbill.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(tmpbill);
            }
        });

        img_fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tmpbill.putExtra("img", "fuel");
                tmpbill.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(tmpbill);
            }
        });

        img_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tmpbill.putExtra("img", "ed");
                tmpbill.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(tmpbill);
            }
        });

        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tmpbill.putExtra("img", "info");
                tmpbill.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(tmpbill);
            }
        });

        // Tapping the info text opens the same "info" topic as the info icon.
        text_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tmpbill.putExtra("img", "info");
                tmpbill.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(tmpbill);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() follows the default back handling so the activity is closed even if the
        // superclass does not finish it.
        finish();
    }

    /**
     * Changes the process-wide default locale as well as the resource configuration of the base
     * context, so later default-locale formatting in any class is affected too.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    // Applies the language saved in preferences, English by default
    private void loadLocale() {
        setLocale(getSharedPreferences("Language", MODE_PRIVATE).getString("lang", "en"));
    }
}
