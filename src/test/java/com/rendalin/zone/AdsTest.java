/*
 * Checks the banner and app-open ad behaviour across MainActivity, SplashScreen and Onboarding,
 * reading the AppOpenAdManager held by MyApplication. The app-open chance is steered with
 * remote-config values set through AppRun.activate, and the After hook clears them so no value
 * leaks into the next test. backAndForth stands for leaving the app and coming back to it, which
 * is the moment an app-open ad may be shown.
 */
package com.rendalin.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import core.AppOpenAdManager;

/** Ads: the banner for free users, ads initialised once, the app-open ad and its rules. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void clearActivated() {
        // Called with no arguments, activate clears every activated value.
        AppRun.activate();
    }

    static AppOpenAdManager adManager() {
        // The manager lives on the application object, so one instance persists across all the
        // activities a test starts.
        return ((MyApplication) AppRun.app()).appOpenAdManager;
    }

    /** The app goes to the background and comes back to the same activity. */
    static void backAndForth(ActivityController<? extends Activity> c) {
        c.pause().stop();
        c.restart().resume();
    }

    @Test
    public void bannerForFreeUsersOnlyAndAdsInitialisedOnce() {
        ActivityController<MainActivity> c = AppRun.startMain();
        MainActivity main = c.get();
        assertEquals(View.VISIBLE, main.adFrame.getVisibility());
        assertTrue(main.adFrame.getChildAt(0) instanceof AdView);
        // Holds the request the banner made at start. initAds is called again below, and the
        // request must still be the same object, which shows ads are set up once.
        AdRequest loaded = main.bannerAd.request;
        assertNotNull(loaded);
        main.initAds();
        AppRun.idle();
        assertSame(loaded, main.bannerAd.request);

        // A test purchase of the pro product; after idling, a newly started MainActivity hides the
        // ad frame and has no banner.
        e3.b_2.testPurchase("zone_soul_cloud_pro");
        AppRun.idle();
        c.pause().stop().destroy();
        MainActivity premium = AppRun.startMain().get();
        assertEquals(View.GONE, premium.adFrame.getVisibility());
        assertNull(premium.bannerAd);
    }

    @Test
    public void appOpenAdShowsOverMainActivityNeverOverSplashOrOnboardingAndReloads() {
        // A chance of "1" lets the ad show whenever the other rules allow it.
        AppRun.activate("APP_OPEN_AD_CHANCE", "1");
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        AppRun.idle();
        AppOpenAd loaded = adManager().appOpenAd;
        assertNotNull(loaded);
        // Returning over the splash screen and then over onboarding must show nothing, and the ad
        // already loaded is kept.
        backAndForth(splash);
        ActivityController<Onboarding> intro = Robolectric.buildActivity(Onboarding.class).setup();
        splash.pause().stop().destroy();
        backAndForth(intro);
        assertFalse(adManager().isShowingAd);
        AppRun.idle();
        assertSame(loaded, adManager().appOpenAd);

        intro.get().findViewById(R.id.skip).performClick();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        intro.pause().stop().destroy();
        AppRun.idle();
        // Returning over MainActivity shows the ad. After idling it is no longer showing, and a
        // different ad has been loaded in its place.
        backAndForth(c);
        assertTrue(adManager().isShowingAd);
        AppRun.idle();
        assertFalse(adManager().isShowingAd);
        assertNotNull(adManager().appOpenAd);
        assertNotSame(loaded, adManager().appOpenAd);
    }

    @Test
    public void appOpenAdRules() {
        AppRun.activate("APP_OPEN_AD_CHANCE", "1");
        ActivityController<MainActivity> c = AppRun.startMain();
        AppOpenAd loaded = adManager().appOpenAd;
        assertNotNull(loaded);

        // Older than four hours: not shown, a new one is loaded.
        adManager().loadTime -= 4 * 3600_000L + 1;
        // The expired ad is not shown on return; idling lets the replacement load complete.
        backAndForth(c);
        assertFalse(adManager().isShowingAd);
        AppRun.idle();
        assertNotSame(loaded, adManager().appOpenAd);

        // A negative chance never shows; the ad is kept.
        loaded = adManager().appOpenAd;
        AppRun.activate("APP_OPEN_AD_CHANCE", "-1");
        backAndForth(c);
        assertFalse(adManager().isShowingAd);
        AppRun.idle();
        assertSame(loaded, adManager().appOpenAd);
    }
}
