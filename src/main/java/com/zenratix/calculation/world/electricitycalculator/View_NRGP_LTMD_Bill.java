/*
 * Builds and shows an itemized electricity bill for one tariff category, using values passed in
 * the launching Intent. onCreate first restores the saved language, inflates the layout and
 * attaches ads. It then reads the category, load and units, parses the tariff rates from string
 * resources, and runs only the block whose category test matches cat. Each block fills shared
 * double fields for the fixed, energy, fuel, reactive and duty charges. It writes two-decimal
 * totals into the summary views and the arithmetic into detail rows, which a button shows and
 * hides as a group. The figures are computed only inside onCreate.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.Context;
import android.content.Intent;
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
 * Activity that computes the bill from Intent extras and rates held in string resources. Instance
 * fields carry the intermediate charges, so the steps of a category block and the detail texts
 * built after them all read one shared set of values.
 */
public class View_NRGP_LTMD_Bill extends AppCompatActivity {
    /**
     * view_* fields show the summary figures, formatted to two decimals. txt_* fields show each
     * charge's working in the expandable detail rows, usually with raw double concatenation.
     */
    TextView view_cat,view_load,view_unit,view_energy,view_reactive,view_reactive_cal,view_fuel,view_ed_rate,view_ed_rate1,view_ed,view_total,view_fix,view_md,view_md1,textName,txt_eng,txt_fuel,txt_reactive,txt_md;
    /**
     * Labels that only some categories show. The no_ofdays pair and coma3 appear only for TMP, and
     * coma1 and coma2 appear only for LTMD. All of them start hidden in onCreate.
     */
    TextView view_bill_month,no_ofdays,no_ofdays1,view_reactive1,coma1,coma2,coma3,coma_ed;
    /**
     * Containers for the detail rows. lnr_fix, lnr_eng, lnr_fuel, lnr_reactive and lnr_ed start
     * GONE, and the details button flips all five together.
     */
    LinearLayout lnr_eng,lnr_fix,lnr_fuel,lnr_reactive,lnr_ed,lnr_viewed;

    Button details;
    /**
     * Fixed-charge slab lines. txt_fix1 to txt_fix3 hold up to three rate slabs, and txt_fix4
     * holds the LTMD line for demand above contract load. Every category except LTMD hides
     * txt_fix4, and all except NRGP and LTMD also hide txt_fix2 and txt_fix3.
     */
    TextView txt_fix1,txt_fix2,txt_fix3,txt_fix4;


    /**
     * cat decides which calculation block runs and which title is shown, so its exact text
     * matters. It must equal either a category code or that category's localized label.
     */
    private String  comp="", cat="", ed_rate="",srt_md="";
    /**
     * Working amounts shared by the steps of the one block that runs. They start at zero, so any
     * charge a block never assigns adds zero to the sums. Examples are fix2 to fix4 for an LTMD
     * load of 40 kW or less, and fix_chg and ed for WW.GP and WW.NP.
     */
    private double load = 0, fuel = 0, unit = 0, reactive = 0,fix_chg=0,eng_chg=0,fuel_cal=0,ed=0,ed_cal=0,tot_amt=0,load_cal=0,kvarh=0,md=0,md_85=0,rec_chg=0,fix1=0,fix2=0,fix3=0,fix4=0;
    /**
     * Every LTMD branch sets this to the computed fixed charge, so it always equals fix_chg after
     * that block. No other category writes it.
     */
    public double md_cal = 0;
    /**
     * Rates parsed from string resources early in onCreate, before any category block reads them.
     * A resource that is not a valid decimal number throws NumberFormatException there, and no
     * bill is shown.
     */
    private double nr_4_35,nr_4_65,lt_4_60,lt_0_10,ag_0_60,ag_0_80,wwgp_rate;
    private double glp_3_90,glpsl_3_90,glpsp_3_90, tmp_4_65, wwpr_rate, wwmu_rate, wwnp_rate;
    /**
     * The resource-backed members are parsed in onCreate. The nr_* and lt_* values are fixed here.
     * NRGP bills the first nr_10 kW at nr_50 and the rest at nr_85. LTMD bills the first 40 kW at
     * lt_90, the next 20 at lt_130, anything beyond 60 at lt_195, and demand above contract load
     * at lt_265.
     */
    private int glp_70,glp_140,glpsl_70,glpsl_140,glpsp_70,glpsp_140, tmp_15,wwpr_fix,wwmu_fix,ag_20,nr_50=50,nr_85=85,nr_10=10,lt_90=90,lt_130=130,lt_195=195,lt_265=265;
    TextView txt_ed;
    String adsother="";
    final Fuel_Rate adType=new Fuel_Rate();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before setContentView. That way the inflated layout and
        // every later getString call, including the rate and label strings, resolve against that
        // locale.
        loadLocale();
        setContentView(R.layout.activity_view__nrgp__ltmd__bill);
        // Ads go into the two placeholder containers before the bill views are filled. nativeLay
        // receives the banner and nativeLay1 the native ad view.
        GoogleAds.getInstance().admobBanner(View_NRGP_LTMD_Bill.this, findViewById(R.id.nativeLay));
        GoogleAds.getInstance().addNativeView(View_NRGP_LTMD_Bill.this, findViewById(R.id.nativeLay1));

        SystemConfiguration.setStatusBarColor(this, R.color.theam, SystemConfiguration.IconColor.ICON_LIGHT);

        // The back arrow goes through onBackPressed, so it closes the screen the same way the
        // system back action does.
        findViewById(R.id.imgBack).setOnClickListener(view -> {
            onBackPressed();
        });

        textName=findViewById(R.id.textName);

        details = findViewById(R.id.btn_details);
        lnr_fix = findViewById(R.id.lnr_fix);
        lnr_eng = findViewById(R.id.lnr_eng);
        lnr_fuel = findViewById(R.id.lnr_fuel);
        lnr_reactive = findViewById(R.id.lnr_reactive);
        lnr_ed = findViewById(R.id.lnr_ed);

        // The button starts in its "show" state to match the hidden rows below. The click handler
        // decides by lnr_fix's visibility, so this label and that row's initial state must stay in
        // step.
        details.setText(R.string.show_details);

        // All five detail rows start hidden. Some categories hide lnr_ed again in their own block,
        // but a later toggle sets it visible with the rest.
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

        no_ofdays=findViewById(R.id.no_ofdays);
        no_ofdays1=findViewById(R.id.no_ofdays1);

        coma3=findViewById(R.id.coma3);

        // The day-count pair and coma3 are hidden by default. Only the TMP block makes them
        // visible.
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

        coma1=findViewById(R.id.coma1);
        coma2=findViewById(R.id.coma2);

        coma_ed=findViewById(R.id.coma_ed);

        // coma1 and coma2 are hidden by default. The LTMD block shows them next to the reactive
        // and demand readings.
        coma1.setVisibility(View.GONE);
        coma2.setVisibility(View.GONE);

        view_fix = findViewById(R.id.view_fix);
        view_energy = findViewById(R.id.view_energy);
        view_reactive_cal = findViewById(R.id.view_reactive_cal);
        view_fuel = findViewById(R.id.view_fuel);
        view_ed = findViewById(R.id.view_ed);
        view_total = findViewById(R.id.view_total);

        Intent i = getIntent();

        comp = i.getStringExtra("comp");
        // cat must be present, because every category test below calls equals on it, and a null
        // throws NullPointerException. If cat matches no category, only the generic labels set
        // before the blocks are shown.
        cat = i.getStringExtra("cat");

