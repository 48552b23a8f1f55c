/*
 * Tests for the category picker and the RGPR/RGPU calculator. Each category position, in English
 * and Gujarati, must open its calculator with the chosen company. Fixed inputs must produce known
 * residential bills on the shared bill screen, where fuel is units x 2.45 from the rate set before
 * each test.
 */
package com.zenratix.calculation.world.electricitycalculator;

import static com.zenratix.calculation.world.electricitycalculator.Screens.assertAmounts;
import static com.zenratix.calculation.world.electricitycalculator.Screens.click;
import static com.zenratix.calculation.world.electricitycalculator.Screens.follow;
import static com.zenratix.calculation.world.electricitycalculator.Screens.opened;
import static com.zenratix.calculation.world.electricitycalculator.Screens.select;
import static com.zenratix.calculation.world.electricitycalculator.Screens.start;
import static com.zenratix.calculation.world.electricitycalculator.Screens.text;
import static com.zenratix.calculation.world.electricitycalculator.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResidentialBillTest {

    @Before
    public void fuelRate() {
        Screens.fuelRate("245");
    }

    @Test
    public void enterOpensTheCalculatorOfEachCategoryInBothLanguages() {
        // One entry per category spinner position, in spinner order; several positions share one
        // calculator.
        Class<?>[] calculators = {RGPR_RGPU_Bill_Cal.class, RGPR_RGPU_Bill_Cal.class, NRGP_BIll_Cal.class, LTMD_Bill_Cal.class,
                AG_Bill_Cal.class, AG_Bill_Cal.class, AG_Bill_Cal.class, GLP_Bill_Calculate.class, GLP_Bill_Calculate.class,
                GLP_Bill_Calculate.class, TMP_Bill_Cal.class, WW_Bill_Cal.class, WW_Bill_Cal.class, WW_Bill_Cal.class, WW_Bill_Cal.class};
        for (String language : new String[]{"en", "gu"}) {
            // The language is saved before the picker starts, so the spinners are built in that
            // language; the same positions must map to the same calculators in both.
            RuntimeEnvironment.getApplication().getSharedPreferences("Language", Context.MODE_PRIVATE).edit().putString("lang", language).commit();
            Bill_Categories categories = Robolectric.setupActivity(Bill_Categories.class);
            // Company position 2 must pass the ugvcl string as the comp extra.
            select(categories, R.id.spin_compnay, 2);
            for (int position = 0; position < calculators.length; position++) {
                select(categories, R.id.spin_categories, position);
                click(categories, R.id.enter);
                Intent calculator = opened(categories);
                assertEquals(language + " " + position, calculators[position].getName(), calculator.getComponent().getClassName());
                assertEquals(categories.getString(R.string.ugvcl), calculator.getStringExtra("comp"));
                // After the one intent is taken nothing further may be waiting, so each Enter
                // click starts exactly one screen.
                assertNull(opened(categories));
            }
        }
    }

    @Test
    public void tariffIconShowsTheTariffHelp() {
        Bill_Categories categories = Robolectric.setupActivity(Bill_Categories.class);
        click(categories, R.id.img_terrif);
        assertEquals("terrif", follow(categories, Demo_Bill.class).getIntent().getStringExtra("img"));
    }

    /**
     * Fills load and units, picks BPL, duration and duty by spinner position, presses Calculate
     * and returns the bill screen it must start; the company is PGVCL.
     */
    private View_RL_Bill_Calculation bill(String cat, String load, String units, int bpl, int duration, int ed) {
        RGPR_RGPU_Bill_Cal calculator = start(RGPR_RGPU_Bill_Cal.class, "cat", cat, "comp", "PGVCL");
        type(calculator, R.id.edit_load, load);
        type(calculator, R.id.edit_unit, units);
        select(calculator, R.id.spin_bpl, bpl);
        select(calculator, R.id.spin_duration, duration);
        select(calculator, R.id.spin_ed, ed);
        click(calculator, R.id.btn_calculate);
        return follow(calculator, View_RL_Bill_Calculation.class);
    }

    @Test
    public void rgpuTwoMonthBill() {
        // Duty position 4 shows 15 %: 15 % of 50 + 862.50 + 612.50 = 1525 is 228.75, and 612.50 is
        // 250 x 2.45.
        View_RL_Bill_Calculation bill = bill("RGPU", "3", "250", 0, 1, 4);
        assertEquals(bill.getString(R.string.RGPU_tital), text(bill, R.id.textName));
        assertEquals(bill.getString(R.string.msg_2month), text(bill, R.id.view_bill_month));
        assertEquals("15 %", text(bill, R.id.view_ed_rate));
        assertAmounts(bill, "50.00", "862.50", "612.50", "228.75", "1753.75");
    }

    @Test
    public void rgprBplOneMonthBill() {
        // BPL position 1, one month (duration 0), duty position 2: fuel is 40 x 2.45 = 98, and
        // 13.09 is 7.5 % of 174.50 rounded to two places.
        View_RL_Bill_Calculation bill = bill("RGPR", "1", "40", 1, 0, 2);
        assertEquals(bill.getString(R.string.RGPR_tital), text(bill, R.id.textName));
        assertEquals(bill.getString(R.string.msg_1month), text(bill, R.id.view_bill_month));
        assertAmounts(bill, "5.00", "71.50", "98.00", "13.09", "187.59");
    }

    @Test
    public void sixMonthBillAboveSixKwCrossesEverySlab() {
        // Six months is duration 3, and duty position 0 charges none. The 2000 units fill the
        // slabs of 300, 300 and 900 and leave 500 in the top one, with fuel 2000 x 2.45 = 4900.
        View_RL_Bill_Calculation bill = bill("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર", "7", "2000", 0, 3, 0);
        assertEquals(bill.getString(R.string.dur_6month), text(bill, R.id.view_bill_month));
        // 300 x 2.65 + 300 x 3.10 + 900 x 3.75 + 500 x 4.90
        assertAmounts(bill, "420.00", "7550.00", "4900.00", "0.00", "12870.00");
    }

    @Test
    public void emptyLoadShowsItsErrorAndOpensNothing() {
        // The load field is left empty while units are filled, so only the load can be refused.
        RGPR_RGPU_Bill_Cal calculator = start(RGPR_RGPU_Bill_Cal.class, "cat", "RGPU", "comp", "PGVCL");
        type(calculator, R.id.edit_unit, "100");
        click(calculator, R.id.btn_calculate);
        assertEquals(calculator.getString(R.string.toast_load), ((EditText) calculator.findViewById(R.id.edit_load)).getError().toString());
        assertNull(opened(calculator));
    }
}
