package com.zenratix.calculation.world.electricitycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helpers: start a screen, act on its views, and follow the screen it opens.
 */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the screen that from opened last, or null when it opened none. */
    static Intent opened(Activity from) {
        ShadowLooper.idleMainLooper();
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the screen that from opened, checking that it is of the given type. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = opened(from);
        assertNotNull(type.getSimpleName() + " was not opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void select(Activity screen, int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The fixed, energy, fuel, duty and total amounts that a bill shows. */
    static void assertAmounts(Activity bill, String fix, String energy, String fuel, String duty, String total) {
        assertEquals(fix, text(bill, R.id.view_fix));
        assertEquals(energy, text(bill, R.id.view_energy));
        assertEquals(fuel, text(bill, R.id.view_fuel));
        assertEquals(duty, text(bill, R.id.view_ed));
        assertEquals(total, text(bill, R.id.view_total));
    }

    static void fuelRate(String rate) {
        new Fuel_Rate().setFuel_rate(rate);
    }
}
