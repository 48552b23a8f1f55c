/*
 * Robolectric tests for three screens: the A1 calculator that turns a load into yearly and
 * two-month bills, the delayed-payment calculator fed by two date pickers, an amount and a rate
 * spinner, and the charges table that switches between one- and two-month figures. Each test
 * drives the real activity through the Screens helpers and reads back the text it shows.
 */
package com.zenratix.calculation.world.electricitycalculator;

import static com.zenratix.calculation.world.electricitycalculator.Screens.click;
import static com.zenratix.calculation.world.electricitycalculator.Screens.select;
import static com.zenratix.calculation.world.electricitycalculator.Screens.text;
import static com.zenratix.calculation.world.electricitycalculator.Screens.type;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class A1DpcChargesTest {

    @Test
    public void a1BillFromTheLoad() {
        A1_Bill_Cal a1 = Robolectric.setupActivity(A1_Bill_Cal.class);
        type(a1, R.id.edit_load, "2");
        click(a1, R.id.btn_calculate);
        // The two-month figure is the yearly one over six: 1330 / 6 = 221.666..., shown as 221.67.
        assertEquals("1330.00", text(a1, R.id.new_yeayly_bill));
        assertEquals("221.67", text(a1, R.id.new_two_month_bill));
        assertEquals(View.VISIBLE, a1.findViewById(R.id.new_two_month_bill).getVisibility());
    }

    @Test
    public void a1EmptyLoadOrALonePointShowsItsError() {
        // A fresh activity per input, so the error left by one input cannot satisfy the assertions
        // for the next.
        for (String load : new String[]{"", "."}) {
            A1_Bill_Cal a1 = Robolectric.setupActivity(A1_Bill_Cal.class);
            type(a1, R.id.edit_load, load);
            click(a1, R.id.btn_calculate);
            assertEquals(a1.getString(R.string.toast_load), ((EditText) a1.findViewById(R.id.edit_load)).getError().toString());
            assertEquals(View.GONE, a1.findViewById(R.id.new_two_month_bill).getVisibility());
        }
    }

    /**
     * Opens the date dialog from the given icon, sets the date and presses OK; the looper is idled
     * so the date callback runs before the fields are read. DatePickerDialog months are
     * zero-based, so month 2 is March, shown as 1/3/2024.
     */
    private void pick(DPC_Cal dpc, int icon, int year, int month, int day) {
        click(dpc, icon);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void delayedPaymentChargeFromPickedDates() {
        DPC_Cal dpc = Robolectric.setupActivity(DPC_Cal.class);
        pick(dpc, R.id.date1, 2024, 2, 1);
        pick(dpc, R.id.date2, 2024, 2, 10);
        assertEquals("1/3/2024", text(dpc, R.id.last_date));
        assertEquals("10/3/2024", text(dpc, R.id.current_date));
        // The day count is checked only after the amount field takes focus; both end dates count,
        // so 1 to 10 March gives 10.
        dpc.findViewById(R.id.amount).requestFocus();
        assertEquals(dpc.getString(R.string.dpc_days) + "10", text(dpc, R.id.txt_days));
        type(dpc, R.id.amount, "1000");
        select(dpc, R.id.spin_per, 2);
        click(dpc, R.id.btn_calculate);
        // Consistent with 1000 x 18 % x 10 / 365 = 4.93, with spinner position 2 being the 18 %
        // rate.
        assertEquals(dpc.getString(R.string.dpc) + "4.93", text(dpc, R.id.dpc_amt));
        assertEquals("10", text(dpc, R.id.txt_day));
        assertEquals("18 %", text(dpc, R.id.txt_per));
        assertEquals("1000.00", text(dpc, R.id.txt_amt));
    }

    @Test
    public void dpcCountsDatesPickedAfterTheAmount() {
        DPC_Cal dpc = Robolectric.setupActivity(DPC_Cal.class);
        dpc.findViewById(R.id.amount).requestFocus();
        type(dpc, R.id.amount, "1000");
        pick(dpc, R.id.date1, 2024, 2, 1);
        pick(dpc, R.id.date2, 2024, 2, 10);
        select(dpc, R.id.spin_per, 2);
        click(dpc, R.id.btn_calculate);
        assertEquals(dpc.getString(R.string.dpc) + "4.93", text(dpc, R.id.dpc_amt));
        assertEquals("10", text(dpc, R.id.txt_day));
    }

    @Test
    public void dpcEmptyAmountOrALonePointShowsItsError() {
        for (String amount : new String[]{"", "."}) {
            DPC_Cal dpc = Robolectric.setupActivity(DPC_Cal.class);
            // Dates are typed straight into the date fields, bypassing the pickers, so only the
            // amount is left to fail.
            type(dpc, R.id.last_date, "1/3/2024");
            type(dpc, R.id.current_date, "10/3/2024");
            type(dpc, R.id.amount, amount);
            click(dpc, R.id.btn_calculate);
            assertEquals(dpc.getString(R.string.dpc_amt), ((EditText) dpc.findViewById(R.id.amount)).getError().toString());
            assertEquals(View.GONE, dpc.findViewById(R.id.lnr_dpc).getVisibility());
        }
    }

    @Test
    public void chargesSwitchBetweenOneAndTwoMonthsWithTheFuelRate() {
        Screens.fuelRate("245");
        Know_Bill_Charge charges = Robolectric.setupActivity(Know_Bill_Charge.class);
        assertEquals(charges.getString(R.string.rs_15), text(charges, R.id.rgpr1));
        assertEquals(charges.getString(R.string.rs_85), text(charges, R.id.nrgp_40kw));
        assertEquals(charges.getString(R.string.above_250_unit), text(charges, R.id.next_all_pu));
        assertEquals("2.45", text(charges, R.id.fuel_ltmd));

        // Position 1 is two months, where the strings move from rs_15 to rs_30, rs_85 to rs_170
        // and above_250_unit to above_500_unit. The fuel rate, saved as 245 and shown as 2.45,
        // stays the same. The looper is idled so the spinner's selection callback has run.
        select(charges, R.id.spin_duration, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(charges.getString(R.string.rs_30), text(charges, R.id.rgpr1));
        assertEquals(charges.getString(R.string.rs_170), text(charges, R.id.nrgp_40kw));
        assertEquals(charges.getString(R.string.above_500_unit), text(charges, R.id.next_all_pu));
        assertEquals("2.45", text(charges, R.id.fuel_rgpu));
    }
}
