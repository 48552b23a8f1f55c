/*
 * Lets the user pick a supply company and a tariff category from two spinners. After an
 * interstitial ad step, it opens the bill calculator screen that handles that category, passing
 * both chosen labels as the extras "comp" and "cat". The saved language is applied before the
 * layout is inflated, so the spinner labels come from the string resources of that language.
 * Routing compares the chosen label against fixed English and Gujarati texts, so the string
 * resources and those literals have to stay identical. A separate tariff image opens a demo bill
 * screen.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import zenratix.ads.CustomAdsListener;
import zenratix.ads.GoogleAds;

/**
 * Keeps the two label lists as fields so that the ad callback, which runs some time after the
 * click, can map the selected spinner positions back to their labels.
 */
public class Bill_Categories extends AppCompatActivity {
    Spinner spin_comp, spin_category;
    /**
     * Company labels in spinner order. The adapter is built on this same list, so a spinner
     * position is a valid index into it.
     */
    private ArrayList<String> comp = new ArrayList<>();
    /**
     * Fifteen category labels in spinner order. The routing in the enter callback looks labels up
     * here by the selected position.
     */
    private ArrayList<String> category = new ArrayList<>();
    final Fuel_Rate adType = new Fuel_Rate();
    Button enter;
    ImageView img_terrif;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView and the getString calls, so the inflated layout and the
        // list labels use the saved language rather than the device default.
        loadLocale();
        setContentView(R.layout.activity_bill__categories);
        GoogleAds.getInstance().admobBanner(this, findViewById(R.id.nativeLay));

        SystemConfiguration.setStatusBarColor(this,
                R.color.theam,
                SystemConfiguration.IconColor.ICON_LIGHT);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        spin_comp = findViewById(R.id.spin_compnay);
        spin_category = findViewById(R.id.spin_categories);
        enter = findViewById(R.id.enter);
        img_terrif = findViewById(R.id.img_terrif);

        // These labels are resolved from resources in the current locale, and the order they are
        // added is the order the spinner shows.
        comp.add(getString(R.string.pgvcl));
        comp.add(getString(R.string.dgvcl));
        comp.add(getString(R.string.ugvcl));
        comp.add(getString(R.string.mgvcl));
// Create an ArrayAdapter using the string list and a default spinner layout
        ArrayAdapter<String> compAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, comp);
// Apply the adapter to the spinner
        spin_comp.setAdapter(compAdapter);


        // Each label read here is later matched against fixed English or Gujarati literals. If one
        // of these string resources is edited without changing the matching literal, that category
        // opens no screen when enter is pressed.
        category.add(getString(R.string.rgpr));
        category.add(getString(R.string.rgpu));
        category.add(getString(R.string.nrgp));
        category.add(getString(R.string.ltmd));
        category.add(getString(R.string.a2));
        category.add(getString(R.string.a3));
        category.add(getString(R.string.a5));
        category.add(getString(R.string.glp));
        category.add(getString(R.string.glp_sl));
        category.add(getString(R.string.glp_sp));
        category.add(getString(R.string.tmp));
        category.add(getString(R.string.wwgp));
        category.add(getString(R.string.wwpr));
        category.add(getString(R.string.wwmu));
        category.add(getString(R.string.wwnp));

