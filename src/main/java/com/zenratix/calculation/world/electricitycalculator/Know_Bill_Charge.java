/*
 * Shows a tariff reference screen: the fuel rate and the fixed-charge and slab labels for several
 * tariff groups, with ads in two containers. In onCreate it reads the rate string from Fuel_Rate,
 * divides it by 100 and writes it, formatted, into four views. A duration spinner switches every
 * label between oneMonthRates and twoMonthRates. The language comes from the preference that Home
 * writes and is applied before the layout is inflated.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import zenratix.ads.GoogleAds;

public class Know_Bill_Charge extends AppCompatActivity {
    TextView fuel_rgpr, fuel_rgpu, fuel_nrgp, bpl_rate, bpl_rate_pu, b_first_50_pu, fuel_ltmd;
    TextView b_first_50, first_50, next_50, next_150, next_all;
    TextView first_50_pu, next_50_pu, next_150_pu, next_all_pu;
    TextView nrgp_10kw, nrgp_40kw;
    TextView rgpr1, rgpr2, rgpr3, rgpr4, rgpu1, rgpu2, rgpu3, rgpu4;
    TextView textName;
    /**
     * Holds the rate divided by 100 in onCreate; being static, it is shared by every instance of
     * this screen.
     */
    static double fuel_rate;
    Spinner spin_dur, spin_category;
    private ArrayList<String> dur = new ArrayList<>();
    private ArrayList<String> category = new ArrayList<>();
    String adsother = "";
    /**
     * Used only to read the rate that Home stored through setFuel_rate.
     */
    final Fuel_Rate adType = new Fuel_Rate();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.activity_know__bill__charge);
        GoogleAds.getInstance().admobBanner(Know_Bill_Charge.this, findViewById(R.id.nativeLay));

        GoogleAds.getInstance().addNativeView(this, findViewById(R.id.nativeLay1));
        SystemConfiguration.setStatusBarColor(this, R.color.theam, SystemConfiguration.IconColor.ICON_LIGHT);

        textName = findViewById(R.id.textName);
        fuel_rgpr = findViewById(R.id.fuel_rgpr);
        fuel_rgpu = findViewById(R.id.fuel_rgpu);
        fuel_nrgp = findViewById(R.id.fuel_nrgp);
        fuel_ltmd = findViewById(R.id.fuel_ltmd);
        bpl_rate = findViewById(R.id.bpl_rate);
        rgpr1 = findViewById(R.id.rgpr1);
        rgpr2 = findViewById(R.id.rgpr2);
        rgpr3 = findViewById(R.id.rgpr3);
        rgpr4 = findViewById(R.id.rgpr4);
        b_first_50 = findViewById(R.id.b_first_50);
        first_50 = findViewById(R.id.first_50);
        next_50 = findViewById(R.id.next_50);
        next_150 = findViewById(R.id.next_150);
        next_all = findViewById(R.id.next_all);
        bpl_rate_pu = findViewById(R.id.bpl_rate_pu);
        rgpu1 = findViewById(R.id.rgpu1);
        rgpu2 = findViewById(R.id.rgpu2);
        rgpu3 = findViewById(R.id.rgpu3);
        rgpu4 = findViewById(R.id.rgpu4);
        b_first_50_pu = findViewById(R.id.b_first_50_pu);
        first_50_pu = findViewById(R.id.first_50_pu);
        next_50_pu = findViewById(R.id.next_50_pu);
        next_150_pu = findViewById(R.id.next_150_pu);
        next_all_pu = findViewById(R.id.next_all_pu);
        nrgp_10kw = findViewById(R.id.nrgp_10kw);
        nrgp_40kw = findViewById(R.id.nrgp_40kw);
        spin_dur = findViewById(R.id.spin_duration);
        // The stored string must parse as a number, or parseDouble throws; for example "250"
        // becomes 2.5.
        fuel_rate = (Double.parseDouble(adType.getFuel_rate())) / 100;
        // Rounds to two places using the default locale set by loadLocale, so 2.5 is shown as
        // "2.50".
        String text = String.format("%.2f", fuel_rate);
        fuel_rgpr.setText(text);
        fuel_rgpu.setText(text);
        fuel_nrgp.setText(text);
        fuel_ltmd.setText(text);
        findViewById(R.id.imgBack).setOnClickListener(view -> Know_Bill_Charge.this.onBackPressed());
        dur.add(getString(R.string.dur_month));
        dur.add(getString(R.string.dur_2month));
        // The list holds monthly then two-monthly in that order, so position 0 selects
        // oneMonthRates and 1 selects twoMonthRates.
        spin_dur.setAdapter(new ArrayAdapter(this.getBaseContext(), android.R.layout.simple_spinner_dropdown_item, this.dur));
        spin_dur.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner reports its initial position 0 once laid out, so the monthly labels
                // fill in without a tap.
                if (position == 0) {
                    oneMonthRates();
                } else {
                    twoMonthRates();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Sets every fixed-charge and slab view to its monthly resource; twoMonthRates must update the
     * same views so that switching back and forth leaves no stale label.
     */
    public void oneMonthRates() {
        bpl_rate.setText(getString(R.string.rs_5));
        rgpr1.setText(getString(R.string.rs_15));
        rgpr2.setText(getString(R.string.rs_25));
        rgpr3.setText(getString(R.string.rs_45));
        rgpr4.setText(getString(R.string.rs_70));
        b_first_50.setText(getString(R.string.first_30_unit));
        first_50.setText(getString(R.string.first_50_unit));
        next_50.setText(getString(R.string.next_50_unit));
        next_150.setText(getString(R.string.next_150_unit));
        next_all.setText(getString(R.string.above_250_unit));
        bpl_rate_pu.setText(getString(R.string.rs_5));
        rgpu1.setText(getString(R.string.rs_15));
        rgpu2.setText(getString(R.string.rs_25));
        rgpu3.setText(getString(R.string.rs_45));
        rgpu4.setText(getString(R.string.rs_70));
        b_first_50_pu.setText(getString(R.string.first_30_unit));
        first_50_pu.setText(getString(R.string.first_50_unit));
        next_50_pu.setText(getString(R.string.next_50_unit));
        next_150_pu.setText(getString(R.string.next_150_unit));
        next_all_pu.setText(getString(R.string.above_250_unit));
        nrgp_10kw.setText(getString(R.string.rs_50));
        nrgp_40kw.setText(getString(R.string.rs_85));

    }

    /**
     * Mirrors oneMonthRates view for view with two-month resources, so rgpr1 moves from rs_15 to
     * rs_30 and next_all moves from above_250_unit to above_500_unit.
     */
    public void twoMonthRates() {
        bpl_rate.setText(getString(R.string.rs_10));
        rgpr1.setText(getString(R.string.rs_30));
        rgpr2.setText(getString(R.string.rrs_50));
        rgpr3.setText(getString(R.string.rrs_90));
        rgpr4.setText(getString(R.string.rs_140));
        b_first_50.setText(getString(R.string.first_100_unit));
        first_50.setText(getString(R.string.first_100_unit));
        next_50.setText(getString(R.string.next_100_unit));
        next_150.setText(getString(R.string.next_300_unit));
        next_all.setText(getString(R.string.above_500_unit));
        bpl_rate_pu.setText(getString(R.string.rs_10));
        rgpu1.setText(getString(R.string.rs_30));
        rgpu2.setText(getString(R.string.rrs_50));
        rgpu3.setText(getString(R.string.rrs_90));
        rgpu4.setText(getString(R.string.rs_140));
        b_first_50_pu.setText(getString(R.string.first_100_unit));
        first_50_pu.setText(getString(R.string.first_100_unit));
        next_50_pu.setText(getString(R.string.next_100_unit));
        next_150_pu.setText(getString(R.string.next_300_unit));
        next_all_pu.setText(getString(R.string.above_500_unit));
        nrgp_10kw.setText(getString(R.string.rs_100));
        nrgp_40kw.setText(getString(R.string.rs_170));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Unlike setLocale in Home, this writes nothing to preferences, so the saved language only
     * changes from Home.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    private void loadLocale() {
        // Reads the key that Home writes; with no saved value the screen uses English.
        SharedPreferences sharedPreferences = getSharedPreferences("Language", MODE_PRIVATE);
        String language = sharedPreferences.getString("lang", "en");
        setLocale(language);
    }
}
