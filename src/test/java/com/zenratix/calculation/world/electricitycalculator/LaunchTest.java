/*
 * Tests the path from the launcher screen to StartActivity, and from there to Home, the store
 * page, the privacy link, a share chooser and back. Each test starts from a StartActivity reached
 * by clicking GetStart's button.
 */
package com.zenratix.calculation.world.electricitycalculator;

import static com.zenratix.calculation.world.electricitycalculator.Screens.click;
import static com.zenratix.calculation.world.electricitycalculator.Screens.follow;
import static com.zenratix.calculation.world.electricitycalculator.Screens.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Goes through GetStart, so each test begins from a StartActivity that was really started by
     * that button.
     */
    private StartActivity startActivity() {
        GetStart getStart = Robolectric.setupActivity(GetStart.class);
        click(getStart, R.id.start);
        return follow(getStart, StartActivity.class);
    }

    @Test
    public void getStartedOpensHome() {
        StartActivity start = startActivity();
        Screens.fuelRate("245");
        click(start, R.id.start2);
        follow(start, Home.class);
    }

    @Test
    public void rateUsViewsTheStorePageOfThisApp() {
        StartActivity start = startActivity();
        click(start, R.id.rate);
        Intent rate = opened(start);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link points at this app's own package, not at a fixed name.
        assertEquals("market://details?id=" + start.getPackageName(), rate.getDataString());
    }

    @Test
    public void privacyPolicyViewsItsLink() {
        StartActivity start = startActivity();
        click(start, R.id.privacy);
        Intent privacy = opened(start);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy button views exactly the URL in the privacy_policy_link string.
        assertEquals(start.getString(R.string.privacy_policy_link), privacy.getDataString());
    }

    @Test
    public void shareSendsAShareText() {
        StartActivity start = startActivity();
        click(start, R.id.share);
        // Share starts a chooser; the wrapped SEND intent must carry a non-empty text.
        Intent share = opened(start).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertFalse(share.getStringExtra(Intent.EXTRA_TEXT).isEmpty());
    }

    @Test
    public void backLeadsToGetStart() {
        StartActivity start = startActivity();
        // Back must start GetStart as a new activity, which follow checks.
        start.onBackPressed();
        follow(start, GetStart.class);
    }
}