// Create an ArrayAdapter using the string list and a default spinner layout
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, category);
// Apply the adapter to the spinner
        spin_category.setAdapter(categoryAdapter);

        img_terrif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Bill_Categories.this, Demo_Bill.class);
                // Demo_Bill receives only the value "terrif" under the "img" key.
                intent.putExtra("img", "terrif");
                startActivity(intent);
            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen opens only from onFinish, which the ad helper calls after its
                // interstitial step. The click itself starts nothing.
                GoogleAds.getInstance().showCounterInterstitialAd(Bill_Categories.this, new CustomAdsListener() {
                    @Override
                    public void onFinish() {
                        //Residential start
                        Intent intent = new Intent();
                        // Both extras carry the displayed label text, not an index, so the
                        // receiving screen sees text in whichever language was active.
                        intent.putExtra("cat", category.get(spin_category.getSelectedItemPosition()));
                        intent.putExtra("comp", comp.get(spin_comp.getSelectedItemPosition()));
                        // The checks are separate ifs rather than else-if, but every literal is
                        // distinct, so at most one matches and at most one activity starts; the
                        // same Intent is reused through setClass. For example, a selected label
                        // equal to "A3 (AG)" reaches the A3 check and opens AG_Bill_Cal with cat
                        // set to "A3 (AG)".
                        if (category.get(spin_category.getSelectedItemPosition()).equals("RGPR") || category.get(spin_category.getSelectedItemPosition()).equals("RGPU")) {
                            intent.setClass(getApplicationContext(), RGPR_RGPU_Bill_Cal.class);
                            startActivity(intent);
                        }
                        // The Gujarati labels of the two residential categories go to the same
                        // calculator as the English ones.
                        if (category.get(spin_category.getSelectedItemPosition()).equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર") || category.get(spin_category.getSelectedItemPosition()).equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
                            intent.setClass(getApplicationContext(), RGPR_RGPU_Bill_Cal.class);
                            startActivity(intent);
                        }

                        //Non-Residential start
                        if (category.get(spin_category.getSelectedItemPosition()).equals("NRGP") || category.get(spin_category.getSelectedItemPosition()).equals("NRGP - એન.આર.જી.પી.")) {
                            intent.setClass(getApplicationContext(), NRGP_BIll_Cal.class);
                            startActivity(intent);
                        }
                        //Non-Residential end

                        //LTMD start
                        if (category.get(spin_category.getSelectedItemPosition()).equals("LTMD") || category.get(spin_category.getSelectedItemPosition()).equals("LTMD - એલ.ટી.એમ.ડી.")) {
                            intent.setClass(getApplicationContext(), LTMD_Bill_Cal.class);
                            startActivity(intent);
                        }
                        //LTMD end

                        //Agricultural start
                        if (category.get(spin_category.getSelectedItemPosition()).equals("A2 (AG)") || category.get(spin_category.getSelectedItemPosition()).equals("A2 - ખેતીવાડી (એજી)")) {
                            // A2, A3 and A5 all open AG_Bill_Cal, which can tell them apart only
                            // through the "cat" extra.
                            intent.setClass(getApplicationContext(), AG_Bill_Cal.class);
                            startActivity(intent);
                        }
                        if (category.get(spin_category.getSelectedItemPosition()).equals("A3 (AG)") || category.get(spin_category.getSelectedItemPosition()).equals("A3 - ખેતીવાડી (એજી)")) {
                            intent.setClass(getApplicationContext(), AG_Bill_Cal.class);
                            startActivity(intent);
                        }
                        if (category.get(spin_category.getSelectedItemPosition()).equals("A5 (AG)") || category.get(spin_category.getSelectedItemPosition()).equals("A5 - ખેતીવાડી (એજી)")) {
                            intent.setClass(getApplicationContext(), AG_Bill_Cal.class);
                            startActivity(intent);
                        }
                        //Agricultural end

                        //GLP start
                        if (category.get(spin_category.getSelectedItemPosition()).equals("GLP") || category.get(spin_category.getSelectedItemPosition()).equals("GLP - ટ્રસ્ટ લાઈટીંગ")) {
                            // The three lighting categories share GLP_Bill_Calculate in the same
                            // way and differ only in "cat".
                            intent.setClass(getApplicationContext(), GLP_Bill_Calculate.class);
                            startActivity(intent);
                        }
                        if (category.get(spin_category.getSelectedItemPosition()).equals("GLP.SL") || category.get(spin_category.getSelectedItemPosition()).equals("GLP.SL - સ્ટ્રીટ લાઈટિંગ")) {
                            intent.setClass(getApplicationContext(), GLP_Bill_Calculate.class);
                            startActivity(intent);
                        }
                        if (category.get(spin_category.getSelectedItemPosition()).equals("GLP.SP") || category.get(spin_category.getSelectedItemPosition()).equals("GLP.SP - પ્રાઇવેટ લાઈટિંગ")) {
                            intent.setClass(getApplicationContext(), GLP_Bill_Calculate.class);
                            startActivity(intent);
                        }
                        //GLP end

                        //TMP start
                        if (category.get(spin_category.getSelectedItemPosition()).equals("TMP") || category.get(spin_category.getSelectedItemPosition()).equals("TMP - ટેમ્પરરી")) {
                            intent.setClass(getApplicationContext(), TMP_Bill_Cal.class);
                            startActivity(intent);
                        }
                        //TMP end

                        //WW_Water Works start

                        if (category.get(spin_category.getSelectedItemPosition()).equals("WW.GP") || category.get(spin_category.getSelectedItemPosition()).equals("WW.GP - વૉટર વર્કસ ગ્રામ પંચાયત")) {
                            // All four water works categories open WW_Bill_Cal, distinguished only
                            // by the "cat" extra.
                            intent.setClass(getApplicationContext(), WW_Bill_Cal.class);
                            startActivity(intent);
                        }
                        if (category.get(spin_category.getSelectedItemPosition()).equals("WW.PR") || category.get(spin_category.getSelectedItemPosition()).equals("WW.PR - વૉટર વર્કસ પ્રાઇવેટ")) {
                            intent.setClass(getApplicationContext(), WW_Bill_Cal.class);
                            startActivity(intent);
                        }
                        if (category.get(spin_category.getSelectedItemPosition()).equals("WW.MU") || category.get(spin_category.getSelectedItemPosition()).equals("WW.MU - વૉટર વર્કસ મ્યુન્સીપલ કોર્પોરેશન")) {
                            intent.setClass(getApplicationContext(), WW_Bill_Cal.class);
                            startActivity(intent);
                        }
                        if (category.get(spin_category.getSelectedItemPosition()).equals("WW.NP") || category.get(spin_category.getSelectedItemPosition()).equals("WW.NP - વૉટર વર્કસ નગરપાલિકા")) {
                            intent.setClass(getApplicationContext(), WW_Bill_Cal.class);
                            startActivity(intent);
                        }
                        // WW_Water Works end
                    }
                });

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends this screen after the default back handling. The back arrow in the layout calls
        // this same method.
        finish();
    }

    /**
     * Sets the language as the default locale and on the base context's resources, then stores it
     * under "lang" in the "Language" preferences. The stored value is therefore written back on
     * every screen start, even when it has not changed.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Language", MODE_PRIVATE).edit();
        editor.putString("lang", lang);
        editor.apply();
    }

    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        // With no saved choice the language is "en".
        String language = prefs.getString("lang", "en");
        setLocale(language);
    }

}
