/*
 * Launches the app twice under Robolectric. The first launch must open Onboarding, which is
 * stepped through three next-arrow taps and the done text. The second must open MainActivity,
 * whose view tree shows "1 of 4".
 */
package com.rendalin.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (README): the launcher's way in, on a first run and on the next launch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunOpensOnboardingThenMainActivity() throws Exception {
        Activity first = AppRun.launch().get();
        assertEquals(Onboarding.class, first.getClass());
        for (int i = 0; i < 3; i++) first.findViewById(R.id.nextArrow).performClick();
        first.findViewById(R.id.doneText).performClick();
        AppRun.idle();
        // Clears the activity starts recorded so far, so the second launch begins with an empty
        // record.
        org.robolectric.Shadows.shadowOf(AppRun.app()).clearNextStartedActivities();

        Activity again = AppRun.launch().get();
        assertEquals(MainActivity.class, again.getClass());
        assertTrue(AppRun.texts(again.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("1 of 4"));
    }
}
