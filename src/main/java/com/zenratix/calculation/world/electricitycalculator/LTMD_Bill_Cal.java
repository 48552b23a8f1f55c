/*
 * Collects connected load, units, kVARh, MD, an optional manual fuel rate and a duty choice,
 * checks them in a fixed order after an interstitial ad finishes, and passes them as string extras
 * to View_NRGP_LTMD_Bill. The saved language is applied before the layout is inflated so every
 * string resource loads in that language. The rate from Fuel_Rate is shown divided by 100, but the
 * "fuel" extra always carries either that raw value or the manual entry, both undivided. One
 * Intent field serves both the bill launch and the help-screen launches from the icons, so extras
 * put on it accumulate across clicks.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.app.Activity;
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

public class LTMD_Bill_Cal extends AppCompatActivity {

    Button btn_clculate;
    TextView textName, text_fuel, text_fuel1,text_info;
    EditText edit_load, edit_unit, edit_fuel,edit_kvarh,edit_md;
    /**
     * Filled from the EditTexts and the launching intent only when Calculate's ad callback runs,
     * then copied into extras; they hold raw text, not parsed numbers.
     */
    private String load = "", unit = "", fuel = "",kvarh="",md ="",comp = "",cat="";
    Spinner spin_ed;
    ImageView img_load, img_unit, img_fuel,img_ed,img_kvarh,img_md,img_info;

    /**
     * Static, so it is shared by every instance and overwritten on each onCreate; it holds the
     * display value, for example a stored rate of "250" becomes 2.5.
     */
    static double fuel_rate ;
    /**
     * Order of insertion fixes the spinner index sent as the "ed" extra: the first label added is
     * index 0 and the last is index 6.
     */
    private ArrayList<String> ed = new ArrayList<>();

    String adsother = "";
    final Fuel_Rate adType = new Fuel_Rate();
    /**
     * Reused for every startActivity in this screen; extras such as "img" set by a help icon
     * remain on it when the bill screen is launched later.
     */
    Intent viewltmd=new Intent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, otherwise the layout inflates with the previous locale's
        // strings.
        loadLocale();
        setContentView(R.layout.activity_ltmd__bill__cal);

        //Google Ads
        GoogleAds.getInstance().admobBanner(this, findViewById(R.id.nativeLay));

        SystemConfiguration.setStatusBarColor(this, R.color.theam, SystemConfiguration.IconColor.ICON_LIGHT);

        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());
        //Find view by ID
        textName = findViewById(R.id.textName);
        spin_ed = findViewById(R.id.spin_ed);
        btn_clculate = findViewById(R.id.btn_calculate);
        img_load = findViewById(R.id.img_load);
        img_unit = findViewById(R.id.img_unit);
        img_fuel = findViewById(R.id.img_fuel);
        img_ed = findViewById(R.id.img_ed);
        img_kvarh = findViewById(R.id.img_kvarh);
        img_md = findViewById(R.id.img_md);
        img_info = findViewById(R.id.img_info);
        text_info = findViewById(R.id.text_info);

        //Fuel Rate
         fuel_rate = Double.parseDouble(adType.getFuel_rate())/100;


        //Fuel Rate TextView
        text_fuel = findViewById(R.id.text_fuel);
        text_fuel1 = findViewById(R.id.text_fuel1);

        // String.format uses the default locale that loadLocale just set, so the decimal separator
        // follows the saved language.
        text_fuel.setText(getString(R.string.current_fuel) + String.format("%.2f", fuel_rate) + "\n" + getString(R.string.enter_manualy));

        //Find EditText view by ID
        edit_load = findViewById(R.id.edit_load);
        edit_unit = findViewById(R.id.edit_unit);
        edit_fuel = findViewById(R.id.edit_fuel);
        edit_kvarh = findViewById(R.id.edit_kvarh);
        edit_md = findViewById(R.id.edit_md);

        //Electricity Duty
        ed.add(getString(R.string.ed25));
        ed.add(getString(R.string.ed20));
        ed.add(getString(R.string.ed15));
        ed.add(getString(R.string.ed10));
        ed.add(getString(R.string.ed7));
        ed.add(getString(R.string.ed5));
        ed.add(getString(R.string.ed0));

        // Uses the dropdown item layout for both the closed and open spinner views because no
        // separate dropdown resource is set.
        ArrayAdapter<String> edAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, ed);
        spin_ed.setAdapter(edAdapter);

        text_fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visibility of text_fuel1 is the toggle state; the manual label, icon and
                // field are shown or hidden together, and the hint line switches between "enter
                // manually" and "click to hide".
                if (text_fuel1.getVisibility() == View.VISIBLE) {
                    text_fuel.setText(getString(R.string.current_fuel) + String.format("%.2f", fuel_rate ) + "\n" + getString(R.string.enter_manualy));
                    text_fuel1.setVisibility(View.GONE);
                    img_fuel.setVisibility(View.GONE);
                    edit_fuel.setVisibility(View.GONE);
                } else {
                    text_fuel.setText(getString(R.string.current_fuel) + String.format("%.2f", fuel_rate ) + "\n" + getString(R.string.click_to_hide));
                    text_fuel1.setVisibility(View.VISIBLE);
                    img_fuel.setVisibility(View.VISIBLE);
                    edit_fuel.setVisibility(View.VISIBLE);
                }
            }
        });

        btn_clculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All reading and validation happens inside onFinish, so nothing is checked or
                // launched until the ad helper reports completion.
                GoogleAds.getInstance().showCounterInterstitialAd(LTMD_Bill_Cal.this, new CustomAdsListener() {
                    @Override
                    public void onFinish() {
                        // getStringExtra returns null when the launching intent lacks the key, and
                        // that null is then passed on as the extra.
                        cat = getIntent().getStringExtra("cat");
                        comp = getIntent().getStringExtra("comp");

                        load = edit_load.getText().toString();
                        unit = edit_unit.getText().toString();
                        fuel = edit_fuel.getText().toString();
                        kvarh = edit_kvarh.getText().toString();
                        md = edit_md.getText().toString();


                        // The number check comes first so parseDouble never sees "" or a lone ".".
                        // Loads below 10 are rejected.
                        if (!Numbers.isNumber(edit_load.getText().toString()) || Double.parseDouble(edit_load.getText().toString()) < 10) {
                            edit_load.setError(getString(R.string.toast_load_ltmd));
                            edit_load.requestFocus();

                        } else {
                            // Units, kVARh and MD are only checked for being numbers; no range
                            // is enforced.
                            if (!Numbers.isNumber(edit_unit.getText().toString())) {
                                edit_unit.setError(getString(R.string.toast_unit));
                                edit_unit.requestFocus();

                            } else {

                                if (!Numbers.isNumber(edit_kvarh.getText().toString())) {
                                    edit_kvarh.setError(getString(R.string.toast_kvarh));
                                    edit_kvarh.requestFocus();
                                } else {
                                    if (!Numbers.isNumber(edit_md.getText().toString())) {
                                        edit_md.setError(getString(R.string.toast_md));
                                        edit_md.requestFocus();
                                    } else {
                                        // Field visibility alone chooses the fuel source: a
                                        // visible field must hold a valid manual rate even if the
                                        // user left it blank, a hidden field falls back to the
                                        // stored rate.
                                        if (edit_fuel.getVisibility() == View.VISIBLE) {
                                            // Accepted range is 100 to 300 inclusive on the
                                            // undivided value: 99.5 and 300.1 are rejected, 100
                                            // and 300 pass.
                                            if (!Numbers.isNumber(edit_fuel.getText().toString())  || Double.parseDouble(edit_fuel.getText().toString()) > 300  || Double.parseDouble(edit_fuel.getText().toString()) < 100 ) {
                                                edit_fuel.setError(getString(R.string.toast_fuel));
                                                edit_fuel.requestFocus();
                                            } else {
                                                fuel = edit_fuel.getText().toString();
                                                viewltmd.putExtra("kvarh", kvarh);
                                                viewltmd.putExtra("md", md);
                                                viewltmd.putExtra("load", load);
                                                viewltmd.putExtra("unit", unit);
                                                viewltmd.putExtra("cat", cat);
                                                viewltmd.putExtra("fuel", fuel);
                                                viewltmd.putExtra("comp", comp);
                                                // Sends the position, not the label, so the receiver
                                                // must decode it with the same order in which the
                                                // labels were added.
                                                viewltmd.putExtra("ed", String.valueOf(spin_ed.getSelectedItemPosition()));

                                                viewltmd.setClass(getApplicationContext(), View_NRGP_LTMD_Bill.class);
                                                startActivity(viewltmd);
                                            }
                                        } else {
                                            // Raw stored value, not fuel_rate, so the extra uses
                                            // the same scale as a manual entry.
                                            fuel = adType.getFuel_rate();

                                            viewltmd.putExtra("kvarh", kvarh);
                                            viewltmd.putExtra("md", md);
                                            viewltmd.putExtra("load", load);
                                            viewltmd.putExtra("unit", unit);
                                            viewltmd.putExtra("cat", cat);
                                            viewltmd.putExtra("fuel", fuel);
                                            viewltmd.putExtra("comp", comp);
                                            viewltmd.putExtra("ed", String.valueOf(spin_ed.getSelectedItemPosition()));
                                            viewltmd.setClass(getApplicationContext(), View_NRGP_LTMD_Bill.class);
                                            startActivity(viewltmd);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

            }
        });
        // Each help icon opens Demo_Bill with an "img" key naming the topic to show.
        img_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewltmd.putExtra("img","load");
                viewltmd.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(viewltmd);
            }
        });
        img_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewltmd.putExtra("img","unit");
                viewltmd.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(viewltmd);
            }
        });
        img_fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewltmd.putExtra("img","fuel");
                viewltmd.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(viewltmd);
            }
        });
        img_kvarh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewltmd.putExtra("img","kvarh");
                viewltmd.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(viewltmd);
            }
        });
        img_md.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewltmd.putExtra("img","md");
                viewltmd.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(viewltmd);
            }
        });
        img_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewltmd.putExtra("img","ed");
                viewltmd.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(viewltmd);
            }
        });
        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewltmd.putExtra("img","info");
                viewltmd.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(viewltmd);
            }
        });
        // Opens the same "info" help as img_info, so the label and its icon behave alike.
        text_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewltmd.putExtra("img","info");
                viewltmd.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(viewltmd);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Explicit finish after the default back handling closes this screen.
        finish();
    }

    /**
     * Locale.setDefault changes formatting for the whole process, while updateConfiguration
     * changes only this context's resources.
     */
    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void loadLocale() {
        // Falls back to "en" when no language was ever saved under "lang".
        SharedPreferences prefs = getSharedPreferences("Language", Activity.MODE_PRIVATE);
        String language = prefs.getString("lang", "en");
        setLocale(language);
    }
}
