/*
 * Tests for the help, about, advertise and more-apps screens: which image and caption the help
 * screen shows for its img extra, and which intent each contact or store button starts, read from
 * Robolectric's record of started activities.
 */
package com.zenratix.calculation.world.electricitycalculator;

import static com.zenratix.calculation.world.electricitycalculator.Screens.click;
import static com.zenratix.calculation.world.electricitycalculator.Screens.opened;
import static com.zenratix.calculation.world.electricitycalculator.Screens.start;
import static com.zenratix.calculation.world.electricitycalculator.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpAndAboutTest {

    /**
     * Reads, through the Robolectric shadow, the drawable resource id the demo_bill image was
     * created from, so the image is checked by resource and not by pixels.
     */
    private int image(Activity demo) {
        return shadowOf(((ImageView) demo.findViewById(R.id.demo_bill)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void helpShowsTheImageAndCaptionAsked() {
        Demo_Bill fuel = start(Demo_Bill.class, "img", "fuel");
        assertEquals(R.drawable.fuel, image(fuel));
        assertEquals(fuel.getString(R.string.your_fuel), text(fuel, R.id.demo_text));

        Demo_Bill info = start(Demo_Bill.class, "img", "info");
        assertEquals(R.drawable.info, image(info));
        // The info page has no caption, so the text stays empty.
        assertEquals("", text(info, R.id.demo_text));
    }

    /**
     * The mail button must start a chooser whose wrapped intent is a SENDTO with a mailto address.
     */
    private void assertAsksForMail(Activity screen) {
        click(screen, R.id.img_email);
        Intent chooser = opened(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void aboutShowsItsVersionAndMails() {
        About about = Robolectric.setupActivity(About.class);
        // The version line is the app_info string, a space and the version name, 1.0 here.
        assertEquals(about.getString(R.string.app_info) + " 1.0", text(about, R.id.version));
        assertAsksForMail(about);
    }

    @Test
    public void facebookFallsBackToItsPageWithoutTheApp() {
        // Robolectric now refuses to start an activity that nothing resolves; only the page URL
        // gets a resolver below, so the click must end up viewing that URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        About about = Robolectric.setupActivity(About.class);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(about.getString(R.string.facebook_id)));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(page, browser);
        click(about, R.id.img_facebook);
        assertEquals(about.getString(R.string.facebook_id), opened(about).getDataString());
    }

    @Test
    public void advertiseMails() {
        assertAsksForMail(Robolectric.setupActivity(Advertise.class));
    }

    @Test
    public void moreAppsButtonsViewTheirStorePages() {
        More_Apps more = Robolectric.setupActivity(More_Apps.class);
        Object[][] apps = {{R.id.app_billcheck, "electricitybillcheckonline"}, {R.id.app_ugvcl, "ugvclbillcheckonline"},
                {R.id.app_pgvcl, "pgvclbillcheckonline"}, {R.id.app_dgvcl, "dgvclbillcheckonline"},
                {R.id.app_mgvcl, "mgvclbillcheckonline"}, {R.id.app_solar, "solarbillcalculate"}};
        // Each button is clicked and its started intent read before the next, so every store link
        // is matched to its own button.
        for (Object[] app : apps) {
            click(more, (Integer) app[0]);
            Intent store = opened(more);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // Store links use the market scheme with the package name under com.example.
            assertEquals("market://details?id=com.example." + app[1], store.getDataString());
        }
    }
}
