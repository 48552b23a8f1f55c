/*
 * Collects the inputs for one water-works electricity bill and passes them to a result screen. The
 * incoming "cat" extra sets the title and decides whether the ed row is shown. Load and units must
 * be numeric before anything is launched. A fuel rate goes along too: either the stored default
 * from Fuel_Rate or a manual value limited to 100–300. One shared Intent field, glpbillcal,
 * carries the inputs to View_NRGP_LTMD_Bill and the help topics to Demo_Bill.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import zenratix.ads.CustomAdsListener;
import zenratix.ads.GoogleAds;

public class WW_Bill_Cal extends AppCompatActivity {

    /**
     * Text values kept from the last calculate press; cat and comp come from the launching Intent
     * and are sent on unchanged.
     */
    private String cat = "", comp = "", load = "", unit = "", fuel = "", edd = "", dur = "";
    private ArrayList<String> ed = new ArrayList<>();
    private ArrayList<String> duration = new ArrayList<>();
    TextView textName;
    EditText edit_load, edit_unit, edit_fuel;
    Spinner spin_dur, spin_ed;
    LinearLayout lnr_ed;
    Button btn_clculate;
    ImageView img_load, img_unit, img_fuel, img_ed, img_info;
    TextView text_fuel, text_fuel1, text_info;
    String adsother = "";
    /**
     * Source of the default fuel rate string, read both for display and as the value sent when no
     * manual rate is entered.
     */
    final Fuel_Rate adType = new Fuel_Rate();
    /**
     * Static, so it is shared by every instance of this screen and recomputed in each onCreate.
     */
    static double fuel_rate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout and the getString calls below resolve with the
        // saved language.
        loadLocale();

        setContentView(R.layout.activity_w_w__bill__cal);
        LinearLayout llAds = findViewById(R.id.nativeLay);
        GoogleAds.getInstance().admobBanner(this, llAds);

        SystemConfiguration.setStatusBarColor(this, R.color.theam, SystemConfiguration.IconColor.ICON_LIGHT);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        textName = findViewById(R.id.textName);
        spin_dur = findViewById(R.id.spin_duration);
        spin_ed = findViewById(R.id.spin_ed);

        lnr_ed = findViewById(R.id.lnr_ed);
        btn_clculate = findViewById(R.id.btn_calculate);

        img_load = findViewById(R.id.img_load);
        img_unit = findViewById(R.id.img_unit);
        img_fuel = findViewById(R.id.img_fuel);
        img_ed = findViewById(R.id.img_ed);
        img_info = findViewById(R.id.img_info);

        text_info = findViewById(R.id.text_info);

        // The stored rate is divided by 100 only for display; a rate string of "245" shows as
        // 2.45. The string must parse as a double.
        fuel_rate = Double.parseDouble(adType.getFuel_rate()) / 100;
        text_fuel = findViewById(R.id.text_fuel);
        text_fuel1 = findViewById(R.id.text_fuel1);
        text_fuel.setText(getString(R.string.current_fuel) + String.format("%.2f", fuel_rate) + "\n" + getString(R.string.enter_manualy));

        edit_load = findViewById(R.id.edit_load);
        edit_unit = findViewById(R.id.edit_unit);
        edit_fuel = findViewById(R.id.edit_fuel);

        Intent i = getIntent();
        // The category checks below call equals on cat, so the caller must supply this extra.
        cat = i.getStringExtra("cat");
        comp = i.getStringExtra("comp");

        ed.add(getString(R.string.ed0));
        ed.add(getString(R.string.ed5));
        ed.add(getString(R.string.ed7));
        ed.add(getString(R.string.ed10));
        ed.add(getString(R.string.ed15));
        ed.add(getString(R.string.ed20));
        ed.add(getString(R.string.ed25));
        spin_ed.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, ed));
        // Preselects the fifth entry (R.string.ed15), which is also what gets sent when the ed row
        // is hidden.
        spin_ed.setSelection(4);
        duration.add(getString(R.string.dur_2month));
        duration.add(getString(R.string.dur_month));
        // The two-month entry is at index 0 and is selected by default.
        spin_dur.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, duration));

        // Each category is matched either by its short code or by a second accepted string. At
        // most one of these independent checks can match. GP, MU and NP hide the ed row, while PR
        // keeps it visible.
        if (cat.equals("WW.GP") || cat.equals("WW.GP - \u0ab5\u0ac9\u0a9f\u0ab0 \u0ab5\u0ab0\u0acd\u0a95\u0ab8 \u0a97\u0acd\u0ab0\u0abe\u0aae \u0aaa\u0a82\u0a9a\u0abe\u0aaf\u0aa4")) {
            textName.setText(getString(R.string.wwgp_bill_cal));
            lnr_ed.setVisibility(View.GONE);
            spin_ed.setVisibility(View.GONE);
        }
        if (cat.equals("WW.PR") || cat.equals("WW.PR - \u0ab5\u0ac9\u0a9f\u0ab0 \u0ab5\u0ab0\u0acd\u0a95\u0ab8 \u0aaa\u0acd\u0ab0\u0abe\u0a87\u0ab5\u0ac7\u0a9f")) {
            textName.setText(getString(R.string.wwpr_bill_cal));
        }
        if (cat.equals("WW.MU") || cat.equals("WW.MU - \u0ab5\u0ac9\u0a9f\u0ab0 \u0ab5\u0ab0\u0acd\u0a95\u0ab8 \u0aae\u0acd\u0aaf\u0ac1\u0aa8\u0acd\u0ab8\u0ac0\u0aaa\u0ab2 \u0a95\u0acb\u0ab0\u0acd\u0aaa\u0acb\u0ab0\u0ac7\u0ab6\u0aa8")) {
            textName.setText(getString(R.string.wwmu_bill_cal));
            lnr_ed.setVisibility(View.GONE);
            spin_ed.setVisibility(View.GONE);
        }
        if (cat.equals("WW.NP") || cat.equals("WW.NP - \u0ab5\u0ac9\u0a9f\u0ab0 \u0ab5\u0ab0\u0acd\u0a95\u0ab8 \u0aa8\u0a97\u0ab0\u0aaa\u0abe\u0ab2\u0abf\u0a95\u0abe")) {
            textName.setText(getString(R.string.wwnp_bill_cal));
            lnr_ed.setVisibility(View.GONE);
            spin_ed.setVisibility(View.GONE);
        }

        text_fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of text_fuel1 serves as the toggle state for the manual fuel row.
                // Its label, image and input are shown or hidden together, and the hint text
                // switches between enter_manualy and click_to_hide.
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

                // Validation and navigation run only in onFinish, after the counter-based
                // interstitial ad step completes.
                GoogleAds.getInstance().showCounterInterstitialAd(WW_Bill_Cal.this, new CustomAdsListener() {
                    @Override
                    public void onFinish() {
                        // All values are kept as the raw text typed, and no numeric conversion is
                        // done here except the number checks and the fuel range check.
                        load = edit_load.getText().toString();
                        unit = edit_unit.getText().toString();
                        fuel = edit_fuel.getText().toString();
                        // The ed selection is read even when its row is hidden for GP, MU and NP,
                        // so those categories still send the spinner's current entry.
                        edd = ed.get(spin_ed.getSelectedItemPosition());
                        dur = duration.get(spin_dur.getSelectedItemPosition());

                        // Checks run in order: load, then unit, then fuel. Only the first failing
                        // field gets the error and focus.
                        if (!Numbers.isNumber(edit_load.getText().toString())) {
                            edit_load.setError(getString(R.string.toast_load));
                            edit_load.requestFocus();
                        } else if (!Numbers.isNumber(edit_unit.getText().toString())) {
                            edit_unit.setError(getString(R.string.toast_unit));
                            edit_unit.requestFocus();
                        } else if (edit_fuel.getVisibility() != View.VISIBLE) {
                            fuel = adType.getFuel_rate();
                            glpbillcal.putExtra("load", load);
                            glpbillcal.putExtra("unit", unit);
                            glpbillcal.putExtra("edd", edd);
                            glpbillcal.putExtra("cat", cat);
                            glpbillcal.putExtra("fuel", fuel);
                            glpbillcal.putExtra("comp", comp);
                            glpbillcal.putExtra("dur", dur);
                            glpbillcal.setClass(getApplicationContext(), View_NRGP_LTMD_Bill.class);
                            startActivity(glpbillcal);
                        } else if (!Numbers.isNumber(edit_fuel.getText().toString()) || Double.parseDouble(edit_fuel.getText().toString()) > 300 || Double.parseDouble(edit_fuel.getText().toString()) < 100) {
                            edit_fuel.setError(getString(R.string.toast_fuel));
                            edit_fuel.requestFocus();
                        } else {
                            // The manual branch sends the same seven extras as the default branch,
                            // differing only in where fuel comes from.
                            fuel = edit_fuel.getText().toString();
                            glpbillcal.putExtra("load", load);
                            glpbillcal.putExtra("unit", unit);
                            glpbillcal.putExtra("edd", edd);
                            glpbillcal.putExtra("cat", cat);
                            glpbillcal.putExtra("fuel", fuel);
                            glpbillcal.putExtra("comp", comp);
                            glpbillcal.putExtra("dur", dur);
                            glpbillcal.setClass(getApplicationContext(), View_NRGP_LTMD_Bill.class);
                            startActivity(glpbillcal);
                        }
                    }
                });
            }
        });

        img_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each help icon reuses the shared Intent with a different "img" key, which
                // selects the topic Demo_Bill shows.
                glpbillcal.putExtra("img", "load");
                glpbillcal.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(glpbillcal);
            }
        });
        img_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glpbillcal.putExtra("img", "unit");
                glpbillcal.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(glpbillcal);
            }
        });
        img_fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glpbillcal.putExtra("img", "fuel");
                glpbillcal.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(glpbillcal);
            }
        });
        img_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glpbillcal.putExtra("img", "ed");
                glpbillcal.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(glpbillcal);
            }
        });
        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glpbillcal.putExtra("img", "info");
                glpbillcal.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(glpbillcal);
            }
        });
        // The info text opens the same "info" topic as img_info.
        text_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glpbillcal.putExtra("img", "info");
                glpbillcal.setClass(getApplicationContext(), Demo_Bill.class);
                startActivity(glpbillcal);
            }
        });
    }

    /**
     * This is initialized at construction, before onCreate, so the listeners above can use it.
     * Because the same Intent is reused, extras accumulate and are only overwritten key by key. An
     * "img" put by a help icon is therefore still present when the bill screen is started later,
     * and setClass just switches the target.
     */
    private Intent glpbillcal = new Intent();

    @Override
    public void onBackPressed() {
        // finish runs after the default back handling, which closes this screen.
        super.onBackPressed();
        finish();
    }

    /**
     * A new Configuration carrying only the locale replaces the resource configuration of the base
     * context, and the JVM default locale is set as well.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void loadLocale() {
        // Reads the "lang" key from the private "Language" preferences and falls back to "en" when
        // nothing has been stored.
        SharedPreferences prefs = getSharedPreferences("Language", Activity.MODE_PRIVATE);
        String language = prefs.getString("lang", "en");
        setLocale(language);
    }

}