        // load and unit are required for every category. Double.parseDouble throws
        // NullPointerException when the extra is missing and NumberFormatException on text such as
        // "12kW".
        load = Double.parseDouble(i.getStringExtra("load"));
        unit = Double.parseDouble(i.getStringExtra("unit"));

        view_cat.setText(cat);

        // String.valueOf keeps the decimal point, so a load of 5 shows as "5.0" followed by the kW
        // label.
        view_load.setText(String.valueOf(load).concat(" "+getString(R.string.view_kw)));
        // The cast to long drops the fraction for display only. 123.7 units shows as 123, while
        // the charges below still use 123.7.
        view_unit.setText(String.valueOf((long) unit).concat(" "+getString(R.string.unit)));
        // These "-" placeholders stay for categories that never set a duty rate or reactive
        // reading. They also stay on a zero-unit bill, because the duty branches only write the
        // rate label when unit is non-zero.
        view_ed_rate.setText("-");
        view_reactive.setText("-");

        // Parsed once here. Every category block reads these fields rather than the resources.
        nr_4_35=Double.parseDouble(getString(R.string.nr_4_35));
        nr_4_65=Double.parseDouble(getString(R.string.nr_4_65));

        lt_4_60=Double.parseDouble(getString(R.string.lt_4_60));
        lt_0_10=Double.parseDouble(getString(R.string.lt_0_10));

        ag_0_60=Double.parseDouble(getString(R.string.ag_0_60));
        ag_0_80=Double.parseDouble(getString(R.string.ag_0_80));

        ag_20=Integer.parseInt(getString(R.string.ag_20));

        glp_3_90=Double.parseDouble(getString(R.string.glp_3_90));
        glp_70=Integer.parseInt(getString(R.string.glp_70));
        glp_140=Integer.parseInt(getString(R.string.glp_140));

        glpsl_3_90=Double.parseDouble(getString(R.string.glpsl_3_90));
        glpsl_70=Integer.parseInt(getString(R.string.glpsl_70));
        glpsl_140=Integer.parseInt(getString(R.string.glpsl_140));

        glpsp_3_90=Double.parseDouble(getString(R.string.glpsp_3_90));
        glpsp_70=Integer.parseInt(getString(R.string.glpsp_70));
        glpsp_140=Integer.parseInt(getString(R.string.glpsp_140));

        tmp_4_65=Double.parseDouble(getString(R.string.tmp_4_65));
        tmp_15=Integer.parseInt(getString(R.string.tmp_15));

        wwgp_rate=Double.parseDouble(getString(R.string.wwgp_rate));
        wwpr_rate=Double.parseDouble(getString(R.string.wwpr_rate));
        wwpr_fix=Integer.parseInt(getString(R.string.wwpr_fix));
        wwmu_rate=Double.parseDouble(getString(R.string.wwmu_rate));
        wwmu_fix=Integer.parseInt(getString(R.string.wwmu_fix));
        wwnp_rate=Double.parseDouble(getString(R.string.wwnp_rate));

        // Default billing-period label. LTMD and TMP always show one month. Other categories
        // compare "dur" to the two one-month labels, so "dur" must be present for them or equals
        // throws. NRGP, A2, A3 and A5 pass short codes such as "0" or "1" in "dur", so they fall
        // to the two-month text here and then overwrite it in their own block.
        if(cat.equals("LTMD") || cat.equals("LTMD - એલ.ટી.એમ.ડી.")){
            view_bill_month.setText(getString(R.string.msg_1month));
        }
        else  if(cat.equals("TMP") || cat.equals("TMP - ટેમ્પરરી")){
            view_bill_month.setText(getString(R.string.msg_1month));
        }
        else {
            if(i.getStringExtra("dur").equals("1 Month Bill") || i.getStringExtra("dur").equals("1 મહિનો")){
                view_bill_month.setText(getString(R.string.msg_1month));
            }
            else{
                view_bill_month.setText(getString(R.string.msg_2month));
            }
        }

        // Each title test matches cat against a category code or its localized label. The strings
        // all differ, so at most one title is set. With an unknown cat the title keeps its layout
        // default.
        if(cat.equals("NRGP") || cat.equals("NRGP - એન.આર.જી.પી.")){
            textName.setText(getString(R.string.tital_nrgp));
        }

        if(cat.equals("LTMD") || cat.equals("LTMD - એલ.ટી.એમ.ડી.")){
            textName.setText(getString(R.string.tital_ltmd));
        }

        if(cat.equals("GLP") || cat.equals("GLP - ટ્રસ્ટ લાઈટીંગ")){
            textName.setText(getString(R.string.tital_glp));
        }

        if(cat.equals("GLP.SL") || cat.equals("GLP.SL - સ્ટ્રીટ લાઈટિંગ")){
            textName.setText(getString(R.string.tital_glp_sl));
        }

        if(cat.equals("GLP.SP") || cat.equals("GLP.SP - પ્રાઇવેટ લાઈટિંગ")){
            textName.setText(getString(R.string.tital_glp_sp));
        }

        if(cat.equals("TMP") || cat.equals("TMP - ટેમ્પરરી")){
            textName.setText(getString(R.string.tital_tmp));
        }

        if(cat.equals("A2 (AG)") || cat.equals("A2 - ખેતીવાડી (એજી)")){
            textName.setText(getString(R.string.tital_a2));
        }

        if(cat.equals("A3 (AG)") || cat.equals("A3 - ખેતીવાડી (એજી)")){
            textName.setText(getString(R.string.tital_a3));
        }

        if(cat.equals("A5 (AG)") || cat.equals("A5 - ખેતીવાડી (એજી)")){
            textName.setText(getString(R.string.tital_a5));
        }

        if(cat.equals("WW.GP") || cat.equals("WW.GP - વૉટર વર્કસ ગ્રામ પંચાયત")){
            textName.setText(getString(R.string.tital_wwgp));
        }

        if(cat.equals("WW.PR") || cat.equals("WW.PR - વૉટર વર્કસ પ્રાઇવેટ")){
            textName.setText(getString(R.string.tital_wwpr));
        }

        if(cat.equals("WW.MU") || cat.equals("WW.MU - વૉટર વર્કસ મ્યુન્સીપલ કોર્પોરેશન")){
            textName.setText(getString(R.string.tital_wwmu));
        }

        if(cat.equals("WW.NP") || cat.equals("WW.NP - વૉટર વર્કસ નગરપાલિકા")){
            textName.setText(getString(R.string.tital_wwnp));
        }

