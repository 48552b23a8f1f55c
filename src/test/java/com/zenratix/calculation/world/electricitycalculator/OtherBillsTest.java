/*
 * Tests for the non-residential calculators (NRGP, LTMD, A2/A5, GLP, TMP, WW.PR). Each is started
 * with a category and DGVCL as company, then fed load, units and its own fields. Its Calculate
 * button must either open the shared bill screen, whose amounts read fixed charge, energy, fuel at
 * 2.45 per unit, duty and total, or refuse bad input and open nothing.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherBillsTest {

    /**
     * Every bill here relies on the fuel rate 245, which gives 2.45 per unit.
     */
    @Before
    public void fuelRate() {
        Screens.fuelRate("245");
    }

    /** Fills the load and units of a calculator opened for cat, then the given fields. */
    private <T extends Activity> T calculator(Class<T> type, String cat, String load, String units) {
        T calculator = start(type, "cat", cat, "comp", "DGVCL");
        type(calculator, R.id.edit_load, load);
        type(calculator, R.id.edit_unit, units);
        return calculator;
    }

    /**
     * Presses Calculate and requires that it started the bill screen, which is returned for
     * reading.
     */
    private View_NRGP_LTMD_Bill bill(Activity calculator) {
        click(calculator, R.id.btn_calculate);
        return follow(calculator, View_NRGP_LTMD_Bill.class);
    }

    @Test
    public void nrgpAboveTenKwOnTwoMonths() {
        NRGP_BIll_Cal nrgp = calculator(NRGP_BIll_Cal.class, "NRGP", "12", "300");
        select(nrgp, R.id.spin_duration, 1);
        select(nrgp, R.id.spin_ed, 2);
        // Fuel is 300 x 2.45 = 735, and duty is 15 % of 1340 + 1395 + 735 = 3470, which gives
        // 520.50; the total 3990.50 is the sum of all four.
        View_NRGP_LTMD_Bill bill = bill(nrgp);
        // fixed (10 x 50 + 2 x 85) x 2, energy 300 x 4.65, duty 15 %
        assertAmounts(bill, "1340.00", "1395.00", "735.00", "520.50", "3990.50");
        assertEquals(bill.getString(R.string.msg_2month), text(bill, R.id.view_bill_month));
    }

    @Test
    public void nrgpAboveFortyKwIsRefused() {
        // 45 kW lies above the 40 kW limit, so the load field gets the error and no screen opens.
        NRGP_BIll_Cal nrgp = calculator(NRGP_BIll_Cal.class, "NRGP", "45", "300");
        click(nrgp, R.id.btn_calculate);
        assertEquals(nrgp.getString(R.string.toast_load), ((EditText) nrgp.findViewById(R.id.edit_load)).getError().toString());
        assertNull(opened(nrgp));
    }

    @Test
    public void ltmdWithDemandAboveTheLoad() {
        LTMD_Bill_Cal ltmd = calculator(LTMD_Bill_Cal.class, "LTMD", "20", "1000");
        type(ltmd, R.id.edit_kvarh, "100");
        type(ltmd, R.id.edit_md, "25");
        select(ltmd, R.id.spin_ed, 3);
        // The excess 5 kW is demand 25 over load 20. The reactive charge of 10.00 enters both duty
        // and total: (3125 + 4600 + 2450 + 10) x 10 % = 1018.50, and 3125 + 4600 + 2450 + 10 +
        // 1018.50 = 11203.50.
        View_NRGP_LTMD_Bill bill = bill(ltmd);
        // fixed 20 x 90 + 5 x 265 excess, reactive 100 x 0.10, duty 10 % with the reactive charge
        assertAmounts(bill, "3125.00", "4600.00", "2450.00", "1018.50", "11203.50");
        assertEquals("10.00", text(bill, R.id.view_reactive_cal));
    }

    @Test
    public void a2OnTwoMonths() {
        AG_Bill_Cal ag = calculator(AG_Bill_Cal.class, "A2 (AG)", "5", "500");
        select(ag, R.id.spin_duration, 0);
        // In AG_Bill_Cal position 0 gives the two-month message and position 1 the one-month one,
        // the reverse of the NRGP and residential spinners.
        View_NRGP_LTMD_Bill bill = bill(ag);
        assertEquals("200.00", text(bill, R.id.view_fix));
        assertEquals("300.00", text(bill, R.id.view_energy));
        // A2 has no fuel or duty line: the total is fixed 200 plus energy 300.
        assertEquals("500.00", text(bill, R.id.view_total));
        assertEquals(bill.getString(R.string.msg_2month), text(bill, R.id.view_bill_month));
    }

    @Test
    public void a5OnOneMonthSaysOneMonth() {
        AG_Bill_Cal ag = calculator(AG_Bill_Cal.class, "A5 (AG)", "5", "500");
        select(ag, R.id.spin_duration, 1);
        View_NRGP_LTMD_Bill bill = bill(ag);
        assertEquals(bill.getString(R.string.msg_1month), text(bill, R.id.view_bill_month));
        assertEquals("300.00", text(bill, R.id.view_total));
    }

    @Test
    public void glpOnTwoMonths() {
        GLP_Bill_Calculate glp = calculator(GLP_Bill_Calculate.class, "GLP", "2", "100");
        // Fuel is 100 x 2.45 = 245, and duty is 15 % of 140 + 390 + 245 = 775, which gives 116.25.
        select(glp, R.id.spin_duration, 0);
        // flat 140, energy 100 x 3.90, duty 15 % (GLP's own default)
        assertAmounts(bill(glp), "140.00", "390.00", "245.00", "116.25", "891.25");
    }

    @Test
    public void tmpForTenDays() {
        TMP_Bill_Cal tmp = calculator(TMP_Bill_Cal.class, "TMP", "5", "200");
        type(tmp, R.id.edit_days, "10");
        select(tmp, R.id.spin_ed, 3);
        // Fuel is 200 x 2.45 = 490, and duty is 10 % of 750 + 930 + 490 = 2170, which gives 217.
        View_NRGP_LTMD_Bill bill = bill(tmp);
        // fixed 10 days x 15 x 5 kW, energy 200 x 4.65, duty 10 %
        assertAmounts(bill, "750.00", "930.00", "490.00", "217.00", "2387.00");
        assertEquals("10", text(bill, R.id.no_ofdays1));
    }

    @Test
    public void wwprOnOneMonthWithItsTitle() {
        WW_Bill_Cal ww = calculator(WW_Bill_Cal.class, "WW.PR", "10", "1000");
        select(ww, R.id.spin_duration, 1);
        // Fuel is 1000 x 2.45 = 2450, and duty is 15 % of 200 + 4300 + 2450 = 6950, which gives
        // 1042.50.
        View_NRGP_LTMD_Bill bill = bill(ww);
        assertEquals(bill.getString(R.string.tital_wwpr), text(bill, R.id.textName));
        // fixed 10 kW x wwpr_fix, energy 1000 x wwpr_rate, duty 15 %
        assertAmounts(bill, "200.00", "4300.00", "2450.00", "1042.50", "7992.50");
    }

    @Test
    public void aLonePointInAnyFieldGetsItsErrorAndOpensNothing() {
        // For each screen and each of its fields, a fresh calculator gets a lone point in that one
        // field and valid numbers elsewhere (200 for fuel, 20 otherwise). The field with the point
        // must carry an error and nothing may open.
        int load = R.id.edit_load, units = R.id.edit_unit, fuel = R.id.edit_fuel;
        Object[][] screens = {{NRGP_BIll_Cal.class, "NRGP", new int[]{load, units, fuel}},
                {LTMD_Bill_Cal.class, "LTMD", new int[]{load, units, R.id.edit_kvarh, R.id.edit_md, fuel}},
                {RGPR_RGPU_Bill_Cal.class, "RGPR", new int[]{load, units, fuel}},
                {GLP_Bill_Calculate.class, "GLP", new int[]{load, units, fuel}},
                {TMP_Bill_Cal.class, "TMP", new int[]{load, units, R.id.edit_days, fuel}},
                {WW_Bill_Cal.class, "WW.PR", new int[]{load, units, fuel}},
                {AG_Bill_Cal.class, "A2 (AG)", new int[]{load, units}}};
        for (Object[] screen : screens) {
            int[] fields = (int[]) screen[2];
            for (int point : fields) {
                Activity calculator = start((Class<? extends Activity>) screen[0], "cat", (String) screen[1], "comp", "DGVCL");
                // Only the lists ending in the fuel field have R.id.text_fuel clicked before
                // typing; AG's list has no fuel field.
                if (fields[fields.length - 1] == fuel) {
                    click(calculator, R.id.text_fuel);
                }
                for (int field : fields) {
                    type(calculator, field, field == point ? "." : field == fuel ? "200" : "20");
                }
                click(calculator, R.id.btn_calculate);
                // Names the screen and field in the failure message, for example "LTMD edit_md".
                String where = screen[1] + " " + calculator.getResources().getResourceEntryName(point);
                assertNotNull(where, ((EditText) calculator.findViewById(point)).getError());
                assertNull(where, opened(calculator));
            }
        }
    }
}
