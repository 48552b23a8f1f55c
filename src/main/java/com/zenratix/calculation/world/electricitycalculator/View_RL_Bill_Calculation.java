/*
 * Shows an electricity bill worked out from values passed in the launching intent. These are a
 * category, a contract load, units consumed and, depending on the category, a fuel rate, a billing
 * duration, an ed rate, a kVARh reading or an md reading. onCreate does all the work in one pass:
 * it applies the saved language, binds the views, reads the extras and the rate strings, then runs
 * the one category block whose names match cat. That block fills fields such as fix_chg, eng_chg,
 * fuel_cal, ed and tot_amt, writes them as two-decimal text, hides the rows its category does not
 * use and writes one breakdown line per charge into the txt_ views, which the details button shows
 * or hides. Only the RGPR/RGPU block goes through energySlab, which adds each slab's amount to
 * eng_chg and returns the units it charged.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.util.Locale;

import zenratix.ads.GoogleAds;

/**
 * All bill state lives in fields that start at 0 and are written only by onCreate. The branches
 * that leave fix_chg, fix2, fix3 or ed unassigned rely on that starting zero when they add up the
 * total.
 */
public class View_RL_Bill_Calculation extends AppCompatActivity {


    Button details;
    /**
     * The five lnr_ sections hold the per-charge breakdown; they start hidden and the details
     * button toggles them as one group.
     */
    LinearLayout lnr_fix, lnr_eng, lnr_fuel, lnr_reactive, lnr_ed, lnr_viewed;
    TextView view_cat, view_load, view_unit, view_ed_rate, view_ed_rate1, view_reactive, view_md, view_bill_month, view_reactive1, view_md1, view_fix, view_energy, view_reactive_cal, view_fuel, view_ed, view_total;
    /**
     * The txt_ views receive the breakdown text. txt_fix1 to txt_fix4 carry up to four
     * fixed-charge lines, and LTMD is the only category that fills all four; NRGP uses two.
     */
    TextView txt_fix1, txt_fix2, txt_fix3, txt_fix4, txt_eng, txt_fuel, txt_reactive, txt_ed, txt_md, no_ofdays, no_ofdays1, coma1, coma2, coma3, coma_ed;
    TextView textName;

    private String comp = "", cat = "", ed_rate = "", srt_md = "";
    /**
     * fix1 to fix4 are the parts of a slabbed fixed charge. load_cal is the NRGP load above its
     * first band. md_85 is the minimum demand that LTMD bills on when the md reading falls below
     * it.
     */
    private double load = 0, fuel = 0, unit = 0, reactive = 0, fix_chg = 0, eng_chg = 0, fuel_cal = 0, ed = 0,
            ed_cal = 0, tot_amt = 0, load_cal, kvarh = 0, md = 0, md_85 = 0, rec_chg = 0, fix1 = 0, fix2 = 0, fix3 = 0, fix4 = 0;
    public double md_cal = 0;
    private double nr_4_35, nr_4_65, lt_0_10, lt_4_60, ag_0_60, ag_0_80, tmp_4_65, wwgp_rate, wwpr_rate, wwmu_rate, wwnp_rate;
    /**
     * nr_50, nr_85, nr_10 and the lt_ amounts are set here in code; the rest of this list is
     * filled from string resources in onCreate. The lt_ values are the per-kW LTMD amounts: 90 for
     * the first 40 kW, 130 for the next 20, 195 beyond 60, and 265 for each kW of md above the
     * contract load.
     */
    private int nr_50 = 50, nr_85 = 85, nr_10 = 10, lt_90 = 90, lt_130 = 130, lt_195 = 195, lt_265 = 265, ag_20, glp_70, glp_140, glpsl_70, glpsl_140,
            glpsp_70, glpsp_140, tmp_15, wwpr_fix, wwmu_fix;
    private double glp_3_90, glpsl_3_90, glpsp_3_90;
    String adsother = "";
    final Fuel_Rate adType = new Fuel_Rate();