        // The toggle decides by lnr_fix alone. If that row is GONE, all five rows are shown and
        // the label becomes "hide details". Otherwise all five are hidden and the label returns to
        // "show details".
        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lnr_fix.getVisibility() == View.GONE){
                    details.setText(R.string.hide_details);
                    lnr_fix.setVisibility(View.VISIBLE);
                    lnr_eng.setVisibility(View.VISIBLE);
                    lnr_reactive.setVisibility(View.VISIBLE);
                    lnr_fuel.setVisibility(View.VISIBLE);
                    lnr_ed.setVisibility(View.VISIBLE);
                }
                else{
                    details.setText(R.string.show_details);
                    lnr_fix.setVisibility(View.GONE);
                    lnr_eng.setVisibility(View.GONE);
                    lnr_reactive.setVisibility(View.GONE);
                    lnr_fuel.setVisibility(View.GONE);
                    lnr_ed.setVisibility(View.GONE);
                }
            }
        });

        // NRGP has no reactive or demand reading and at most two fixed-charge slabs, so those
        // views are hidden. The fuel, "dur" and, for non-zero units, "ed_rate" extras must be
        // present.
        if((cat.equals("NRGP") || cat.equals("NRGP - એન.આર.જી.પી."))){
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);

            // fuel is read per category, because only categories that bill fuel read the "fuel"
            // extra. A2, A3 and A5 never read it.
            fuel= Double.parseDouble(i.getStringExtra("fuel"));

            // In NRGP the "dur" code "1" selects a two-month bill, where each fixed slab is
            // doubled and the two-month label is shown. Any other value is billed as one month.
            if(i.getStringExtra("dur").equals("1")){

                // A load up to 10 kW bills the whole load at nr_50 and all energy at nr_4_35. For
                // example, 8 kW on a two-month bill gives (50 × 8) × 2 = 800.
                if(load<10.001){
                    fix_chg=(nr_50*load)*2;
                    eng_chg=(nr_4_35*unit);

                    // The fuel charge is fuel × units / 100. For example, fuel 250 with 200 units
                    // gives 500.
                    fuel_cal=(fuel*unit)/100;

                    // The duty base is the sum of the fixed, energy and fuel charges. The total
                    // below adds the duty on top of the same three amounts.
                    ed_cal=fix_chg+eng_chg+fuel_cal;

                    // With zero units there is no duty, and the rate label stays "-". Otherwise
                    // the "ed_rate" code is parsed as a number: 0 is 25%, 1 is 20%, 2 is 15%, 3 is
                    // 10%, 4 is 7.5%, 5 is 5% and 6 is 0%. A code outside 0 to 6 leaves ed at its
                    // prior value, which is zero on a fresh screen, and leaves the label at "-".
                    // For example, a base of 2000 with code 1 gives 400.
                    if(unit==0){
                        ed=0;
                    }
                    else{
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==0) {
                            ed = ed_cal * 0.25;
                            view_ed_rate.setText("25 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==1) {
                            ed = ed_cal * 0.20;
                            view_ed_rate.setText("20 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==2) {
                            ed = ed_cal * 0.15;
                            view_ed_rate.setText("15 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==3) {
                            ed = ed_cal * 0.10;
                            view_ed_rate.setText("10 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==4) {
                            ed = ed_cal * 0.075;
                            view_ed_rate.setText("7.5 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==5) {
                            ed = ed_cal * 0.050;
                            view_ed_rate.setText("5 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==6) {
                            ed = 0;
                            view_ed_rate.setText("0 %");
                        }
                    }

                    // The total is the four charges. It is formatted to two decimals only when
                    // written to view_total further down.
                    tot_amt=fix_chg+eng_chg+fuel_cal+ed;

                    // The detail text concatenates raw doubles, so amounts show as "800.0" rather
                    // than the two-decimal format used in the summary views.
                    txt_fix1.setText(getString(R.string.rl_irst)+"( "+load+" KW X "+nr_50+getString(R.string.tmp_rs)+" ) X 2 = "+fix_chg);
                    txt_fix2.setVisibility(View.GONE);
                    txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(nr_4_35)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
                }
                // Above 10 kW, the first nr_10 kW are billed at nr_50 and the remainder at nr_85,
                // and all energy moves to the nr_4_65 rate. For example, 12 kW on a two-month bill
                // gives fix1 = (10 × 50) × 2 = 1000 and fix2 = (2 × 85) × 2 = 340, so fix_chg is
                // 1340.
                if(load>nr_10){
                    load_cal=load-nr_10;

                    fix1=(nr_10*nr_50)*2;
                    fix2=(load_cal*nr_85)*2;

                    fix_chg=(fix1+fix2);
                    eng_chg=(nr_4_65*unit);
                    fuel_cal=(fuel*unit)/100;

                    ed_cal=fix_chg+eng_chg+fuel_cal;

                    if(unit==0){
                        ed=0;
                    }
                    else{
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==0) {
                            ed = ed_cal * 0.25;
                            view_ed_rate.setText("25 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==1) {
                            ed = ed_cal * 0.20;
                            view_ed_rate.setText("20 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==2) {
                            ed = ed_cal * 0.15;
                            view_ed_rate.setText("15 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==3) {
                            ed = ed_cal * 0.10;
                            view_ed_rate.setText("10 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==4) {
                            ed = ed_cal * 0.075;
                            view_ed_rate.setText("7.5 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==5) {
                            ed = ed_cal * 0.050;
                            view_ed_rate.setText("5 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==6) {
                            ed = 0;
                            view_ed_rate.setText("0 %");
                        }
                    }

                    tot_amt=fix_chg+eng_chg+fuel_cal+ed;

                    txt_fix1.setText(getString(R.string.rl_irst)+"( "+nr_10+" KW X "+nr_50+getString(R.string.tmp_rs)+" ) X 2 = "+fix1);
                    txt_fix2.setText(getString(R.string.rl_next)+"( "+load_cal+" KW X "+nr_85+getString(R.string.tmp_rs)+" ) X 2 = "+fix2);

                    txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(nr_4_65)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
                }

                // This overrides the label set earlier from the "dur" text, because NRGP passes a
                // code in "dur" rather than a label.
                view_bill_month.setText(getString(R.string.msg_2month));
                // The summary figures are written after the slab branches, so they show the values
                // from whichever branch ran last.
                view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
                view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
                view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
                view_ed.setText(new DecimalFormat("0.00").format(ed));
                view_total.setText(new DecimalFormat("0.00").format(tot_amt));

                // fuel / 100 is shown as the per-unit fuel rate, so the detail line reads units ×
                // rate = fuel_cal. For example, fuel 250 shows as 2.50.
                txt_fuel.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(fuel/100)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(fuel_cal));
                txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
                // view_ed_rate.getText() is read after the duty branch. The line therefore shows
                // the rate chosen there, or "-" when no branch set it, such as for zero units.
                txt_ed.setText(getString(R.string.total_1_5)+new DecimalFormat("0.00").format(ed_cal)+" X "+view_ed_rate.getText()+" = "+new DecimalFormat("0.00").format(ed));
            }
            else{
                // One-month NRGP uses the same slabs and energy rates without doubling. For
                // example, 8 kW gives 50 × 8 = 400.
                if(load<10.001){
                    fix_chg=(nr_50*load);
                    eng_chg=(nr_4_35*unit);

                    fuel_cal=(fuel*unit)/100;

                    ed_cal=fix_chg+eng_chg+fuel_cal;

                    if(unit==0){
                        ed=0;
                    }
                    else{
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==0) {
                            ed = ed_cal * 0.25;
                            view_ed_rate.setText("25 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==1) {
                            ed = ed_cal * 0.20;
                            view_ed_rate.setText("20 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==2) {
                            ed = ed_cal * 0.15;
                            view_ed_rate.setText("15 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==3) {
                            ed = ed_cal * 0.10;
                            view_ed_rate.setText("10 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==4) {
                            ed = ed_cal * 0.075;
                            view_ed_rate.setText("7.5 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==5) {
                            ed = ed_cal * 0.050;
                            view_ed_rate.setText("5 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==6) {
                            ed = 0;
                            view_ed_rate.setText("0 %");
                        }
                    }

                    tot_amt=fix_chg+eng_chg+fuel_cal+ed;

                    txt_fix1.setText(getString(R.string.rl_irst)+this.load+" KW X "+nr_50+getString(R.string.nr_rs)+fix_chg);
                    txt_fix2.setVisibility(View.GONE);
                    txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(nr_4_35)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
                }
                // One-month bill above 10 kW. For example, 12 kW gives fix1 = 10 × 50 = 500 and
                // fix2 = 2 × 85 = 170, so fix_chg is 670.
                if(load>nr_10){
                    load_cal=load-nr_10;

                    fix1=(nr_10*nr_50);
                    fix2=(load_cal*nr_85);

                    fix_chg=(fix1+fix2);
                    eng_chg=(nr_4_65*unit);
                    fuel_cal=(fuel*unit)/100;

                    ed_cal=fix_chg+eng_chg+fuel_cal;

                    if(unit==0){
                        ed=0;
                    }
                    else{
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==0) {
                            ed = ed_cal * 0.25;
                            view_ed_rate.setText("25 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==1) {
                            ed = ed_cal * 0.20;
                            view_ed_rate.setText("20 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==2) {
                            ed = ed_cal * 0.15;
                            view_ed_rate.setText("15 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==3) {
                            ed = ed_cal * 0.10;
                            view_ed_rate.setText("10 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==4) {
                            ed = ed_cal * 0.075;
                            view_ed_rate.setText("7.5 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==5) {
                            ed = ed_cal * 0.050;
                            view_ed_rate.setText("5 %");
                        }
                        if(Double.parseDouble(i.getStringExtra("ed_rate"))==6) {
                            ed = 0;
                            view_ed_rate.setText("0 %");
                        }
                    }

                    tot_amt=fix_chg+eng_chg+fuel_cal+ed;

                    // The one-month detail lines use the nr_rs text between the rate and the
                    // amount instead of the "( ... ) X 2 =" pattern of the two-month branch.
                    txt_fix1.setText(getString(R.string.rl_irst)+nr_10+" KW X "+nr_50+getString(R.string.nr_rs)+fix1);
                    txt_fix2.setText(getString(R.string.rl_next)+load_cal+" KW X "+nr_85+getString(R.string.nr_rs)+fix2);

                    txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(nr_4_65)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
                }

                // A non-"1" code always shows the one-month label here, whatever the earlier label
                // test chose.
                view_bill_month.setText(getString(R.string.msg_1month));
                view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
                view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
                view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
                view_ed.setText(new DecimalFormat("0.00").format(ed));
                view_total.setText(new DecimalFormat("0.00").format(tot_amt));

                txt_fuel.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(fuel/100)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(fuel_cal));
                txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
                txt_ed.setText(getString(R.string.total_1_5)+new DecimalFormat("0.00").format(ed_cal)+" X "+view_ed_rate.getText()+" = "+new DecimalFormat("0.00").format(ed));
            }


        }

        // LTMD bills the fixed charge on a billing demand chosen from md, the contract load and an
        // 85% floor. Energy is billed at lt_4_60 per unit and reactive energy at lt_0_10 per
        // kVARh, and duty applies to all four charges. The fuel, kvarh, md and, for non-zero
        // units, ed extras are required.
        if((cat.equals("LTMD") || cat.equals("LTMD - એલ.ટી.એમ.ડી."))){
            coma1.setVisibility(View.VISIBLE);
            coma2.setVisibility(View.VISIBLE);

            fuel = Double.parseDouble(i.getStringExtra("fuel"));
            kvarh= Double.parseDouble(i.getStringExtra("kvarh"));
            md= Double.parseDouble(i.getStringExtra("md"));

            // The kVARh reading is shown truncated to a whole number, while rec_chg uses the full
            // value.
            view_reactive.setText(String.valueOf((long) kvarh).concat(" kVARh"));
            view_md.setText(String.valueOf(md).concat(" " + getString(R.string.view_kw)));

            // txt_md is shown only for LTMD. It reports which demand the fixed charge was billed
            // on, and each branch below sets it.
            txt_md.setVisibility(View.VISIBLE);

            // md_85 is 85% of the load, rounded up to the next half kW. Doubling before ceil and
            // halving after gives the half-kW steps. For example, a load of 47 gives 39.95, then
            // 79.9, then 80, so md_85 is 40.0.
            md_85=Math.ceil(((load*85)/100)*2)/2;

            // Energy, reactive and fuel charges do not depend on the demand case, so they are
            // computed once before the branches.
            eng_chg=(unit*lt_4_60);
            rec_chg=(kvarh*lt_0_10);
            fuel_cal=(unit*fuel)/100;

            // There are three cases. If md is at or above the load, the load is billed in slabs
            // and the excess md − load is added at lt_265. If md is below md_85, md_85 is billed
            // in slabs. Otherwise md itself is billed in slabs.
            if(md>=load) {
                // A load up to 40 kW uses only the first slab. For example, load 30 with md 32
                // gives fix1 = 90 × 30 = 2700 and fix4 = 2 × 265 = 530, so fix_chg is 3230.
                if (load < 40.001) {
                    fix1 = (lt_90 * load);
                    fix4 = ((md - load) * lt_265);

                    fix_chg = (fix1 + fix2 + fix3 + fix4);
                    md_cal=fix_chg;

                    txt_fix1.setText(getString(R.string.rl_irst)+this.load+" KW X "+lt_90+getString(R.string.nr_rs)+fix1);
                    txt_fix2.setText(getString(R.string.rl_next)+"0 KW X "+lt_130+getString(R.string.nr_rs)+fix2);
                    txt_fix3.setText(getString(R.string.rl_next)+"0 KW X "+lt_195+getString(R.string.nr_rs)+fix3);

                    txt_fix4.setText(getString(R.string.penalty)+(md-this.load)+" KW X "+lt_265+getString(R.string.nr_rs)+fix4);
                } else if (load > 40 && load < 60.001) {
                    fix1 = (lt_90 * 40);
                    fix2 = (lt_130 * (load - 40));
                    fix4 = ((md - load) * lt_265);

                    fix_chg = (fix1 + fix2 + fix3 + fix4);
                    md_cal=fix_chg;

                    txt_fix1.setText(getString(R.string.rl_irst)+"40 KW X "+lt_90+getString(R.string.nr_rs)+fix1);
                    txt_fix2.setText(getString(R.string.rl_next)+(load-40)+" KW X "+lt_130+getString(R.string.nr_rs)+fix2);
                    txt_fix3.setText(getString(R.string.rl_next)+"0 KW X "+lt_195+getString(R.string.nr_rs)+fix3);

                    txt_fix4.setText(getString(R.string.penalty)+(md-this.load)+" KW X "+lt_265+getString(R.string.nr_rs)+fix4);
                } else if (load > 60) {
                    fix1 = (lt_90 * 40);
                    fix2 = (lt_130 * 20);
                    fix3 = (lt_195 * (load - 60));
                    fix4 = ((md - load) * lt_265);

                    fix_chg = (fix1 + fix2 + fix3 + fix4);
                    md_cal=fix_chg;

                    txt_fix1.setText(getString(R.string.rl_irst)+"40 KW X "+lt_90+getString(R.string.nr_rs)+fix1);
                    txt_fix2.setText(getString(R.string.rl_next)+"20 KW X "+lt_130+getString(R.string.nr_rs)+fix2);
                    txt_fix3.setText(getString(R.string.rl_next)+(load-60)+" KW X "+lt_195+getString(R.string.nr_rs)+fix3);

                    txt_fix4.setText(getString(R.string.penalty)+(md-this.load)+" KW X "+lt_265+getString(R.string.nr_rs)+fix4);

                    txt_md.setText(getString(R.string.fix_md_msg)+md+" MD");
                }
                // For every load range in this case, md is reported as the billed demand.
                txt_md.setText(getString(R.string.fix_md_msg)+md+" MD");
            }
            else if(md<md_85) {
                if (md_85 < 40.001) {
                    fix1=(md_85*lt_90);

                    fix_chg=(fix1+fix2+fix3+fix4);
                    md_cal=fix_chg;

                    txt_fix1.setText(getString(R.string.rl_irst)+md_85+" KW X "+lt_90+getString(R.string.nr_rs)+fix1);
                    txt_fix2.setText(getString(R.string.rl_next)+"0 KW X "+lt_130+getString(R.string.nr_rs)+fix2);
                    txt_fix3.setText(getString(R.string.rl_next)+"0 KW X "+lt_195+getString(R.string.nr_rs)+fix3);

                    txt_fix4.setText(getString(R.string.penalty)+"0 KW X "+lt_265+getString(R.string.nr_rs)+fix4);
                }
                else if(md_85 > 40 && md_85 < 60.001){
                    fix1=(lt_90*40);
                    fix2=(lt_130*(md_85-40));

                    fix_chg=(fix1+fix2+fix3+fix4);
                    md_cal=fix_chg;

                    txt_fix1.setText(getString(R.string.rl_irst)+"40 KW X "+lt_90+getString(R.string.nr_rs)+fix1);
                    txt_fix2.setText(getString(R.string.rl_next)+(md_85-40)+" KW X "+lt_130+getString(R.string.nr_rs)+fix2);
                    txt_fix3.setText(getString(R.string.rl_next)+"0 KW X "+lt_195+getString(R.string.nr_rs)+fix3);

                    txt_fix4.setText(getString(R.string.penalty)+"0 KW X "+lt_265+getString(R.string.nr_rs)+fix4);
                }
                else if (md_85 > 60) {
                    fix1 = (lt_90 * 40);
                    fix2 = (lt_130 * 20);
                    fix3 = (lt_195 * (md_85 - 60));

                    fix_chg = (fix1 + fix2 + fix3 + fix4);
                    md_cal=fix_chg;

                    txt_fix1.setText(getString(R.string.rl_irst)+"40 KW X "+lt_90+getString(R.string.nr_rs)+fix1);
                    txt_fix2.setText(getString(R.string.rl_next)+"20 KW X "+lt_130+getString(R.string.nr_rs)+fix2);
                    txt_fix3.setText(getString(R.string.rl_next)+(md_85-60)+" KW X "+lt_195+getString(R.string.nr_rs)+fix3);

                    txt_fix4.setText(getString(R.string.penalty)+"0 KW X "+lt_265+getString(R.string.nr_rs)+fix4);
                }
                // Reports the 85% floor, not the measured md, as the billed demand.
                txt_md.setText(getString(R.string.fix_md_msg)+md_85+" MD");
            }
            else{
                if (md < 40.001) {
                    fix1=(md*lt_90);

                    fix_chg=(fix1+fix2+fix3+fix4);
                    md_cal=fix_chg;

                    txt_fix1.setText(getString(R.string.rl_irst)+this.md+" KW X "+lt_90+getString(R.string.nr_rs)+fix1);
                    txt_fix2.setText(getString(R.string.rl_next)+"0 KW X "+lt_130+getString(R.string.nr_rs)+fix2);
                    txt_fix3.setText(getString(R.string.rl_next)+"0 KW X "+lt_195+getString(R.string.nr_rs)+fix3);

                    txt_fix4.setText(getString(R.string.penalty)+"0 KW X "+lt_265+getString(R.string.nr_rs)+fix4);
                }
                else if(md > 40 && md < 60.001){
                    fix1=(lt_90*40);
                    fix2=(lt_130*(md-40));

                    fix_chg=(fix1+fix2+fix3+fix4);
                    md_cal=fix_chg;

                    txt_fix1.setText(getString(R.string.rl_irst)+"40 KW X "+lt_90+getString(R.string.nr_rs)+fix1);
                    txt_fix2.setText(getString(R.string.rl_next)+(this.md-40)+" KW X "+lt_130+getString(R.string.nr_rs)+fix2);
                    txt_fix3.setText(getString(R.string.rl_next)+"0 KW X "+lt_195+getString(R.string.nr_rs)+fix3);

                    txt_fix4.setText(getString(R.string.penalty)+"0 KW X "+lt_265+getString(R.string.nr_rs)+fix4);
                }
                else if (md > 60) {
                    fix1 = (lt_90 * 40);
                    fix2 = (lt_130 * 20);
                    fix3 = (lt_195 * (md - 60));

                    fix_chg = (fix1 + fix2 + fix3 + fix4);
                    md_cal=fix_chg;

                    txt_fix1.setText(getString(R.string.rl_irst)+"40 KW X "+lt_90+getString(R.string.nr_rs)+fix1);
                    txt_fix2.setText(getString(R.string.rl_next)+"20 KW X "+lt_130+getString(R.string.nr_rs)+fix2);
                    txt_fix3.setText(getString(R.string.rl_next)+(this.md-60)+" KW X "+lt_195+getString(R.string.nr_rs)+fix3);

                    txt_fix4.setText(getString(R.string.penalty)+"0 KW X "+lt_265+getString(R.string.nr_rs)+fix4);
                }
                txt_md.setText(getString(R.string.fix_md_msg)+md+" MD");
            }

            // Unlike the other categories, the LTMD duty base also includes the reactive charge.
            ed_cal=fix_chg+eng_chg+fuel_cal+rec_chg;

            if(unit==0){
                ed=0;
            }
            else{
                // LTMD reads the "ed" extra and compares it as an exact string from "0" to "6", so
                // a value such as "0.0" matches no branch. The code-to-rate mapping is the same as
                // for "ed_rate".
                if(i.getStringExtra("ed").equals("0")) {
                    ed = ed_cal * 0.25;
                    view_ed_rate.setText("25 %");
                }
                if(i.getStringExtra("ed").equals("1")) {
                    ed = ed_cal * 0.20;
                    view_ed_rate.setText("20 %");
                }
                if(i.getStringExtra("ed").equals("2")) {
                    ed = ed_cal * 0.15;
                    view_ed_rate.setText("15 %");
                }
                if(i.getStringExtra("ed").equals("3")) {
                    ed = ed_cal * 0.10;
                    view_ed_rate.setText("10 %");
                }
                if(i.getStringExtra("ed").equals("4")) {
                    ed = ed_cal * 0.075;
                    view_ed_rate.setText("7.5 %");
                }
                if(i.getStringExtra("ed").equals("5")) {
                    ed = ed_cal * 0.050;
                    view_ed_rate.setText("5 %");
                }
                if(i.getStringExtra("ed").equals("6")) {
                    ed = 0;
                    view_ed_rate.setText("0 %");
                }
            }

            // The total is the five LTMD charges, including reactive energy and duty.
            tot_amt=ed+fix_chg+eng_chg+rec_chg+fuel_cal;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            // view_reactive_cal is written only here. Other categories leave it at its layout
            // default.
            view_reactive_cal.setText(new DecimalFormat("0.00").format(rec_chg));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));

            // The per-unit rates shown in these lines are the same fields used in the calculation
            // above, so the text and the figures stay consistent.
            txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(lt_4_60)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(fuel/100)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(fuel_cal));
            txt_reactive.setText("- "+new DecimalFormat("0").format(kvarh)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(lt_0_10)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(rec_chg));
            txt_ed.setText(getString(R.string.total_1_5)+new DecimalFormat("0.00").format(ed_cal)+" X "+view_ed_rate.getText()+" = "+new DecimalFormat("0.00").format(ed));
        }

        // A2 hides the reactive, demand and all duty views, and bills load in HP. In A2 a "dur" of
        // "0" means a two-month bill, so the fixed charge is doubled. For example, 5 HP on a
        // two-month bill gives 10 × ag_20.
        if((cat.equals("A2 (AG)") || cat.equals("A2 - ખેતીવાડી (એજી)"))) {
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

            if(i.getStringExtra("dur").equals("0")) {
                fix_chg=(load*ag_20)*2;

                view_bill_month.setText(getString(R.string.msg_2month));
                // The detail line prints the R.string.ag_20 text, while the calculation uses the
                // parsed ag_20 field, so both come from the same resource.
                txt_fix1.setText("- ( "+load+" HP X "+ getString(R.string.ag_20)+getString(R.string.ag_rsper)+") X 2 = "+fix_chg);
            }
            else {
                fix_chg=(load*ag_20);

                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- "+load+" HP X "+ getString(R.string.ag_20)+getString(R.string.ag_rsper)+" = "+fix_chg);
            }

            // A2 bills energy only, with no fuel or duty, so the total is the fixed charge plus
            // energy.
            eng_chg=(unit*ag_0_60);

            tot_amt=fix_chg+eng_chg;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));
            txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(ag_0_60)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));

            // The fuel, reactive and duty detail lines carry explanatory texts instead of figures.
            // view_fuel and view_ed are never written by this block.
            txt_fuel.setText("- "+cat+getString(R.string.nofuel));
            txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
            txt_ed.setText("- "+cat+getString(R.string.noed));

        }

        // A3 follows the same steps as A2, including the "dur" code "0" for two months, but bills
        // energy at ag_0_80.
        if((cat.equals("A3 (AG)") || cat.equals("A3 - ખેતીવાડી (એજી)"))) {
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

            if(i.getStringExtra("dur").equals("0")) {
                fix_chg=(load*ag_20)*2;

                view_bill_month.setText(getString(R.string.msg_2month));
                txt_fix1.setText("- ( "+load+" HP X "+ getString(R.string.ag_20)+getString(R.string.ag_rsper)+") X 2 = "+fix_chg);
            }
            else {
                fix_chg=(load*ag_20);

                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- "+load+" HP X "+ getString(R.string.ag_20)+getString(R.string.ag_rsper)+" = "+fix_chg);
            }

            // The only difference from A2 is this per-unit rate.
            eng_chg=(unit*ag_0_80);

            tot_amt=fix_chg+eng_chg;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));
            txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(ag_0_80)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));

            txt_fuel.setText("- "+cat+getString(R.string.nofuel));
            txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
            txt_ed.setText("- "+cat+getString(R.string.noed));
        }

        if((cat.equals("A5 (AG)") || cat.equals("A5 - ખેતીવાડી (એજી)"))) {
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

            // A5 bills energy only. The fixed, fuel and duty lines show their "no charge" texts,
            // and the total equals the energy charge. As for A2 and A3, a "dur" of "0" is two months.
            view_bill_month.setText(getString(i.getStringExtra("dur").equals("0") ? R.string.msg_2month : R.string.msg_1month));
            // A5 uses the same energy rate as A2. view_fix is never written here and keeps its
            // layout default.
            eng_chg=(unit*ag_0_60);

            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_total.setText(new DecimalFormat("0.00").format(eng_chg));
            txt_fix1.setText("- "+cat+getString(R.string.nofix));
            txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(ag_0_60)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- "+cat+getString(R.string.nofuel));
            txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
            txt_ed.setText("- "+cat+getString(R.string.noed));
        }

        // GLP charges a flat fixed amount whatever the load: glp_140 when "dur" is the two-month
        // label, otherwise glp_70. Duty comes from the "edd" extra.
        if((cat.equals("GLP") || cat.equals("GLP - ટ્રસ્ટ લાઈટીંગ"))){
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);

            fuel= Double.parseDouble(i.getStringExtra("fuel"));

            if(i.getStringExtra("dur").equals("2 Month Bill") || i.getStringExtra("dur").equals("2 મહિના")) {
                fix_chg=glp_140;

                view_bill_month.setText(getString(R.string.msg_2month));
                // The load appears only as text before the flat amount. It does not enter the GLP
                // calculation.
                txt_fix1.setText("- "+load+getString(R.string.total_fix)+new DecimalFormat("0.00").format(fix_chg));
            }
            else {
                fix_chg=glp_70;

                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- "+load+getString(R.string.total_fix)+new DecimalFormat("0.00").format(fix_chg));
            }

            eng_chg=(unit*glp_3_90);

            fuel_cal=(fuel*unit)/100;

            ed_cal=fix_chg+eng_chg+fuel_cal;

            if(unit==0){
                ed=0;
            }
            else{
                // GLP-style duty uses the "edd" extra, which holds the percentage label itself,
                // such as "7.5 %". It must match exactly, including the space, and the same text
                // is written to view_ed_rate. An unmatched label leaves ed at zero and the rate at
                // "-".
                if(i.getStringExtra("edd").equals("0 %")) {
                    ed = 0;
                    view_ed_rate.setText("0 %");
                }
                if(i.getStringExtra("edd").equals("5 %")) {
                    ed = ed_cal * 0.050;
                    view_ed_rate.setText("5 %");
                }
                if(i.getStringExtra("edd").equals("7.5 %")) {
                    ed = ed_cal * 0.075;
                    view_ed_rate.setText("7.5 %");
                }
                if(i.getStringExtra("edd").equals("10 %")) {
                    ed = ed_cal * 0.10;
                    view_ed_rate.setText("10 %");
                }
                if(i.getStringExtra("edd").equals("15 %")) {
                    ed = ed_cal * 0.15;
                    view_ed_rate.setText("15 %");
                }
                if(i.getStringExtra("edd").equals("20 %")) {
                    ed = ed_cal * 0.20;
                    view_ed_rate.setText("20 %");
                }
                if(i.getStringExtra("edd").equals("25 %")) {
                    ed = ed_cal * 0.25;
                    view_ed_rate.setText("25 %");
                }
            }

            // The total is the flat fixed charge plus energy, fuel and duty. For example, 100
            // units at fuel 250 add 250 for fuel.
            tot_amt=fix_chg+eng_chg+fuel_cal+ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));

            txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(glp_3_90)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(fuel/100)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(fuel_cal));
            txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
            txt_ed.setText(getString(R.string.total_1_5)+new DecimalFormat("0.00").format(ed_cal)+" X "+view_ed_rate.getText()+" = "+new DecimalFormat("0.00").format(ed));

        }

        // GLP.SL follows the same steps as GLP, with its own glpsl_70, glpsl_140 and glpsl_3_90
        // values.
        if((cat.equals("GLP.SL") || cat.equals("GLP.SL - સ્ટ્રીટ લાઈટિંગ"))){
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);

            fuel= Double.parseDouble(i.getStringExtra("fuel"));

            if(i.getStringExtra("dur").equals("2 Month Bill") || i.getStringExtra("dur").equals("2 મહિના")) {
                fix_chg=glpsl_140;

                view_bill_month.setText(getString(R.string.msg_2month));
                txt_fix1.setText("- "+load+getString(R.string.total_fix)+new DecimalFormat("0.00").format(fix_chg));
            }
            else {
                fix_chg=glpsl_70;

                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- "+load+getString(R.string.total_fix)+new DecimalFormat("0.00").format(fix_chg));
            }

            eng_chg=(unit*glpsl_3_90);

            fuel_cal=(fuel*unit)/100;

            ed_cal=fix_chg+eng_chg+fuel_cal;

            if(unit==0){
                ed=0;
            }
            else{
                // The same exact-label "edd" matching as in GLP. A missing extra throws only when
                // units are non-zero, because this block is skipped at zero units.
                if(i.getStringExtra("edd").equals("0 %")) {
                    ed = 0;
                    view_ed_rate.setText("0 %");
                }
                if(i.getStringExtra("edd").equals("5 %")) {
                    ed = ed_cal * 0.050;
                    view_ed_rate.setText("5 %");
                }
                if(i.getStringExtra("edd").equals("7.5 %")) {
                    ed = ed_cal * 0.075;
                    view_ed_rate.setText("7.5 %");
                }
                if(i.getStringExtra("edd").equals("10 %")) {
                    ed = ed_cal * 0.10;
                    view_ed_rate.setText("10 %");
                }
                if(i.getStringExtra("edd").equals("15 %")) {
                    ed = ed_cal * 0.15;
                    view_ed_rate.setText("15 %");
                }
                if(i.getStringExtra("edd").equals("20 %")) {
                    ed = ed_cal * 0.20;
                    view_ed_rate.setText("20 %");
                }
                if(i.getStringExtra("edd").equals("25 %")) {
                    ed = ed_cal * 0.25;
                    view_ed_rate.setText("25 %");
                }
            }

            tot_amt=fix_chg+eng_chg+fuel_cal+ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));

            txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(glpsl_3_90)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(fuel/100)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(fuel_cal));
            txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
            txt_ed.setText(getString(R.string.total_1_5)+new DecimalFormat("0.00").format(ed_cal)+" X "+view_ed_rate.getText()+" = "+new DecimalFormat("0.00").format(ed));

        }

        // GLP.SP follows the same steps as GLP, with the glpsp_* fixed amounts and energy rate.
        if((cat.equals("GLP.SP") || cat.equals("GLP.SP - પ્રાઇવેટ લાઈટિંગ"))){
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);
            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);

            fuel= Double.parseDouble(i.getStringExtra("fuel"));

            if(i.getStringExtra("dur").equals("2 Month Bill") || i.getStringExtra("dur").equals("2 મહિના")) {
                fix_chg=glpsp_140;

                view_bill_month.setText(getString(R.string.msg_2month));
                txt_fix1.setText("- "+load+getString(R.string.total_fix)+new DecimalFormat("0.00").format(fix_chg));
            }
            else {
                fix_chg=glpsp_70;

                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- "+load+getString(R.string.total_fix)+new DecimalFormat("0.00").format(fix_chg));
            }

            eng_chg=(unit*glpsp_3_90);
            fuel_cal=(fuel*unit)/100;

            ed_cal=fix_chg+eng_chg+fuel_cal;

            if(unit==0){
                ed=0;
            }
            else{
                if(i.getStringExtra("edd").equals("0 %")) {
                    ed = 0;
                    view_ed_rate.setText("0 %");
                }
                if(i.getStringExtra("edd").equals("5 %")) {
                    ed = ed_cal * 0.050;
                    view_ed_rate.setText("5 %");
                }
                if(i.getStringExtra("edd").equals("7.5 %")) {
                    ed = ed_cal * 0.075;
                    view_ed_rate.setText("7.5 %");
                }
                if(i.getStringExtra("edd").equals("10 %")) {
                    ed = ed_cal * 0.10;
                    view_ed_rate.setText("10 %");
                }
                if(i.getStringExtra("edd").equals("15 %")) {
                    ed = ed_cal * 0.15;
                    view_ed_rate.setText("15 %");
                }
                if(i.getStringExtra("edd").equals("20 %")) {
                    ed = ed_cal * 0.20;
                    view_ed_rate.setText("20 %");
                }
                if(i.getStringExtra("edd").equals("25 %")) {
                    ed = ed_cal * 0.25;
                    view_ed_rate.setText("25 %");
                }
            }

            // As in GLP, the duty is computed on the three charges and added once.
            tot_amt=fix_chg+eng_chg+fuel_cal+ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));

            txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(glpsp_3_90)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(fuel/100)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(fuel_cal));
            txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
            txt_ed.setText(getString(R.string.total_1_5)+new DecimalFormat("0.00").format(ed_cal)+" X "+view_ed_rate.getText()+" = "+new DecimalFormat("0.00").format(ed));
        }

        // TMP bills a fixed charge per day. It hides the reactive and demand views and shows the
        // day-count pair and coma3. The "no", "fuel" and, for non-zero units, "ed_rate" extras are
        // required.
        if((cat.equals("TMP") || cat.equals("TMP - ટેમ્પરરી"))) {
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

            // "no" is parsed here and again on the next fixed-charge line, so both parses need a
            // numeric day count.
            double days= Double.parseDouble(i.getStringExtra("no"));

            fuel= Double.parseDouble(i.getStringExtra("fuel"));

            // The fixed charge is days × tmp_15 × load. For example, 10 days at 3 kW gives 30 ×
            // tmp_15.
            fix_chg=((Double.parseDouble(i.getStringExtra("no")))*tmp_15*load);
            eng_chg=(unit*tmp_4_65);

            fuel_cal=(fuel*unit)/100;
            ed_cal=fix_chg+eng_chg+fuel_cal;

            if(unit==0){
                ed=0;
            }
            else{
                // TMP uses the numeric "ed_rate" codes, with the same 0 to 6 mapping as NRGP.
                if(Double.parseDouble(i.getStringExtra("ed_rate"))==0) {
                    ed = ed_cal * 0.25;
                    view_ed_rate.setText("25 %");
                }
                if(Double.parseDouble(i.getStringExtra("ed_rate"))==1) {
                    ed = ed_cal * 0.20;
                    view_ed_rate.setText("20 %");
                }
                if(Double.parseDouble(i.getStringExtra("ed_rate"))==2) {
                    ed = ed_cal * 0.15;
                    view_ed_rate.setText("15 %");
                }
                if(Double.parseDouble(i.getStringExtra("ed_rate"))==3) {
                    ed = ed_cal * 0.10;
                    view_ed_rate.setText("10 %");
                }
                if(Double.parseDouble(i.getStringExtra("ed_rate"))==4) {
                    ed = ed_cal * 0.075;
                    view_ed_rate.setText("7.5 %");
                }
                if(Double.parseDouble(i.getStringExtra("ed_rate"))==5) {
                    ed = ed_cal * 0.050;
                    view_ed_rate.setText("5 %");
                }
                if(Double.parseDouble(i.getStringExtra("ed_rate"))==6) {
                    ed = 0;
                    view_ed_rate.setText("0 %");
                }
            }

            // ed_cal already holds the fixed, energy and fuel charges, so adding the duty gives
            // the same total as the other blocks.
            tot_amt=ed_cal+ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));

            view_reactive1.setText(getString(R.string.numberofdays));
            // The day count is shown as the raw extra text, without formatting. The detail line
            // below formats it with no decimals.
            no_ofdays1.setText(i.getStringExtra("no"));

            txt_fix1.setText("- ( "+new DecimalFormat("0").format(days)+getString(R.string.days)+getString(R.string.tmp_15)+getString(R.string.tmp_rs)+" ) X "+load+getString(R.string.tmp_load)+new DecimalFormat("0.00").format(fix_chg));

            txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(tmp_4_65)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(fuel/100)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(fuel_cal));
            txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
            txt_ed.setText(getString(R.string.total_1_5)+new DecimalFormat("0.00").format(ed_cal)+" X "+view_ed_rate.getText()+" = "+new DecimalFormat("0.00").format(ed));
        }

        // WW.GP bills energy at wwgp_rate plus fuel. No fixed charge or duty is assigned here, so
        // fix_chg and ed stay zero from their field defaults, and the total is energy plus fuel.
        if(cat.equals("WW.GP") || cat.equals("WW.GP - વૉટર વર્કસ ગ્રામ પંચાયત")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);

            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);

            fuel= Double.parseDouble(i.getStringExtra("fuel"));
            eng_chg=(unit*wwgp_rate);
            fuel_cal=(unit*fuel)/100;

            tot_amt=fix_chg+eng_chg+fuel_cal+ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            // The duty summary shows a literal zero formatted as "0.00", not the ed field.
            view_ed.setText(new DecimalFormat("0.00").format(0));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));

            txt_fix1.setText("- "+cat+getString(R.string.nofix));
            txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(wwgp_rate)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(fuel/100)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(fuel_cal));
            txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
            txt_ed.setText("- "+cat+getString(R.string.noed));
        }

        // WW.PR bills a fixed charge per kW at wwpr_fix, doubled when "dur" is the two-month
        // label, plus energy, fuel and duty from "edd".
        if(cat.equals("WW.PR") || cat.equals("WW.PR - વૉટર વર્કસ પ્રાઇવેટ")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);

            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);

            fuel= Double.parseDouble(i.getStringExtra("fuel"));

            if(i.getStringExtra("dur").equals("2 Month Bill") || i.getStringExtra("dur").equals("2 મહિના")) {
                // For example, 4 kW on a two-month bill gives (4 × wwpr_fix) × 2.
                fix_chg=(load*wwpr_fix)*2;

                view_bill_month.setText(getString(R.string.msg_2month));
                txt_fix1.setText("- ( "+load+" KW X "+wwpr_fix+getString(R.string.tmp_rs)+" ) X 2 = "+fix_chg);
            }
            else {
                fix_chg=(load*wwpr_fix);

                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- "+load+" KW X "+wwpr_fix+getString(R.string.tmp_rs)+" = "+fix_chg);
            }

            eng_chg=(unit*wwpr_rate);
            fuel_cal=(fuel*unit)/100;
            ed_cal=fix_chg+eng_chg+fuel_cal;

            if(unit==0){
                ed=0;
            }
            else{
                if(i.getStringExtra("edd").equals("0 %")) {
                    ed = 0;
                    view_ed_rate.setText("0 %");
                }
                if(i.getStringExtra("edd").equals("5 %")) {
                    ed = ed_cal * 0.050;
                    view_ed_rate.setText("5 %");
                }
                if(i.getStringExtra("edd").equals("7.5 %")) {
                    ed = ed_cal * 0.075;
                    view_ed_rate.setText("7.5 %");
                }
                if(i.getStringExtra("edd").equals("10 %")) {
                    ed = ed_cal * 0.10;
                    view_ed_rate.setText("10 %");
                }
                if(i.getStringExtra("edd").equals("15 %")) {
                    ed = ed_cal * 0.15;
                    view_ed_rate.setText("15 %");
                }
                if(i.getStringExtra("edd").equals("20 %")) {
                    ed = ed_cal * 0.20;
                    view_ed_rate.setText("20 %");
                }
                if(i.getStringExtra("edd").equals("25 %")) {
                    ed = ed_cal * 0.25;
                    view_ed_rate.setText("25 %");
                }
            }

            // The duty, when set, applies to the fixed, energy and fuel charges and is added to
            // them.
            tot_amt=fix_chg+eng_chg+fuel_cal+ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(ed));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));

            txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(wwpr_rate)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(fuel/100)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(fuel_cal));
            txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
            txt_ed.setText(getString(R.string.total_1_5)+new DecimalFormat("0.00").format(ed_cal)+" X "+view_ed_rate.getText()+" = "+new DecimalFormat("0.00").format(ed));

        }

        // WW.MU bills a fixed charge per kW like WW.PR, but applies no duty. ed is never assigned
        // in this block, so it adds zero to the total.
        if(cat.equals("WW.MU") || cat.equals("WW.MU - વૉટર વર્કસ મ્યુન્સીપલ કોર્પોરેશન")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);

            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);

            fuel= Double.parseDouble(i.getStringExtra("fuel"));

            if(i.getStringExtra("dur").equals("2 Month Bill") || i.getStringExtra("dur").equals("2 મહિના")) {
                fix_chg=(load*wwmu_fix)*2;

                view_bill_month.setText(getString(R.string.msg_2month));
                txt_fix1.setText("- ( "+load+" KW X "+wwmu_fix+getString(R.string.tmp_rs)+" ) X 2 = "+fix_chg);
            }
            else {
                fix_chg=(load*wwmu_fix);

                view_bill_month.setText(getString(R.string.msg_1month));
                txt_fix1.setText("- "+load+" KW X "+wwmu_fix+getString(R.string.tmp_rs)+" = "+fix_chg);
            }

            // Energy and fuel use the same unit count, with fuel again divided by 100.
            eng_chg=(unit*wwmu_rate);
            fuel_cal=(unit*fuel)/100;

            tot_amt=fix_chg+eng_chg+fuel_cal+ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(0));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));

            txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(wwmu_rate)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(fuel/100)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(fuel_cal));
            txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
            txt_ed.setText("- "+cat+getString(R.string.noed));

        }

        // WW.NP follows the same steps as WW.GP: no fixed charge and no duty, with energy at
        // wwnp_rate plus fuel.
        if(cat.equals("WW.NP") || cat.equals("WW.NP - વૉટર વર્કસ નગરપાલિકા")) {
            view_reactive1.setVisibility(View.GONE);
            view_reactive.setVisibility(View.GONE);

            view_md.setVisibility(View.GONE);
            view_md1.setVisibility(View.GONE);
            txt_fix2.setVisibility(View.GONE);
            txt_fix3.setVisibility(View.GONE);
            txt_fix4.setVisibility(View.GONE);

            fuel= Double.parseDouble(i.getStringExtra("fuel"));
            eng_chg=(unit*wwnp_rate);
            fuel_cal=(unit*fuel)/100;

            // fix_chg and ed are still zero here, so the total is energy plus fuel.
            tot_amt=fix_chg+eng_chg+fuel_cal+ed;

            view_fix.setText(new DecimalFormat("0.00").format(fix_chg));
            view_energy.setText(new DecimalFormat("0.00").format(eng_chg));
            view_fuel.setText(new DecimalFormat("0.00").format(fuel_cal));
            view_ed.setText(new DecimalFormat("0.00").format(0));
            view_total.setText(new DecimalFormat("0.00").format(tot_amt));

            txt_fix1.setText("- "+cat+getString(R.string.nofix));
            txt_eng.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(wwnp_rate)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(eng_chg));
            txt_fuel.setText("- "+new DecimalFormat("0").format(unit)+getString(R.string.rl_unit)+new DecimalFormat("0.00").format(fuel/100)+getString(R.string.rl_rsper)+new DecimalFormat("0.00").format(fuel_cal));
            txt_reactive.setText("- "+cat+getString(R.string.total_reactive));
            txt_ed.setText("- "+cat+getString(R.string.noed));
        }
    }

    /**
     * Runs the default back handling and then finish. Both the system back action and the toolbar
     * arrow close this screen the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets the default locale and pushes a configuration with that locale into the base context's
     * resources. Later resource lookups, including layout inflation, then use that language. lang
     * is a language code such as "en".
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    // Load Saved app's language
    private void loadLocale() {
        // Reads "lang" from the private "Language" preferences and uses "en" when nothing has been
        // saved. The stored code is passed to setLocale unchanged.
        SharedPreferences prefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
        String language = prefs.getString("lang", "en");
        setLocale(language);
    }
}
