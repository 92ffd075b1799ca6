/*
 * Drives Onboarding and MainActivity to check onboarding paging and its exits, bottom-navigation
 * fragment switching, and the rules MainActivity applies on each open. Those rules cover seeding
 * category labels, requesting notification permission, the premium sheet cadence, the daily open
 * counter and label limits. reopen stands for one more open by pausing and resuming the same
 * activity. Remote-config values set with AppRun.activate are cleared after each test.
 */
package com.rendalin.zone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chart.HomeFragment;
import app.chart.ReportFragment;
import app.chart.SettingsFragment;
import app.storage.TimerDatabase;
import app.util.DateUtils;
import prefs.PreferenceStore;

/** Onboarding, navigation and MainActivity's per-open rules. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingNavTest {

    @After
    public void clearActivated() {
        AppRun.activate();
    }

    static List<String> texts(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    static List<String> categories() {
        // Reads the names from the category table, in table order.
        return new TimerDatabase(AppRun.app(), 0).loadCategoryNames();
    }

    static boolean premiumShown(MainActivity main) {
        // The sheet is null until MainActivity creates it.
        return main.premiumSheet != null && main.premiumSheet.isVisible();
    }

    static void reopen(ActivityController<MainActivity> c) {
        c.pause().resume();
        AppRun.idle();
    }

    @Test
    public void onboardingPagesAndEveryWayOut() {
        Onboarding first = Robolectric.buildActivity(Onboarding.class).setup().get();
        AppRun.idle();
        DotsIndicator dots = first.findViewById(R.id.dots_indicator);
        assertEquals(4, dots.getChildCount());
        // Four pages, with dot 0 selected at the start.
        assertEquals(0, dots.getSelectedDot());
        assertTrue(texts(first).contains("Focus in sessions"));
        String[] titles = {"Set the mood", "Track your progress", "Ready to focus?"};
        // Each arrow click advances one page, selecting dot 1, 2 or 3 and showing that page's
        // title; Skip shows before every click.
        for (int page = 1; page < 4; page++) {
            assertTrue(texts(first).contains("Skip"));
            first.findViewById(R.id.nextArrow).performClick();
            assertEquals(page, dots.getSelectedDot());
            assertTrue(texts(first).contains(titles[page - 1]));
        }
        assertTrue(texts(first).contains("Done"));
        assertFalse(texts(first).contains("Skip"));
        // The last page shows Done, drops Skip and hides the arrow.
        assertEquals(View.GONE, first.findViewById(R.id.nextArrow).getVisibility());

        // The fourth page's start button.
        first.findViewById(com.bytedance.R.id.start).performClick();
        // The start button launches MainActivity, finishes onboarding and records it as seen.
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertTrue(AppRun.prefs().hasSeenOnboarding());

        // Skip, on a fresh install.
        AppRun.prefs().setSeenOnboarding(false);
        Onboarding second = Robolectric.buildActivity(Onboarding.class).setup().get();
        second.findViewById(R.id.skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppRun.prefs().hasSeenOnboarding());
    }

    @Test
    public void tabsSwitchScreensAndResumeKeepsReport() {
        ActivityController<MainActivity> c = AppRun.startMain();
        MainActivity main = c.get();
        // The premium sheet shown on the first open is dismissed before the tabs are switched.
        main.premiumSheet.dismiss();
        main.bottomNav.getItemById(R.id.nav_stats).performClick();
        AppRun.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReportFragment);
        assertTrue(main.statsFragment.isVisible());
        main.bottomNav.getItemById(R.id.nav_settings).performClick();
        AppRun.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SettingsFragment);
        assertTrue(main.settingsFragment.isVisible());
        main.bottomNav.getItemById(R.id.nav_home).performClick();
        AppRun.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertTrue(texts(main).contains("1 of 4"));

        main.bottomNav.getItemById(R.id.nav_stats).performClick();
        // With stats selected, a pause and resume keeps the stats tab selected and ReportFragment
        // in the container.
        reopen(c);
        assertEquals(R.id.nav_stats, main.bottomNav.getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReportFragment);
    }

    @Test
    public void firstOpenSeedsAsksAndOffersPremiumThenRenames() {
        PreferenceStore prefs = AppRun.prefs();
        // Both settings are on before the first open. That open turns them off and leaves the
        // window without FLAG_FULLSCREEN.
        prefs.setDoNotDisturb(true);
        prefs.editor.putBoolean("hide_status_bar", true).apply();
        ActivityController<MainActivity> c = AppRun.startMain();
        MainActivity main = c.get();
        assertEquals(Arrays.asList("Work", "Study", "Reading", "Writing", "Workout", "Meditation", "Other"), categories());
        // The first open requests POST_NOTIFICATIONS with this request code.
        assertEquals(1022, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertTrue(premiumShown(main));
        assertFalse(prefs.preferences.getBoolean("is_DND", true));
        assertFalse(prefs.preferences.getBoolean("hide_status_bar", true));
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Opens 2 and 3 of the day: the sheet comes back on every second one.
        AppRun.activate("SHOW_UPGRADE_EVERY_X_TIMES", "2");
        main.premiumSheet.dismiss();
        // With a value of 2, open 2 of the day shows the sheet again and open 3 does not.
        reopen(c);
        assertEquals(2, prefs.getAppOpenCount());
        assertTrue(premiumShown(main));
        main.premiumSheet.dismiss();
        reopen(c);
        assertFalse(premiumShown(main));

        // only the label that changed is renamed, not "Workout", which holds "Work"
        AppRun.activate("CATEGORY_LABELS", "Job, Study, Books, Writing, Workout, Meditation, Other");
        c.pause().stop().destroy();
        // This start, with the new labels active, renames "Work" to "Job" and "Reading" to
        // "Books".
        AppRun.startMain().pause().stop().destroy();
        assertEquals(Arrays.asList("Job", "Study", "Books", "Writing", "Workout", "Meditation", "Other"), categories());

        // a config with more labels than the table holds renames what the table has
        AppRun.activate("CATEGORY_LABELS", "Job, Study, Books, Writing, Workout, Meditation, Rest, Music");
        AppRun.startMain();
        // Eight labels against seven rows: the seventh row becomes "Rest", and "Music" is dropped.
        assertEquals(Arrays.asList("Job", "Study", "Books", "Writing", "Workout", "Meditation", "Rest"), categories());
    }

    @Test
    public void openCounterRestartsEachDayAndWrapsAt100() {
        PreferenceStore prefs = AppRun.prefs();
        ActivityController<MainActivity> c = AppRun.startMain();
        // The first open of the day stores today's formatted date and counts 1.
        assertEquals(DateUtils.formatDate(System.currentTimeMillis()), prefs.preferences.getString("last_open_day", ""));
        assertEquals(1, prefs.getAppOpenCount());
        // Starting from 98, one open gives 99 and the next wraps to 1 instead of reaching 100.
        prefs.editor.putInt("app_open_count", 98).apply();
        reopen(c);
        assertEquals(99, prefs.getAppOpenCount());
        reopen(c);
        assertEquals(1, prefs.getAppOpenCount());
        // A stored day that differs from today restarts the count at 1, whatever value was stored.
        prefs.editor.putInt("app_open_count", 40).putString("last_open_day", "Jan 01, 2023").apply();
        reopen(c);
        assertEquals(1, prefs.getAppOpenCount());
    }

    @Test
    public void categoryTableWipedPastTheLimits() {
        PreferenceStore prefs = AppRun.prefs();
        AppRun.startMain().pause().stop().destroy();
        TimerDatabase db = new TimerDatabase(AppRun.app(), 0);
        // An eighth label and index 7 are set for a free user. On the next start the table is
        // reseeded to seven labels and the index is reset to 0.
        db.insertCategory("Extra");
        prefs.setCategoryIndex(7);
        ActivityController<MainActivity> c = AppRun.startMain();
        assertEquals(7, categories().size());
        assertEquals(0, prefs.getCategoryIndex());

        // A premium user keeps an eighth label until count + 1 exceeds MAX_LABELS.
        e3.b_2.testPurchase("zone_soul_cloud_pro");
        AppRun.idle();
        c.pause().stop().destroy();
        db.insertCategory("Extra");
        AppRun.startMain().pause().stop().destroy();
        // The premium user keeps all eight labels. With MAX_LABELS set to 8, the check 8 + 1 > 8
        // holds, so the next start wipes the table back to seven.
        assertEquals(8, categories().size());
        AppRun.activate("MAX_LABELS", "8");
        AppRun.startMain();
        assertEquals(7, categories().size());
    }
}