    /**
     * Runs the whole calculation once per creation. Every input comes from getIntent() and
     * resources, so a recreated activity repeats the same calculation from the same extras.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because it changes the base context's resource
        // configuration; the layout and every later getString then resolve in the saved language.
        loadLocale();
        setContentView(R.layout.activity_view__nrgp__ltmd__bill);


        // The two layout containers are handed to GoogleAds; nothing in the bill calculation below
        // reads them.
        GoogleAds.getInstance().admobBanner(this, findViewById(R.id.nativeLay));
        GoogleAds.getInstance().addNativeView(this, findViewById(R.id.nativeLay1));
        SystemConfiguration.setStatusBarColor(this, R.color.theam, SystemConfiguration.IconColor.ICON_LIGHT);
        // The back image goes through onBackPressed, the same path as the system back key.
        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());
        textName= findViewById(R.id.textName);
        details = findViewById(R.id.btn_details);
        lnr_fix = findViewById(R.id.lnr_fix);
        lnr_eng = findViewById(R.id.lnr_eng);
        lnr_fuel = findViewById(R.id.lnr_fuel);
        lnr_reactive = findViewById(R.id.lnr_reactive);
        lnr_ed = findViewById(R.id.lnr_ed);
        // Every breakdown section starts hidden, with the button offering to show it. The click
        // listener uses lnr_fix's visibility as the on/off state, so all five sections must start
        // in the same state.
        details.setText(R.string.show_details);
        lnr_fix.setVisibility(View.GONE);
        lnr_eng.setVisibility(View.GONE);
        lnr_fuel.setVisibility(View.GONE);
        lnr_reactive.setVisibility(View.GONE);
        lnr_ed.setVisibility(View.GONE);
        txt_fix1 = findViewById(R.id.txt_fix1);
        txt_fix2 = findViewById(R.id.txt_fix2);
        txt_fix3 = findViewById(R.id.txt_fix3);
        txt_fix4 = findViewById(R.id.txt_fix4);
        txt_eng = findViewById(R.id.txt_eng);
        txt_fuel = findViewById(R.id.txt_fuel);
        txt_reactive = findViewById(R.id.txt_reactive);
        txt_ed = findViewById(R.id.txt_ed);
        txt_md = findViewById(R.id.txt_md);
        no_ofdays = findViewById(R.id.no_ofdays);
        no_ofdays1 = findViewById(R.id.no_ofdays1);
        coma3 = findViewById(R.id.coma3);
        // The number-of-days row and its separator start hidden; only the TMP block turns them
        // back on.
        no_ofdays.setVisibility(View.GONE);
        no_ofdays1.setVisibility(View.GONE);
        coma3.setVisibility(View.GONE);

        view_cat = findViewById(R.id.view_cat);
        view_load = findViewById(R.id.view_load);
        view_unit = findViewById(R.id.view_unit);
        view_reactive = findViewById(R.id.view_reactive);
        view_ed_rate = findViewById(R.id.view_ed_rate);
        view_ed_rate1 = findViewById(R.id.view_ed_rate1);
        view_md = findViewById(R.id.view_md);
        view_bill_month = findViewById(R.id.view_bill_month);
        view_reactive1 = findViewById(R.id.view_reactive1);
        view_md1 = findViewById(R.id.view_md1);
        coma1 = findViewById(R.id.coma1);
        coma2 = findViewById(R.id.coma2);
        coma_ed = findViewById(R.id.coma_ed);
        // coma1 and coma2 start hidden; only the LTMD block shows them, next to its kVARh and md
        // readings.
        coma1.setVisibility(View.GONE);
        coma2.setVisibility(View.GONE);

        view_fix = findViewById(R.id.view_fix);
        view_energy = findViewById(R.id.view_energy);
        view_reactive_cal = findViewById(R.id.view_reactive_cal);
        view_fuel = findViewById(R.id.view_fuel);
        view_ed = findViewById(R.id.view_ed);
        view_total = findViewById(R.id.view_total);

        // Extras are read with getStringExtra, which gives null for a missing key. cat is
        // dereferenced by every equals below, and load and unit go through Double.parseDouble,
        // which throws on null or non-numeric text, so the launching screen must supply all three.
        comp = getIntent().getStringExtra("comp");
        cat = getIntent().getStringExtra("cat");
        load = Double.parseDouble(getIntent().getStringExtra("load"));
        unit = Double.parseDouble(getIntent().getStringExtra("unit"));
        view_cat.setText(cat);
        // load is shown as Java's default double text, so a load of 5 appears as "5.0" followed by
        // the view_kw string.
        view_load.setText(String.valueOf(load).concat(" " + getString(R.string.view_kw)));
        // The cast to long drops any fraction for display only: 120.7 units shows as 120, while
        // unit keeps 120.7 for the charges.
        view_unit.setText(String.valueOf((long) unit).concat(" " + getString(R.string.unit)));
        // "-" stays in the ed rate and reactive rows on any path that never overwrites them, for
        // instance when unit is 0 and the ed step is skipped.
        view_ed_rate.setText("-");
        view_reactive.setText("-");

        // Each rate is a string resource parsed once here, and a resource that is not a valid
        // number throws NumberFormatException, so onCreate fails. The int fields go through
        // Integer.parseInt, so a decimal such as "3.5" stored in one of them would also throw.
        nr_4_35 = Double.parseDouble(getString(R.string.nr_4_35));
        nr_4_65 = Double.parseDouble(getString(R.string.nr_4_65));
        lt_4_60 = Double.parseDouble(getString(R.string.lt_4_60));
        lt_0_10 = Double.parseDouble(getString(R.string.lt_0_10));
        ag_0_60 = Double.parseDouble(getString(R.string.ag_0_60));
        ag_0_80 = Double.parseDouble(getString(R.string.ag_0_80));
        ag_20 = Integer.parseInt(getString(R.string.ag_20));
        glp_3_90 = Double.parseDouble(getString(R.string.glp_3_90));
        glp_70 = Integer.parseInt(getString(R.string.glp_70));
        glp_140 = Integer.parseInt(getString(R.string.glp_140));
        glpsl_3_90 = Double.parseDouble(getString(R.string.glpsl_3_90));
        glpsl_70 = Integer.parseInt(getString(R.string.glpsl_70));
        glpsl_140 = Integer.parseInt(getString(R.string.glpsl_140));
        glpsp_3_90 = Double.parseDouble(getString(R.string.glpsp_3_90));
        glpsp_70 = Integer.parseInt(getString(R.string.glpsp_70));
        glpsp_140 = Integer.parseInt(getString(R.string.glpsp_140));
        tmp_4_65 = Double.parseDouble(getString(R.string.tmp_4_65));
        tmp_15 = Integer.parseInt(getString(R.string.tmp_15));
        wwgp_rate = Double.parseDouble(getString(R.string.wwgp_rate));
        wwpr_rate = Double.parseDouble(getString(R.string.wwpr_rate));
        wwpr_fix = Integer.parseInt(getString(R.string.wwpr_fix));
        wwmu_rate = Double.parseDouble(getString(R.string.wwmu_rate));
        wwmu_fix = Integer.parseInt(getString(R.string.wwmu_fix));
        wwnp_rate = Double.parseDouble(getString(R.string.wwnp_rate));

        // Sets the default period label. cat is matched against both its short code and a longer
        // localized label, a pattern every block below repeats. LTMD and TMP always show one
        // month. Other categories go by dur, and any value other than the two one-month texts
        // shows two months. Several blocks later overwrite this label with their own rule.
        if (cat.equals("LTMD") || cat.equals("LTMD - એલ.ટી.એમ.ડી.")) {
            view_bill_month.setText(getString(R.string.msg_1month));
        } else {
            if (cat.equals("TMP") || cat.equals("TMP - ટેમ્પરરી")) {
                view_bill_month.setText(getString(R.string.msg_1month));
            } else {
                // This line reads dur for every category except LTMD and TMP without a null check.
                // Those categories therefore need the extra even when their own block never uses
                // it.
                if (getIntent().getStringExtra("dur").equals("1 Month Bill") || getIntent().getStringExtra("dur").equals("1 મહિનો")) {
                    view_bill_month.setText(getString(R.string.msg_1month));
                } else {
                    view_bill_month.setText(getString(R.string.msg_2month));
                }
            }
        }

        // Each if in this title chain is independent. Because the listed names are all distinct,
        // at most one title is set. RGPR and RGPU are titled inside their own block, and a cat
        // that matches none of them keeps the layout's title.
        if (cat.equals("NRGP") || cat.equals("NRGP - એન.આર.જી.પી.")) {
            textName.setText(getString(R.string.tital_nrgp));
        }
        if (cat.equals("LTMD") || cat.equals("LTMD - એલ.ટી.એમ.ડી.")) {
            textName.setText(getString(R.string.tital_ltmd));

        }
        if (cat.equals("GLP") || cat.equals("GLP - ટ્રસ્ટ લાઈટીંગ")) {
            textName.setText(getString(R.string.tital_glp));
        }
        if (cat.equals("GLP.SL") || cat.equals("GLP.SL - સ્ટ્રીટ લાઈટિંગ")) {
            textName.setText(getString(R.string.tital_glp_sl));
        }
        if (cat.equals("GLP.SP") || cat.equals("GLP.SP - પ્રાઇવેટ લાઈટિંગ")) {
            textName.setText(getString(R.string.tital_glp_sp));
        }
        if (cat.equals("TMP") || cat.equals("TMP - ટેમ્પરરી")) {
            textName.setText(getString(R.string.tital_tmp));
        }
        if (cat.equals("A2 (AG)") || cat.equals("A2 - ખેતીવાડી (એજી)")) {
            textName.setText(getString(R.string.tital_a2));
        }
        if (cat.equals("A3 (AG)") || cat.equals("A3 - ખેતીવાડી (એજી)")) {
            textName.setText(getString(R.string.tital_a3));
        }
        if (cat.equals("A5 (AG)") || cat.equals("A5 - ખેતીવાડી (એજી)")) {
            textName.setText(getString(R.string.tital_a5));
        }
        if (cat.equals("WW.GP") || cat.equals("WW.GP - વૉટર વર્કસ ગ્રામ પંચાયત")) {
            textName.setText(getString(R.string.tital_wwgp));
        }
        if (cat.equals("WW.PR") || cat.equals("WW.PR - વૉટર વર્કસ પ્રાઇવેટ")) {
            textName.setText(getString(R.string.tital_wwpr));
        }
        if (cat.equals("WW.MU") || cat.equals("WW.MU - વૉટર વર્કસ મ્યુન્સીપલ કોર્પોરેશન")) {
            textName.setText(getString(R.string.tital_wwmu));
        }
        if (cat.equals("WW.NP") || cat.equals("WW.NP - વૉટર વર્કસ નગરપાલિકા")) {
            textName.setText(getString(R.string.tital_wwnp));
        }
        // Toggles all five breakdown sections together, using lnr_fix's visibility as the state.
        // If it is GONE, everything is shown and the button offers to hide; otherwise everything
        // is hidden and the button offers to show again.
        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lnr_fix.getVisibility() == View.GONE) {
                    details.setText(R.string.hide_details);
                    lnr_fix.setVisibility(View.VISIBLE);
                    lnr_eng.setVisibility(View.VISIBLE);
                    lnr_reactive.setVisibility(View.VISIBLE);
                    lnr_fuel.setVisibility(View.VISIBLE);
                    lnr_ed.setVisibility(View.VISIBLE);
                } else {
                    details.setText(R.string.show_details);
                    lnr_fix.setVisibility(View.GONE);
                    lnr_eng.setVisibility(View.GONE);
                    lnr_reactive.setVisibility(View.GONE);
                    lnr_fuel.setVisibility(View.GONE);
                    lnr_ed.setVisibility(View.GONE);
                }
            }
        });

        // RGPR and RGPU: a bill of 1, 2, 4 or 6 months. The fixed charge per month goes by load (a BPL
        // consumer pays 5), and the energy slabs are per month, each slab's width times the months.
        // A BPL consumer's first 30 units a month are at 1.50; the units above them go on through
        // the slabs.
        if (cat.equals("RGPR") || cat.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર") || cat.equals("RGPU") || cat.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
            // startsWith is enough to pick the rural rates: both RGPR labels begin with "RGPR",
            // and neither RGPU label does.
            boolean rural = cat.startsWith("RGPR");
            textName.setText(getString(rural ? R.string.RGPR_tital : R.string.RGPU_tital));
            // This tariff has no reactive or md reading and only one fixed-charge line, so those
            // rows and the extra fix lines are hidden.
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);
            // fuel is a per-unit figure scaled by 100: fuel_cal = unit × fuel / 100, so a fuel of
            // 250 on 300 units gives 750.
            fuel = Double.parseDouble(getIntent().getStringExtra("fuel"));

            String dur = getIntent().getStringExtra("dur");
            // The 1- and 2-month lines are set above from the same label.
            int months = 2;
            if (dur.equals(getString(R.string.dur_month))) {
                months = 1;
            } else if (dur.equals(getString(R.string.dur_4month))) {
                months = 4;
                view_bill_month.setText(dur);
            } else if (dur.equals(getString(R.string.dur_6month))) {
                months = 6;
                view_bill_month.setText(dur);
            }

            // Only text that exactly equals the bpl_yes resource counts as BPL. The bpl1 extra
            // must be present, or equals is called on null.
            boolean bpl = getIntent().getStringExtra("bpl1").equals(getString(R.string.bpl_yes));
            // The nested ternaries pick the first band the load fits. A non-BPL load of 3 kW fails
            // load <= 2, passes load <= 4 and gets 25, and any load over 6 gets 70. BPL overrides
            // the load bands entirely, so fix_chg is 5 × months whatever the load.
            int fix_rate = bpl ? 5 : load <= 2 ? 15 : load <= 4 ? 25 : load <= 6 ? 45 : 70;
            fix_chg = fix_rate * months;

            // The four rates line up with the slabs: the first three slabs have widths, and the
            // last takes whatever is left. Rural and urban differ only in their rates, not in
            // their widths.
            double[] rates = rural ? new double[]{2.65, 3.10, 3.75, 4.90} : new double[]{3.05, 3.50, 4.15, 5.20};
            int[] widths = {50, 50, 150};
            // rest counts the units not yet charged. Each energySlab call returns the units it
            // charged, and subtracting that moves the next slab's start up.
            double rest = unit;
            StringBuilder eng = new StringBuilder();
            if (bpl) {
                // The BPL slab runs first, so its units come off before the normal slabs start.
                // For 1 month and 40 units: 30 × 1.50 = 45, then the remaining 10 fall into the
                // first normal slab.
                rest -= energySlab(Math.min(rest, 30 * months), 1.50, eng);
            }
            // Worked through for rural, 2 months and 300 units: the widths scale to 100, 100 and
            // 300. The slabs charge 100 × 2.65 = 265, 100 × 3.10 = 310 and 100 × 3.75 = 375. When
            // s = 3, rest is 0, so the last slab writes no line and eng_chg ends at 950.
            for (int s = 0; s < rates.length; s++) {
                rest -= energySlab(s < widths.length ? Math.min(rest, widths[s] * months) : rest, rates[s], eng);
            }
            fuel_cal = (unit * fuel) / 100;
            // ed_cal is the base for the ed percentage; it is taken before ed exists, so ed is
            // never charged on itself.
            ed_cal = fix_chg + eng_chg + fuel_cal;
            // With no units consumed, the ed step is skipped entirely: ed is 0 and view_ed_rate
            // keeps its "-", even when there is a fixed charge.
            if (unit == 0) {
                ed = 0;
            } else {
                // The "ed" label is the percent, such as "7.5 %".
                ed_rate = getIntent().getStringExtra("ed");
                // Takes the text before the first space as the number: "7.5 %" gives 7.5, so ed =
                // ed_cal × 7.5 / 100. A label with no space makes indexOf return -1, and substring
                // then throws.
                ed = ed_cal * Double.parseDouble(ed_rate.substring(0, ed_rate.indexOf(' '))) / 100;
                view_ed_rate.setText(ed_rate);
            }
            tot_amt = fix_chg + eng_chg + fuel_cal + ed;

            // Built from the same fix_rate and months as fix_chg, so it always matches the sum: a
            // 3 kW load over 2 months shows 3.0 kW at 25, times 2, equals 50.00.
            txt_fix1.setText("- ( " + load + " KW : " + fix_rate + getString(R.string.tmp_rs) + " ) X " + months + " = " + new DecimalFormat("0.00").format(fix_chg));
            // eng holds one line per charged slab, each ending in a newline. trim drops the last
            // newline, and with 0 units the builder is empty and so is the text.
            txt_eng.setText(eng.toString().trim());
            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));
            txt_fuel.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(fuel / 100) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(fuel_cal));
            // txt_reactive shows cat plus a fixed message, because this tariff has no reactive
            // charge.
            txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
            // view_ed_rate.getText() is either the ed label or the "-" left in place when unit was
            // 0.
            txt_ed.setText(getString(R.string.total_1_5) + new DecimalFormat("0.00").format(ed_cal) + " X " + view_ed_rate.getText() + " = " + new DecimalFormat("0.00").format(ed));
        }

        // NRGP bills a two-part fixed charge on load: nr_50 per kW for the first nr_10 kW and
        // nr_85 per kW above that. All units are billed at one flat rate, which depends only on
        // whether load is above 10 kW.
        if (cat.equals("NRGP") || cat.equals("NRGP - એન.આર.જી.પી.")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);
            fuel = Double.parseDouble(getIntent().getStringExtra("fuel"));

            // A dur of "1" selects the two-month bill: every fixed-charge amount is doubled, and
            // view_bill_month is set to the two-month text at the end of this branch. Any other
            // dur is billed as one month.
            if (getIntent().getStringExtra("dur").equals("1")) {
                // For a load up to 10 kW, fix_chg = load × 50 × 2, so 6 kW gives 600, and all
                // units are at nr_4_35.
                if (load < 10.001) {
                    fix_chg = load * nr_50 * 2;
                    eng_chg = unit * nr_4_35;
                    fuel_cal = (unit * fuel) / 100;
                    ed_cal = fix_chg + eng_chg + fuel_cal;
                    if (unit == 0) {
                        ed = 0;
                    } else {
                        // ed_rate is an index, not a percent: 0 to 6 map to 25, 20, 15, 10, 7.5, 5
                        // and 0 percent. The checks are separate ifs, but an index matches at most
                        // one. An index that matches none leaves ed at its initial 0 and the rate
                        // text at "-".
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 0) {
                            ed = ed_cal * 0.25;
                            view_ed_rate.setText("25 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 1) {
                            ed = ed_cal * 0.20;
                            view_ed_rate.setText("20 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 2) {
                            ed = ed_cal * 0.15;
                            view_ed_rate.setText("15 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 3) {
                            ed = ed_cal * 0.10;
                            view_ed_rate.setText("10 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 4) {
                            ed = ed_cal * 0.075;
                            view_ed_rate.setText("7.5 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 5) {
                            ed = ed_cal * 0.05;
                            view_ed_rate.setText("5 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 6) {
                            ed = 0;
                            view_ed_rate.setText("0 %");
                        }
                    }
                    tot_amt = fix_chg + eng_chg + fuel_cal + ed;

                    // There is no second band here, so txt_fix2 is hidden and txt_fix1 carries the
                    // whole fixed charge with its "X 2".
                    txt_fix1.setText(getString(R.string.rl_irst) + "( " + load + " KW X " + nr_50 + getString(R.string.tmp_rs) + " ) X 2 = " + fix_chg);
                    txt_fix2.setVisibility(View.GONE);
                    txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(nr_4_35) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
                }
                // Above 10 kW the first 10 kW still cost nr_50, and only load_cal, the excess,
                // costs nr_85. For 12 kW over two months: load_cal = 2, fix1 = 10 × 50 × 2 = 1000,
                // fix2 = 85 × 2 × 2 = 340, and fix_chg = (170 + 500) × 2 = 1340, which equals fix1
                // + fix2.
                if (load > nr_10) {
                    load_cal = load - nr_10;
                    fix1 = nr_10 * nr_50;
                    fix1 = fix1 * 2;
                    fix2 = nr_85 * load_cal;
                    fix2 = fix2 * 2;
                    fix_chg = ((nr_85 * load_cal) + (nr_10 * nr_50)) * 2;
                    // Once load is above 10 kW, every unit takes nr_4_65, not only the units above
                    // some threshold.
                    eng_chg = unit * nr_4_65;
                    fuel_cal = (unit * fuel) / 100;
                    ed_cal = fix_chg + eng_chg + fuel_cal;
                    if (unit == 0) {
                        ed = 0;
                    } else {
                        // Same index-to-percent mapping as in the band above.
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 0) {
                            ed = ed_cal * 0.25;
                            view_ed_rate.setText("25 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 1) {
                            ed = ed_cal * 0.20;
                            view_ed_rate.setText("20 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 2) {
                            ed = ed_cal * 0.15;
                            view_ed_rate.setText("15 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 3) {
                            ed = ed_cal * 0.10;
                            view_ed_rate.setText("10 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 4) {
                            ed = ed_cal * 0.075;
                            view_ed_rate.setText("7.5 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 5) {
                            ed = ed_cal * 0.05;
                            view_ed_rate.setText("5 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 6) {
                            ed = 0;
                            view_ed_rate.setText("0 %");
                        }
                    }
                    tot_amt = fix_chg + eng_chg + fuel_cal + ed;

                    txt_fix1.setText(getString(R.string.rl_irst) + "( " + nr_10 + " KW X " + nr_50 + getString(R.string.tmp_rs) + " ) X 2 = " + fix1);
                    // The second line shows only the excess load at nr_85, so its amount and
                    // txt_fix1's amount add up to fix_chg.
                    txt_fix2.setText(getString(R.string.rl_next) + "( " + load_cal + " KW X " + nr_85 + getString(R.string.tmp_rs) + " ) X 2 = " + fix2);
                    txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(nr_4_65) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
                }
                // Sets the period label from this branch's own dur rule, replacing whatever the
                // earlier month-label check chose.
                view_bill_month.setText(getString(R.string.msg_2month));
                view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
                view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
                view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
                view_ed.setText(new DecimalFormat("0.00").format(ed));
                view_total.setText(new DecimalFormat("0.00").format(tot_amt));

                txt_fuel.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(fuel / 100) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(fuel_cal));
                txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
                txt_ed.setText(getString(R.string.total_1_5) + new DecimalFormat("0.00").format(ed_cal) + " X " + view_ed_rate.getText() + " = " + new DecimalFormat("0.00").format(ed));


            } else {


                // One-month path: the same bands without the doubling, so 6 kW gives fix_chg =
                // 300.
                if (load < 10.001) {
                    fix_chg = load * nr_50;
                    eng_chg = unit * nr_4_35;
                    fuel_cal = (unit * fuel) / 100;
                    ed_cal = fix_chg + eng_chg + fuel_cal;

                    if (unit == 0) {
                        ed = 0;
                    } else {
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 0) {
                            ed = ed_cal * 0.25;
                            view_ed_rate.setText("25 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 1) {
                            ed = ed_cal * 0.20;
                            view_ed_rate.setText("20 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 2) {
                            ed = ed_cal * 0.15;
                            view_ed_rate.setText("15 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 3) {
                            ed = ed_cal * 0.10;
                            view_ed_rate.setText("10 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 4) {
                            ed = ed_cal * 0.075;
                            view_ed_rate.setText("7.5 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 5) {
                            ed = ed_cal * 0.05;
                            view_ed_rate.setText("5 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 6) {
                            ed = 0;
                            view_ed_rate.setText("0 %");
                        }
                    }
                    tot_amt = fix_chg + eng_chg + fuel_cal + ed;

                    // nr_rs closes the text before the amount, so this line reads load, rate and
                    // fix_chg with no "X 2" part.
                    txt_fix1.setText(getString(R.string.rl_irst) + load + " KW X " + nr_50 + getString(R.string.nr_rs) + fix_chg);
                    txt_fix2.setVisibility(View.GONE);
                    txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(nr_4_35) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
                }
                // 12 kW on one month: fix1 = 10 × 50 = 500, fix2 = 85 × 2 = 170, so fix_chg = 670.
                if (load > nr_10) {
                    load_cal = load - nr_10;
                    fix1 = nr_10 * nr_50;
                    fix2 = nr_85 * load_cal;
                    fix_chg = fix2 + fix1;
                    eng_chg = unit * nr_4_65;
                    fuel_cal = (unit * fuel) / 100;
                    ed_cal = fix_chg + eng_chg + fuel_cal;
                    if (unit == 0) {
                        ed = 0;
                    } else {

                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 0) {
                            ed = ed_cal * 0.25;
                            view_ed_rate.setText("25 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 1) {
                            ed = ed_cal * 0.20;
                            view_ed_rate.setText("20 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 2) {
                            ed = ed_cal * 0.15;
                            view_ed_rate.setText("15 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 3) {
                            ed = ed_cal * 0.10;
                            view_ed_rate.setText("10 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 4) {
                            ed = ed_cal * 0.075;
                            view_ed_rate.setText("7.5 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 5) {
                            ed = ed_cal * 0.05;
                            view_ed_rate.setText("5 %");
                        }
                        if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 6) {
                            ed = 0;
                            view_ed_rate.setText("0 %");
                        }
                    }
                    tot_amt = fix_chg + eng_chg + fuel_cal + ed;

                    txt_fix1.setText(getString(R.string.rl_irst) + nr_10 + " KW X " + nr_50 + getString(R.string.nr_rs) + fix1);
                    txt_fix2.setText(getString(R.string.rl_next) + load_cal + " KW X " + nr_85 + getString(R.string.nr_rs) + fix2);
                    txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(nr_4_65) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
                }
                // The one-month label is forced here for every dur other than "1", replacing the
                // label chosen earlier.
                view_bill_month.setText(getString(R.string.msg_1month));
                view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
                view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
                view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
                view_ed.setText(new DecimalFormat("0.00").format(ed));
                view_total.setText(new DecimalFormat("0.00").format(tot_amt));
                txt_fuel.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(fuel / 100) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(fuel_cal));
                txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
                txt_ed.setText(getString(R.string.total_1_5) + new DecimalFormat("0.00").format(ed_cal) + " X " + view_ed_rate.getText() + " = " + new DecimalFormat("0.00").format(ed));

            }

        }
        // LTMD bills on demand as well as energy. eng_chg is lt_4_60 per unit and rec_chg is
        // lt_0_10 per kVARh. The fixed charge comes from slabs applied to a billed demand chosen
        // from md, load and md_85.
        if (cat.equals("LTMD") || cat.equals("LTMD - એલ.ટી.એમ.ડી.")) {
            coma1.setVisibility(View.VISIBLE);
            coma2.setVisibility(View.VISIBLE);
            // LTMD also needs the fuel, kvarh and md extras, and all three go through
            // Double.parseDouble.
            fuel = Double.parseDouble(getIntent().getStringExtra("fuel"));
            kvarh = Double.parseDouble(getIntent().getStringExtra("kvarh"));
            md = Double.parseDouble(getIntent().getStringExtra("md"));
            view_reactive.setText(String.valueOf((long) kvarh).concat(" kVARh"));
            view_md.setText(String.valueOf(md).concat(" " + getString(R.string.view_kw)));
            txt_md.setVisibility(View.VISIBLE);
            // 85% of the contract load, rounded up to the next 0.5 kW
            md_85 = Math.ceil(((load * 85) / 100) * 2) / 2;
            eng_chg = unit * lt_4_60;
            rec_chg = kvarh * lt_0_10;
            fuel_cal = (unit * fuel) / 100;


            // Three cases pick the billed demand. md at or above load bills load through the
            // slabs, plus 265 per kW of excess. md below md_85 bills md_85. md between the two
            // bills md itself.
            if (md >= load) {
                // A load up to 40 kW stays in the first slab: load 30 with md 35 gives fix1 =
                // 2700, fix4 = 5 × 265 = 1325 and fix_chg = 4025. fix2 and fix3 are still 0 from
                // their field start, so adding them changes nothing, and their lines show 0.
                if (load < 40.001) {
                    fix1 = load * lt_90;
                    fix4 = (md - load) * lt_265;
                    fix_chg = fix1 + fix2 + fix3 + fix4;
                    md_cal = fix_chg;
                    txt_fix1.setText(getString(R.string.rl_irst) + load + " KW X " + lt_90 + getString(R.string.nr_rs) + fix1);
                    txt_fix2.setText(getString(R.string.rl_next) + "0 KW X " + lt_130 + getString(R.string.nr_rs) + fix2);
                    txt_fix3.setText(getString(R.string.rl_next) + "0 KW X " + lt_195 + getString(R.string.nr_rs) + fix3);
                    txt_fix4.setText(getString(R.string.penalty) + (md - load) + " KW X " + lt_265 + getString(R.string.nr_rs) + fix4);
                } else {
                    // Only a load above 60 kW is handled inside this if; the else branch below
                    // takes loads between 40 and 60.
                    if (load <= 40 || load >= 60.001) {
                        // Load 70 with md 72: fix1 = 3600, fix2 = 2600, fix3 = 10 × 195 = 1950,
                        // fix4 = 2 × 265 = 530, so fix_chg = 8680.
                        if (load > 60) {
                            fix1 = 40 * lt_90;
                            fix2 = 20 * lt_130;
                            fix3 = (load - 60) * lt_195;
                            fix4 = (md - load) * lt_265;
                            fix_chg = fix1 + fix2 + fix3 + fix4;
                            md_cal = fix_chg;
                            txt_fix1.setText(getString(R.string.rl_irst) + "40 KW X " + lt_90 + getString(R.string.nr_rs) + fix1);
                            txt_fix2.setText(getString(R.string.rl_next) + "20 KW X " + lt_130 + getString(R.string.nr_rs) + fix2);
                            txt_fix3.setText(getString(R.string.rl_next) + (load - 60) + " KW X " + lt_195 + getString(R.string.nr_rs) + fix3);
                            txt_fix4.setText(getString(R.string.penalty) + (md - load) + " KW X " + lt_265 + getString(R.string.nr_rs) + fix4);
                            txt_md.setText(getString(R.string.fix_md_msg) + md + " MD");
                        }
                    } else {
                        // Load 50 with md 50: fix1 = 3600, fix2 = 130 × 10 = 1300, fix4 = 0, so
                        // fix_chg = 4900; fix3 stays 0.
                        fix1 = 40 * lt_90;
                        fix2 = lt_130 * (load - 40);
                        fix4 = (md - load) * lt_265;
                        fix_chg = fix1 + fix2 + fix3 + fix4;
                        md_cal = fix_chg;
                        txt_fix1.setText(getString(R.string.rl_irst) + "40 KW X " + lt_90 + getString(R.string.nr_rs) + fix1);
                        txt_fix2.setText(getString(R.string.rl_next) + (load - 40) + " KW X " + lt_130 + getString(R.string.nr_rs) + fix2);
                        txt_fix3.setText(getString(R.string.rl_next) + "0 KW X " + lt_195 + getString(R.string.nr_rs) + fix3);
                        txt_fix4.setText(getString(R.string.penalty) + (md - load) + " KW X " + lt_265 + getString(R.string.nr_rs) + fix4);
                    }
                }
                // In this md >= load case the shown demand is md, excess included.
                txt_md.setText(getString(R.string.fix_md_msg) + md + " MD");
            } else {
                // An md below md_85 bills md_85 instead, so a low reading cannot bring the fixed
                // charge below that floor. fix4 stays 0 because md is under load.
                if (md < md_85) {
                    // Load 20 gives md_85 = 17.0, so an md of 10 bills 17 × 90 = 1530.
                    if (md_85 < 40.001) {
                        fix1 = md_85 * lt_90;
                        fix_chg = fix1 + fix2 + fix3 + fix4;
                        md_cal = fix_chg;
                        txt_fix1.setText(getString(R.string.rl_irst) + md_85 + " KW X " + lt_90 + getString(R.string.nr_rs) + fix1);
                        txt_fix2.setText(getString(R.string.rl_next) + "0 KW X " + lt_130 + getString(R.string.nr_rs) + fix2);
                        txt_fix3.setText(getString(R.string.rl_next) + "0 KW X " + lt_195 + getString(R.string.nr_rs) + fix3);
                        txt_fix4.setText(getString(R.string.penalty) + "0 KW X " + lt_265 + getString(R.string.nr_rs) + fix4);
                    } else {
                        // Load 50 gives md_85 = 42.5, so an md of 30 bills 40 × 90 + 2.5 × 130 =
                        // 3600 + 325 = 3925.
                        if (md_85 > 40 && md_85 < 60.001) {
                            fix1 = 40 * lt_90;
                            fix2 = lt_130 * (md_85 - 40);
                            fix_chg = fix1 + fix2 + fix3 + fix4;
                            md_cal = fix_chg;
                            txt_fix1.setText(getString(R.string.rl_irst) + "40 KW X " + lt_90 + getString(R.string.nr_rs) + fix1);
                            txt_fix2.setText(getString(R.string.rl_next) + (md_85 - 40) + " KW X " + lt_130 + getString(R.string.nr_rs) + fix2);
                            txt_fix3.setText(getString(R.string.rl_next) + "0 KW X " + lt_195 + getString(R.string.nr_rs) + fix3);
                            txt_fix4.setText(getString(R.string.penalty) + "0 KW X " + lt_265 + getString(R.string.nr_rs) + fix4);
                        } else {
                            // Load 90 gives md_85 = 76.5: fix3 = 195 × 16.5 = 3217.5, and fix_chg
                            // = 3600 + 2600 + 3217.5 = 9417.5.
                            if (md_85 > 60) {
                                fix1 = 40 * lt_90;
                                fix2 = 20 * lt_130;
                                fix3 = lt_195 * (md_85 - 60);
                                fix_chg = fix1 + fix2 + fix3 + fix4;
                                md_cal = fix_chg;
                                txt_fix1.setText(getString(R.string.rl_irst) + "40 KW X " + lt_90 + getString(R.string.nr_rs) + fix1);
                                txt_fix2.setText(getString(R.string.rl_next) + "20 KW X " + lt_130 + getString(R.string.nr_rs) + fix2);
                                txt_fix3.setText(getString(R.string.rl_next) + (md_85 - 60) + " KW X " + lt_195 + getString(R.string.nr_rs) + fix3);
                                txt_fix4.setText(getString(R.string.penalty) + "0 KW X " + lt_265 + getString(R.string.nr_rs) + fix4);
                            }
                        }
                    }
                    // The shown demand is md_85, the amount the slabs were billed on, not the md
                    // reading.
                    txt_md.setText(getString(R.string.fix_md_msg) + md_85 + " MD");
                } else {
                    // An md at or above md_85 but below load is billed as md itself through the
                    // same slabs. For example, load 50 with md 45 gives 3600 + 130 × 5 = 4250.
                    if (md < 40.001) {
                        fix1 = md * lt_90;
                        fix_chg = fix1 + fix2 + fix3 + fix4;
                        md_cal = fix_chg;
                        txt_fix1.setText(getString(R.string.rl_irst) + md + " KW X " + lt_90 + getString(R.string.nr_rs) + fix1);
                        txt_fix2.setText(getString(R.string.rl_next) + "0 KW X " + lt_130 + getString(R.string.nr_rs) + fix2);
                        txt_fix3.setText(getString(R.string.rl_next) + "0 KW X " + lt_195 + getString(R.string.nr_rs) + fix3);
                        txt_fix4.setText(getString(R.string.penalty) + "0 KW X " + lt_265 + getString(R.string.nr_rs) + fix4);
                    } else {
                        if (md > 40 && md < 60.001) {
                            fix1 = 40 * lt_90;
                            fix2 = lt_130 * (md - 40);
                            fix_chg = fix1 + fix2 + fix3 + fix4;
                            md_cal = fix_chg;
                            txt_fix1.setText(getString(R.string.rl_irst) + "40 KW X " + lt_90 + getString(R.string.nr_rs) + fix1);
                            txt_fix2.setText(getString(R.string.rl_next) + (md - 40) + " KW X " + lt_130 + getString(R.string.nr_rs) + fix2);
                            txt_fix3.setText(getString(R.string.rl_next) + "0 KW X " + lt_195 + getString(R.string.nr_rs) + fix3);
                            txt_fix4.setText(getString(R.string.penalty) + "0 KW X " + lt_265 + getString(R.string.nr_rs) + fix4);
                        } else {
                            if (md > 60) {
                                fix1 = 40 * lt_90;
                                fix2 = 20 * lt_130;
                                fix3 = lt_195 * (md - 60);
                                fix_chg = fix1 + fix2 + fix3 + fix4;
                                md_cal = fix_chg;
                                txt_fix1.setText(getString(R.string.rl_irst) + "40 KW X " + lt_90 + getString(R.string.nr_rs) + fix1);
                                txt_fix2.setText(getString(R.string.rl_next) + "20 KW X " + lt_130 + getString(R.string.nr_rs) + fix2);
                                txt_fix3.setText(getString(R.string.rl_next) + (md - 60) + " KW X " + lt_195 + getString(R.string.nr_rs) + fix3);
                                txt_fix4.setText(getString(R.string.penalty) + "0 KW X " + lt_265 + getString(R.string.nr_rs) + fix4);
                            }
                        }
                    }
                    txt_md.setText(getString(R.string.fix_md_msg) + md + " MD");

                }
            }

            // Here the ed base includes rec_chg; the other categories have no reactive charge to
            // add.
            ed_cal = fix_chg + eng_chg + fuel_cal + rec_chg;
            if (unit == 0) {
                ed = 0;
            } else {
                // LTMD reads the index from "ed" and compares it as text, so "4" matches but "4.0"
                // does not. NRGP and TMP parse their index as a number instead.
                if (getIntent().getStringExtra("ed").equals("0")) {
                    ed = ed_cal * 0.25;
                    view_ed_rate.setText("25 %");
                }
                if (getIntent().getStringExtra("ed").equals("1")) {
                    ed = ed_cal * 0.20;
                    view_ed_rate.setText("20 %");
                }
                if (getIntent().getStringExtra("ed").equals("2")) {
                    ed = ed_cal * 0.15;
                    view_ed_rate.setText("15 %");
                }
                if (getIntent().getStringExtra("ed").equals("3")) {
                    ed = ed_cal * 0.10;
                    view_ed_rate.setText("10 %");
                }
                if (getIntent().getStringExtra("ed").equals("4")) {
                    ed = ed_cal * 0.075;
                    view_ed_rate.setText("7.5 %");
                }
                if (getIntent().getStringExtra("ed").equals("5")) {
                    ed = ed_cal * 0.05;
                    view_ed_rate.setText("5 %");
                }
                if (getIntent().getStringExtra("ed").equals("6")) {
                    ed = 0;
                    view_ed_rate.setText("0 %");
                }
            }
            // The same sum as ed_cal + ed, written out term by term.
            tot_amt = ed + fix_chg + eng_chg + rec_chg + fuel_cal;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            // LTMD is the only category that fills view_reactive_cal.
            view_reactive_cal.setText(new DecimalFormat("0.00").format(rec_chg));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));

            txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(lt_4_60) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(fuel / 100) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(fuel_cal));
            // kvarh is shown with no decimals, so 123.6 reads 124 while rec_chg uses 123.6.
            txt_reactive.setText("- " + new DecimalFormat("0").format(kvarh) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(lt_0_10) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(rec_chg));
            txt_ed.setText(getString(R.string.total_1_5) + new DecimalFormat("0.00").format(ed_cal) + " X " + view_ed_rate.getText() + " = " + new DecimalFormat("0.00").format(ed));

        }
        // A2 has a fixed charge on load, shown in HP, and a flat energy rate, with no fuel,
        // reactive or ed charge. The ed row, its rate and its separator are hidden.
        if (cat.equals("A2 (AG)") || cat.equals("A2 - ખેતીવાડી (એજી)")) {
            coma_ed.setVisibility(View.GONE);
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            view_ed_rate.setVisibility(View.GONE);
            view_ed_rate1.setVisibility(View.GONE);
            lnr_ed.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);

            // For A2 and A3, a dur of "0" means two months and doubles the fixed charge; any other
            // value is one month. For example, 5 HP over two months gives 10 × ag_20.
            if (getIntent().getStringExtra("dur").equals("0")) {
                fix_chg = load * ag_20;
                fix_chg = fix_chg * 2;
                view_bill_month.setText(getString(R.string.msg_2month));
                // The rate in this text comes from the raw ag_20 string resource, while the sum
                // uses its parsed int.
                txt_fix1.setText("- ( " + load + " HP X " + getString(R.string.ag_20) + getString(R.string.ag_rsper) + ") X 2 = " + fix_chg);
            } else {
                fix_chg = load * ag_20;
                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- " + load + " HP X " + getString(R.string.ag_20) + getString(R.string.ag_rsper) + " = " + fix_chg);
            }
            eng_chg = unit * ag_0_60;
            // tot_amt is just the fixed plus the energy charge; fuel_cal and ed stay 0 and are
            // never shown for this category.
            tot_amt = fix_chg + eng_chg;
            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));
            txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ag_0_60) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));

            txt_fuel.setText("- " + cat + getString(R.string.nofuel));
            txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
            txt_ed.setText("- " + cat + getString(R.string.noed));

        }
        // A3 runs the same steps as A2, except that energy is billed at ag_0_80.
        if (cat.equals("A3 (AG)") || cat.equals("A3 - ખેતીવાડી (એજી)")) {
            coma_ed.setVisibility(View.GONE);

            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            view_ed_rate.setVisibility(View.GONE);
            view_ed_rate1.setVisibility(View.GONE);
            lnr_ed.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);

            if (getIntent().getStringExtra("dur").equals("0")) {
                fix_chg = load * ag_20;
                fix_chg = fix_chg * 2;
                view_bill_month.setText(getString(R.string.msg_2month));
                txt_fix1.setText("- ( " + load + " HP X " + getString(R.string.ag_20) + getString(R.string.ag_rsper) + ") X 2 = " + fix_chg);
            } else {
                fix_chg = load * ag_20;
                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- " + load + " HP X " + getString(R.string.ag_20) + getString(R.string.ag_rsper) + " = " + fix_chg);
            }
            eng_chg = unit * ag_0_80;
            tot_amt = fix_chg + eng_chg;
            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));
            txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ag_0_80) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));

            txt_fuel.setText("- " + cat + getString(R.string.nofuel));
            txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
            txt_ed.setText("- " + cat + getString(R.string.noed));

        }
        // A5 has no fixed charge: the total shown is eng_chg alone, and view_fix keeps its layout
        // text.
        if (cat.equals("A5 (AG)") || cat.equals("A5 - ખેતીવાડી (એજી)")) {
            coma_ed.setVisibility(View.GONE);

            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            view_ed_rate.setVisibility(View.GONE);
            view_ed_rate1.setVisibility(View.GONE);
            lnr_ed.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);


            eng_chg = unit * ag_0_60;
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_total.setText(new DecimalFormat("0.00").format(eng_chg));

            txt_fix1.setText("- " + cat + getString(R.string.nofix));
            txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(ag_0_60) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));

            txt_fuel.setText("- " + cat + getString(R.string.nofuel));
            txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
            txt_ed.setText("- " + cat + getString(R.string.noed));

        }

        // GLP, GLP.SL and GLP.SP follow one pattern, each with its own rates. They have a flat
        // fixed charge for one or two months that does not depend on load, a single energy rate,
        // fuel, and an ed percentage read from "edd".
        if (cat.equals("GLP") || cat.equals("GLP - ટ્રસ્ટ લાઈટીંગ")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);
            fuel = Double.parseDouble(getIntent().getStringExtra("fuel"));

            // Only the two two-month labels select glp_140; any other dur gets glp_70.
            if (getIntent().getStringExtra("dur").equals("2 Month Bill") || getIntent().getStringExtra("dur").equals("2 મહિના")) {
                fix_chg = glp_140;
                view_bill_month.setText(getString(R.string.msg_2month));
                // load appears only in the text; the amount shown is the flat fix_chg.
                txt_fix1.setText("- " + load + getString(R.string.total_fix) + new DecimalFormat("0.00").format(fix_chg));
            } else {
                fix_chg = glp_70;
                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- " + load + getString(R.string.total_fix) + new DecimalFormat("0.00").format(fix_chg));

            }
            eng_chg = unit * glp_3_90;
            fuel_cal = (unit * fuel) / 100;
            ed_cal = fix_chg + eng_chg + fuel_cal;
            if (unit == 0) {
                ed = 0;
            } else {
                // edd carries the percent label itself, "0 %" to "25 %", matched exactly. Any
                // other text leaves ed at 0 and the rate showing "-".
                if (getIntent().getStringExtra("edd").equals("0 %")) {
                    ed = 0;
                    view_ed_rate.setText("0 %");
                }
                if (getIntent().getStringExtra("edd").equals("5 %")) {
                    ed = ed_cal * 0.05;
                    view_ed_rate.setText("5 %");
                }
                if (getIntent().getStringExtra("edd").equals("7.5 %")) {
                    ed = ed_cal * 0.075;
                    view_ed_rate.setText("7.5 %");
                }
                if (getIntent().getStringExtra("edd").equals("10 %")) {
                    ed = ed_cal * 0.10;
                    view_ed_rate.setText("10 %");
                }
                if (getIntent().getStringExtra("edd").equals("15 %")) {
                    ed = ed_cal * 0.15;
                    view_ed_rate.setText("15 %");
                }
                if (getIntent().getStringExtra("edd").equals("20 %")) {
                    ed = ed_cal * 0.20;
                    view_ed_rate.setText("20 %");
                }
                if (getIntent().getStringExtra("edd").equals("25 %")) {
                    ed = ed_cal * 0.25;
                    view_ed_rate.setText("25 %");
                }
            }
            tot_amt = fix_chg + eng_chg + fuel_cal + ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));
            txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(glp_3_90) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(fuel / 100) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(fuel_cal));

            txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
            txt_ed.setText(getString(R.string.total_1_5) + new DecimalFormat("0.00").format(ed_cal) + " X " + view_ed_rate.getText() + " = " + new DecimalFormat("0.00").format(ed));
        }

        // GLP.SL runs the same steps as GLP, with the glpsl_ rates.
        if (cat.equals("GLP.SL") || cat.equals("GLP.SL - સ્ટ્રીટ લાઈટિંગ")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);
            fuel = Double.parseDouble(getIntent().getStringExtra("fuel"));
            if (getIntent().getStringExtra("dur").equals("2 Month Bill") || getIntent().getStringExtra("dur").equals("2 મહિના")) {
                fix_chg = glpsl_140;
                view_bill_month.setText(getString(R.string.msg_2month));
                txt_fix1.setText("- " + load + getString(R.string.total_fix) + new DecimalFormat("0.00").format(fix_chg));

            } else {
                fix_chg = glpsl_70;
                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- " + load + getString(R.string.total_fix) + new DecimalFormat("0.00").format(fix_chg));

            }
            eng_chg = unit * glpsl_3_90;
            fuel_cal = (unit * fuel) / 100;
            ed_cal = fix_chg + eng_chg + fuel_cal;
            if (unit == 0) {
                ed = 0;
            } else {
                if (getIntent().getStringExtra("edd").equals("0 %")) {
                    ed = 0;
                    view_ed_rate.setText("0 %");
                }
                if (getIntent().getStringExtra("edd").equals("5 %")) {
                    ed = ed_cal * 0.05;
                    view_ed_rate.setText("5 %");
                }
                if (getIntent().getStringExtra("edd").equals("7.5 %")) {
                    ed = ed_cal * 0.075;
                    view_ed_rate.setText("7.5 %");
                }
                if (getIntent().getStringExtra("edd").equals("10 %")) {
                    ed = ed_cal * 0.10;
                    view_ed_rate.setText("10 %");
                }
                if (getIntent().getStringExtra("edd").equals("15 %")) {
                    ed = ed_cal * 0.15;
                    view_ed_rate.setText("15 %");
                }
                if (getIntent().getStringExtra("edd").equals("20 %")) {
                    ed = ed_cal * 0.20;
                    view_ed_rate.setText("20 %");
                }
                if (getIntent().getStringExtra("edd").equals("25 %")) {
                    ed = ed_cal * 0.25;
                    view_ed_rate.setText("25 %");
                }
            }
            tot_amt = fix_chg + eng_chg + fuel_cal + ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));
            txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(glpsl_3_90) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(fuel / 100) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(fuel_cal));

            txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
            txt_ed.setText(getString(R.string.total_1_5) + new DecimalFormat("0.00").format(ed_cal) + " X " + view_ed_rate.getText() + " = " + new DecimalFormat("0.00").format(ed));

        }
        // GLP.SP runs the same steps as GLP, with the glpsp_ rates.
        if (cat.equals("GLP.SP") || cat.equals("GLP.SP - પ્રાઇવેટ લાઈટિંગ")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);
            fuel = Double.parseDouble(getIntent().getStringExtra("fuel"));
            if (getIntent().getStringExtra("dur").equals("2 Month Bill") || getIntent().getStringExtra("dur").equals("2 મહિના")) {
                fix_chg = glpsp_140;
                view_bill_month.setText(getString(R.string.msg_2month));
                txt_fix1.setText("- " + load + getString(R.string.total_fix) + new DecimalFormat("0.00").format(fix_chg));

            } else {
                fix_chg = glpsp_70;
                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- " + load + getString(R.string.total_fix) + new DecimalFormat("0.00").format(fix_chg));

            }
            eng_chg = unit * glpsp_3_90;
            fuel_cal = (unit * fuel) / 100;
            ed_cal = fix_chg + eng_chg + fuel_cal;
            if (unit == 0) {
                ed = 0;
            } else {
                if (getIntent().getStringExtra("edd").equals("0 %")) {
                    ed = 0;
                    view_ed_rate.setText("0 %");
                }
                if (getIntent().getStringExtra("edd").equals("5 %")) {
                    ed = ed_cal * 0.05;
                    view_ed_rate.setText("5 %");
                }
                if (getIntent().getStringExtra("edd").equals("7.5 %")) {
                    ed = ed_cal * 0.075;
                    view_ed_rate.setText("7.5 %");
                }
                if (getIntent().getStringExtra("edd").equals("10 %")) {
                    ed = ed_cal * 0.10;
                    view_ed_rate.setText("10 %");
                }
                if (getIntent().getStringExtra("edd").equals("15 %")) {
                    ed = ed_cal * 0.15;
                    view_ed_rate.setText("15 %");
                }
                if (getIntent().getStringExtra("edd").equals("20 %")) {
                    ed = ed_cal * 0.20;
                    view_ed_rate.setText("20 %");
                }
                if (getIntent().getStringExtra("edd").equals("25 %")) {
                    ed = ed_cal * 0.25;
                    view_ed_rate.setText("25 %");
                }
            }
            tot_amt = fix_chg + eng_chg + fuel_cal + ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));
            txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(glpsp_3_90) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(fuel / 100) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(fuel_cal));

            txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
            txt_ed.setText(getString(R.string.total_1_5) + new DecimalFormat("0.00").format(ed_cal) + " X " + view_ed_rate.getText() + " = " + new DecimalFormat("0.00").format(ed));


        }
        // TMP bills the fixed charge per day as days × tmp_15 × load, so 10 days at 2 kW gives 20
        // × tmp_15. Energy is flat at tmp_4_65, plus fuel and the index-based ed.
        if (cat.equals("TMP") || cat.equals("TMP - ટેમ્પરરી")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            no_ofdays.setVisibility(View.VISIBLE);
            no_ofdays1.setVisibility(View.VISIBLE);
            coma3.setVisibility(View.VISIBLE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);
            // The "no" extra is the day count. It is parsed twice, once here for the breakdown
            // text and once inside fix_chg, and a non-numeric value throws.
            double bi_days = Double.parseDouble(getIntent().getStringExtra("no"));
            fuel = Double.parseDouble(getIntent().getStringExtra("fuel"));
            fix_chg = (Double.parseDouble(getIntent().getStringExtra("no"))) * tmp_15 * load;
            eng_chg = unit * tmp_4_65;
            fuel_cal = (unit * fuel) / 100;

            ed_cal = fix_chg + eng_chg + fuel_cal;
            if (unit == 0) {
                ed = 0;
            } else {
                if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 0) {
                    ed = ed_cal * 0.25;
                    view_ed_rate.setText("25 %");
                }
                if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 1) {
                    ed = ed_cal * 0.20;
                    view_ed_rate.setText("20 %");
                }
                if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 2) {
                    ed = ed_cal * 0.15;
                    view_ed_rate.setText("15 %");
                }
                if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 3) {
                    ed = ed_cal * 0.10;
                    view_ed_rate.setText("10 %");
                }
                if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 4) {
                    ed = ed_cal * 0.075;
                    view_ed_rate.setText("7.5 %");
                }
                if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 5) {
                    ed = ed_cal * 0.05;
                    view_ed_rate.setText("5 %");
                }
                if (Double.parseDouble(getIntent().getStringExtra("ed_rate")) == 6) {
                    ed = 0;
                    view_ed_rate.setText("0 %");
                }
            }
            // ed_cal already holds fixed plus energy plus fuel, so this total equals the one the
            // other categories compute.
            tot_amt = ed_cal + ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));
            view_reactive1.setText(getString(R.string.numberofdays));
            // The raw "no" text is shown as given, while the breakdown line formats the parsed day
            // count with no decimals.
            no_ofdays1.setText(getIntent().getStringExtra("no"));
            txt_fix1.setText("- ( " + new DecimalFormat("0").format(bi_days) + getString(R.string.days) + getString(R.string.tmp_15) + getString(R.string.tmp_rs) + " ) X " + load + getString(R.string.tmp_load) + new DecimalFormat("0.00").format(fix_chg));

            txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(tmp_4_65) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(fuel / 100) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(fuel_cal));

            txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
            txt_ed.setText(getString(R.string.total_1_5) + new DecimalFormat("0.00").format(ed_cal) + " X " + view_ed_rate.getText() + " = " + new DecimalFormat("0.00").format(ed));

        }
        // WW.GP has no fixed charge and no ed. fix_chg and ed are never assigned on this path, so
        // they keep their initial 0 and the total is energy plus fuel, and view_ed shows a literal
        // 0.00.
        if (cat.equals("WW.GP") || cat.equals("WW.GP - વૉટર વર્કસ ગ્રામ પંચાયત")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);
            fuel = Double.parseDouble(getIntent().getStringExtra("fuel"));
            eng_chg = unit * wwgp_rate;
            fuel_cal = (unit * fuel) / 100;
            tot_amt = fix_chg + eng_chg + fuel_cal + ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(0L));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));

            txt_fix1.setText("- " + cat + getString(R.string.nofix));
            txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(wwgp_rate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(fuel / 100) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(fuel_cal));

            txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
            txt_ed.setText("- " + cat + getString(R.string.noed));

        }
        // WW.PR charges load × wwpr_fix per month, doubled for the two-month labels. It adds
        // energy at wwpr_rate, fuel, and an ed percent taken from "edd".
        if (cat.equals("WW.PR") || cat.equals("WW.PR - વૉટર વર્કસ પ્રાઇવેટ")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);
            fuel = Double.parseDouble(getIntent().getStringExtra("fuel"));
            if (getIntent().getStringExtra("dur").equals("2 Month Bill") || getIntent().getStringExtra("dur").equals("2 મહિના")) {
                fix_chg = load * wwpr_fix;
                fix_chg = fix_chg * 2;
                view_bill_month.setText(getString(R.string.msg_2month));
                txt_fix1.setText("- ( " + load + " KW X " + wwpr_fix + getString(R.string.tmp_rs) + " ) X 2 = " + fix_chg);
            } else {
                fix_chg = load * wwpr_fix;
                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- " + load + " KW X " + wwpr_fix + getString(R.string.tmp_rs) + " = " + fix_chg);
            }
            eng_chg = unit * wwpr_rate;
            fuel_cal = (unit * fuel) / 100;
            ed_cal = fix_chg + eng_chg + fuel_cal;
            if (unit == 0) {
                ed = 0;
            } else {
                if (getIntent().getStringExtra("edd").equals("0 %")) {
                    ed = 0;
                    view_ed_rate.setText("0 %");
                }
                if (getIntent().getStringExtra("edd").equals("5 %")) {
                    ed = ed_cal * 0.05;
                    view_ed_rate.setText("5 %");
                }
                if (getIntent().getStringExtra("edd").equals("7.5 %")) {
                    ed = ed_cal * 0.075;
                    view_ed_rate.setText("7.5 %");
                }
                if (getIntent().getStringExtra("edd").equals("10 %")) {
                    ed = ed_cal * 0.10;
                    view_ed_rate.setText("10 %");
                }
                if (getIntent().getStringExtra("edd").equals("15 %")) {
                    ed = ed_cal * 0.15;
                    view_ed_rate.setText("15 %");
                }
                if (getIntent().getStringExtra("edd").equals("20 %")) {
                    ed = ed_cal * 0.20;
                    view_ed_rate.setText("20 %");
                }
                if (getIntent().getStringExtra("edd").equals("25 %")) {
                    ed = ed_cal * 0.25;
                    view_ed_rate.setText("25 %");
                }
            }
            tot_amt = fix_chg + eng_chg + fuel_cal + ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));
            txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(wwpr_rate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(fuel / 100) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(fuel_cal));

            txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
            txt_ed.setText(getString(R.string.total_1_5) + new DecimalFormat("0.00").format(ed_cal) + " X " + view_ed_rate.getText() + " = " + new DecimalFormat("0.00").format(ed));

        }

        // WW.MU has a load-based fixed charge like WW.PR but no ed. ed is not assigned here, so it
        // stays 0 and view_ed shows 0.00.
        if (cat.equals("WW.MU") || cat.equals("WW.MU - વૉટર વર્કસ મ્યુન્સીપલ કોર્પોરેશન")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);
            fuel = Double.parseDouble(getIntent().getStringExtra("fuel"));
            if (getIntent().getStringExtra("dur").equals("2 Month Bill") || getIntent().getStringExtra("dur").equals("2 મહિના")) {
                fix_chg = load * wwmu_fix;
                fix_chg = fix_chg * 2;
                view_bill_month.setText(getString(R.string.msg_2month));
                txt_fix1.setText("- ( " + load + " KW X " + wwmu_fix + getString(R.string.tmp_rs) + " ) X 2 = " + fix_chg);
            } else {
                fix_chg = load * wwmu_fix;
                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- " + load + " KW X " + wwmu_fix + getString(R.string.tmp_rs) + " = " + fix_chg);
            }
            eng_chg = unit * wwmu_rate;
            fuel_cal = (unit * fuel) / 100;
            tot_amt = fix_chg + eng_chg + fuel_cal + ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(0L));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));
            txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(wwmu_rate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(fuel / 100) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(fuel_cal));

            txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
            txt_ed.setText("- " + cat + getString(R.string.noed));

        }

        // WW.NP follows WW.GP with wwnp_rate: no fixed charge and no ed, so the total is energy
        // plus fuel.
        if (cat.equals("WW.NP") || cat.equals("WW.NP - વૉટર વર્કસ નગરપાલિકા")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);
            fuel = Double.parseDouble(getIntent().getStringExtra("fuel"));

            eng_chg = unit * wwnp_rate;
            fuel_cal = (unit * fuel) / 100;
            tot_amt = fix_chg + eng_chg + fuel_cal + ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(0L));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));

            txt_fix1.setText("- " + cat + getString(R.string.nofix));
            txt_eng.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(wwnp_rate) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- " + new DecimalFormat("0").format(unit) + getString(R.string.rl_unit) + new DecimalFormat("0.00").format(fuel / 100) + getString(R.string.rl_rsper) + new DecimalFormat("0.00").format(fuel_cal));

            txt_reactive.setText("- " + cat + getString(R.string.total_reactive));
            txt_ed.setText("- " + cat + getString(R.string.noed));

        }
    }

    /**
     * Charges units at rate, adds the amount to eng_chg and a line to lines, and gives back the
     * units charged.
     */
    private double energySlab(double units, double rate, StringBuilder lines) {
        // Only a positive amount adds to eng_chg and writes a line, so an empty or used-up slab
        // leaves nothing in the breakdown. Returning max(units, 0) means a non-positive request
        // takes nothing off the caller's remainder.
        if (units > 0) {
            eng_chg += units * rate;
            lines.append("- ").append(new DecimalFormat("0").format(units)).append(getString(R.string.rl_unit))
                    .append(new DecimalFormat("0.00").format(rate)).append(getString(R.string.rl_rsper))
                    .append(new DecimalFormat("0.00").format(units * rate)).append("\n");
        }
        return Math.max(units, 0);
    }

    /**
     * Defers to the default back handling; the toolbar back image calls this method too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets the JVM default locale, then pushes a fresh Configuration holding only that locale into
     * the base context's resources. Later getString calls and layout inflation then resolve in
     * that language.
     */
    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }

    /**
     * Reads the language code saved under "lang" in the private "Language" preferences, falling
     * back to "en" when none is stored, and applies it through setLocale.
     */
    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Language",
                Activity.MODE_PRIVATE);
        String language = prefs.getString("lang", "en");
        setLocale(language);
    }

}
