/*
 * Tests for the home screen. Its cards open the calculators. The fuel rate is fetched online,
 * saved under Fuel_rate/rate and reused offline, with the bundled fuel string as the last
 * fallback. The language dialog switches the screen between English and Gujarati and saves the
 * choice.
 */
package com.zenratix.calculation.world.electricitycalculator;

import static com.zenratix.calculation.world.electricitycalculator.Screens.click;
import static com.zenratix.calculation.world.electricitycalculator.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The fuel rate is cleared before every test, so a rate set by another test cannot be mistaken
     * for one Home loaded.
     */
    @Before
    public void noRateYet() {
        Screens.fuelRate(null);
    }

    private SharedPreferences saved() {
        return app.getSharedPreferences("Fuel_rate", Context.MODE_PRIVATE);
    }

    /**
     * Removing the active network is how these tests put Home offline.
     */
    private void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void cardsOpenTheirScreens() {
        Home home = Robolectric.setupActivity(Home.class);
        // Idling lets work that Home posted on creation finish before the cards are clicked.
        ShadowLooper.idleMainLooper();
        Object[][] cards = {{R.id.bill_card, Bill_Categories.class}, {R.id.a1_card, A1_Bill_Cal.class},
                {R.id.charges_card, Know_Bill_Charge.class}, {R.id.dpc_card, DPC_Cal.class}};
        for (Object[] card : cards) {
            click(home, (Integer) card[0]);
            follow(home, ((Class<?>) card[1]).asSubclass(Activity.class));
        }
    }

    @Test
    public void onlineTheRateComesFromTheDatabaseAndIsSaved() {
        Robolectric.setupActivity(Home.class);
        ShadowLooper.idleMainLooper();
        // A new Fuel_Rate reads back what Home set, so the rate outlives the instance that stored
        // it.
        assertEquals("258", new Fuel_Rate().getFuel_rate());
        assertEquals("258", saved().getString("rate", null));
    }

    @Test
    public void aClosedHomeHearsTheDatabaseNoMore() {
        // Destroyed before the main looper runs, so a database answer arriving afterwards must not
        // be written to the preferences.
        Robolectric.buildActivity(Home.class).create().destroy();
        ShadowLooper.idleMainLooper();
        assertNull(saved().getString("rate", null));
    }

    @Test
    public void offlineTheSavedRateIsUsed() {
        // commit writes synchronously, so the rate is there when Home starts.
        saved().edit().putString("rate", "231").commit();
        offline();
        Robolectric.setupActivity(Home.class);
        assertEquals("231", new Fuel_Rate().getFuel_rate());
    }

    @Test
    public void offlineWithNothingSavedTheBundledRateIsUsed() {
        offline();
        Robolectric.setupActivity(Home.class);
        assertEquals(app.getString(R.string.fuel), new Fuel_Rate().getFuel_rate());
    }

    private String billCard(Activity home) {
        // The first child of the bill card holds its label.
        return ((TextView) ((ViewGroup) home.findViewById(R.id.bill_card)).getChildAt(0)).getText().toString();
    }

    /**
     * Clicks the language card, picks a dialog item and idles the looper so the change takes
     * effect, then reads the activity back from the controller.
     */
    private Home chooseLanguage(ActivityController<Home> controller, int item) {
        click(controller.get(), R.id.lang_card);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void languageSwitchesBetweenGujaratiAndEnglish() {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        assertEquals("Bill Calculator", billCard(controller.get()));

        // Item 1 is Gujarati and item 0 English; the choice is saved as the language code.
        Home gujarati = chooseLanguage(controller, 1);
        assertEquals("બિલ ગણતરી", billCard(gujarati));
        assertEquals("gu", app.getSharedPreferences("Language", Context.MODE_PRIVATE).getString("lang", null));

        assertEquals("Bill Calculator", billCard(chooseLanguage(controller, 0)));
    }

    @Test
    public void screensOpenInTheSavedLanguage() {
        // Set before the screens start, since each reads the saved language in onCreate.
        app.getSharedPreferences("Language", Context.MODE_PRIVATE).edit().putString("lang", "gu").commit();
        assertEquals("અમારી સાથે જાહેરાત કરો", Screens.text(Robolectric.setupActivity(Advertise.class), R.id.textName));
        assertEquals("શરૂ કરો", Screens.text(Robolectric.setupActivity(GetStart.class), R.id.start));
    }
}
