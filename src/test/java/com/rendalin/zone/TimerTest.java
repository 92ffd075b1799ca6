/*
 * Drives the home timer under Robolectric with the test standing in for the Android system.
 * serve() routes every started and stopped TimerService intent into one ServiceController and
 * reports that service to ActivityManager as running. Each simulated second idles the main looper
 * and then calls serve. open() writes the durations into preferences before MainActivity starts,
 * so each test sets its own focus, short-break and long-break minutes. Notification buttons are
 * pressed by building the receiver their intent names. The helpers share the activity, fragment,
 * service and start-id fields, so open must run before any of them.
 */
package com.rendalin.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chart.HomeFragment;
import app.model.FocusSession;
import app.storage.TimerDatabase;
import app.util.DateUtils;
import com.rendalin.zone.services.TimerService;

/** The home timer, its notification actions, the sound it plays and the relax dialog. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    ActivityController<MainActivity> activity;
    MainActivity main;
    HomeFragment home;
    /**
     * Null while no service runs. The first started intent creates it, and a stopped intent
     * destroys it and sets it back to null, which the tests read as "service ended".
     */
    ServiceController<TimerService> service;
    /**
     * Rises with every startCommand and is never reset within a test, so each delivery gets a new
     * id.
     */
    int startId;

    @Before
    public void setUp() {
        ValueAnimator.setDurationScale(0f); // animations end at once, so idling does not run the clock through them
    }

    /**
     * Durations are minutes: open(25, 5, 15) gives the 25:00 start that the first tests see.
     */
    void open(int focus, int shortBreak, int longBreak) {
        AppRun.prefs().editor.putInt("focus_duration", focus).putInt("break_duration", shortBreak)
                .putInt("long_break_duration", longBreak).apply();
        activity = AppRun.startMain();
        main = activity.get();
        home = main.homeFragment;
        if (main.premiumSheet != null) main.premiumSheet.dismiss(); // shown to a free user at start
        // Lets the work the activity posted at start finish before the test acts.
        AppRun.idle();
    }

    /** The system's part: runs the started and stopped TimerService intents in one service, and lists it as running. */
    void serve() {
        ShadowApplication sa = shadowOf(AppRun.app());
        // Drains the started intents in order. The first one builds and creates the service, and
        // every one, the first included, is then delivered through startCommand.
        for (Intent i; (i = sa.getNextStartedService()) != null; ) {
            if (service == null) service = Robolectric.buildService(TimerService.class, i).create();
            service.withIntent(i).startCommand(0, ++startId);
        }
        // Only one stopped intent is consumed per call, and it is ignored when no service exists.
        if (sa.getNextStoppedService() != null && service != null) {
            service.destroy();
            service = null;
        }
        // Rebuilt on every call and empty when no service exists. Code asking ActivityManager
        // whether TimerService runs therefore sees what the service field says.
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        if (service != null) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(AppRun.app(), TimerService.class);
            running.add(info);
        }
        shadowOf(AppRun.app().getSystemService(ActivityManager.class)).setServices(running);
        // Runs the looper work that the service's replies posted before the caller checks
        // anything.
        AppRun.idle();
    }

    /**
     * One loop is one second. Serving after each step lets a start or stop issued during that tick
     * take effect before the next. seconds(61) passes a one-minute phase with one tick to spare.
     */
    void seconds(int n) {
        for (int i = 0; i < n; i++) {
            AppRun.idleFor(1000);
            serve();
        }
    }

    /**
     * Clicks go through the activity's own views; serve then hands any intents the click sent to
     * the service.
     */
    void click(int id) {
        main.findViewById(id).performClick();
        serve();
    }

    String time() {
        return home.timerText.getText().toString();
    }

    /**
     * Reads the notification posted with id 1; every assertion on the notification's text or
     * buttons uses it.
     */
    Notification note() {
        return shadowOf(AppRun.app().getSystemService(NotificationManager.class)).getNotification(1);
    }

    /**
     * Gives an empty list when the notification has no actions, so "no buttons" compares as no
     * titles.
     */
    List<String> actions() {
        List<String> out = new ArrayList<>();
        if (note().actions != null) for (Notification.Action a : note().actions) out.add(a.title.toString());
        return out;
    }

    /** A tap on a notification button: the system hands the action's explicit broadcast to the receiver it names. */
    void tap(String action) throws Exception {
        // Fires every action whose title matches, not just the first. The receiver is built by
        // reflection from the explicit component, so it must have a no-argument constructor.
        for (Notification.Action a : note().actions) {
            if (!a.title.toString().equals(action)) continue;
            Intent i = shadowOf(a.actionIntent).getSavedIntent();
            ((BroadcastReceiver) Class.forName(i.getComponent().getClassName()).newInstance()).onReceive(AppRun.app(), i);
        }
        // Serving afterwards delivers the service intents the receiver sent.
        serve();
    }

    /**
     * Reads back the records the finished focus phases stored; the tests check the first row.
     */
    List<FocusSession> rows() {
        return new TimerDatabase(AppRun.app(), 1).loadTimerRecords("");
    }

    /**
     * playButtonBack toggles the timer: the first click starts it, the second pauses it and the
     * third resumes it.
     */
    @Test
    public void playCountsDownPausesResumesAndStopsThroughTheDialog() {
        open(25, 5, 15);
        assertFalse(main.premiumSheet != null && main.premiumSheet.isVisible());
        main.findViewById(R.id.progressBar).performLongClick();
        AppRun.idle();
        assertTrue(main.premiumSheet != null && main.premiumSheet.isVisible()); // free user: long press opens premium

        click(R.id.playButtonBack);
        seconds(3);
        // Three ticks of a 25-minute focus: 25:00 minus 3 s gives 24:57. The notification text
        // shows the same value as the screen.
        assertEquals("24:57", time());
        assertEquals("24:57", note().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Collections.singletonList("Pause"), actions());

        click(R.id.playButtonBack);
        String paused = time();
        seconds(5);
        assertEquals(paused, time());
        assertEquals("Paused", home.categoryButton.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.stopButtonBack).getVisibility());
        assertEquals(List.of("Resume", "Stop"), actions());

        click(R.id.playButtonBack);
        assertEquals(paused, time());
        seconds(2);
        assertNotEquals(paused, time());
        assertEquals(Collections.singletonList("Pause"), actions());

        // Stop asks first. positiveOption keeps the session, so the service is still present.
        // negativeOption ends it, resetting the timer to the full 25:00.
        click(R.id.stopButtonBack);
        main.stopSessionDialog.findViewById(R.id.positiveOption).performClick(); // stay
        serve();
        assertFalse(main.stopSessionDialog.isShowing());
        assertTrue(service != null);
        click(R.id.stopButtonBack);
        main.stopSessionDialog.findViewById(R.id.negativeOption).performClick(); // end
        serve();
        assertNull(service);
        assertEquals("25:00", time());
        // As these tests read timerState, -1 is idle, 0 is paused and 1 is running.
        assertEquals(-1, home.timerState);
    }

    @Test
    public void notificationPauseResumeAndStopDriveTheService() throws Exception {
        open(25, 5, 15);
        click(R.id.playButtonBack);
        seconds(2);
        tap("Pause");
        // One notification tap changes both the service's paused flag and the home screen's state.
        assertTrue(service.get().paused);
        assertEquals(0, home.timerState);
        String paused = time();
        seconds(3);
        assertEquals(paused, time());
        tap("Resume");
        seconds(2);
        assertEquals(1, home.timerState);
        assertNotEquals(paused, time());
        // Pauses first because the notification offers Stop only while the timer is paused.
        tap("Pause");
        tap("Stop");
        assertNull(service);
        assertEquals("25:00", time());
        assertEquals(-1, home.timerState);

        // a category change during a session is refused with an alert whose "Force Stop" ends it
        click(R.id.playButtonBack);
        click(R.id.categoryButton);
        // Serving after the click delivers the stop that the alert sends.
        main.alertDialog.findViewById(R.id.negativeOption).performClick();
        serve();
        assertNull(service);
        assertEquals(-1, home.timerState);
    }

    @Test
    public void finishedFocusGoesToBreakRecordsTheMinuteAndTheBreakMovesOn() {
        // A one-minute focus, a three-minute short break and a ten-minute long break keep the
        // waits short.
        open(1, 3, 10);
        click(R.id.playButtonBack);
        seconds(61);
        assertEquals("Session Complete!", note().tickerText.toString());
        assertEquals("Break", home.categoryButton.getText().toString());
        // When focus ends, the screen moves to the three-minute short break and waits idle for a
        // start.
        assertEquals("03:00", time());
        assertEquals(-1, home.timerState);
        List<FocusSession> rows = rows();
        assertEquals(1, rows.size());
        // The one-minute focus is stored as one minute, dated today and under the current
        // category.
        assertEquals(1, rows.get(0).minutes);
        assertEquals(DateUtils.formatDate(System.currentTimeMillis()), rows.get(0).date);
        assertEquals(main.getCurrentCategory(), rows.get(0).category);

        click(R.id.playButtonBack);
        // 181 s covers the three-minute break. The counter moves from 1 of 4 to 2 of 4 and the
        // timer returns to the one-minute focus.
        seconds(181);
        assertEquals("2 of 4", home.sessionText.getText().toString());
        assertEquals("01:00", time());

        // manual start: the home screen learns of the break's end too
        AppRun.prefs().editor.putBoolean("is_manual_start", true).apply();
        click(R.id.playButtonBack);
        seconds(61);
        click(R.id.playButtonBack);
        seconds(181);
        assertEquals("01:00", time());
        assertEquals(main.getCurrentCategory(), home.categoryButton.getText().toString());
        // Turns the flag off so the auto-run part below starts from the default path.
        AppRun.prefs().editor.putBoolean("is_manual_start", false).apply();

        // auto-run: the next phase starts by itself 2 s after the end
        AppRun.prefs().editor.putBoolean("is_auto_run", true).apply();
        click(R.id.playButtonBack);
        // 64 s is 60 s of focus plus the 2 s auto-run delay plus a little more, so the break is
        // already counting.
        seconds(64);
        assertEquals(1, home.timerState);
        assertEquals("Break", home.categoryButton.getText().toString());
        assertTrue(service.get().onBreak);

        // coming back to the app asks the running break's state, and the break goes on
        activity.pause().resume();
        serve();
        // Read after the resume has been served, so the comparison covers only the two ticks that
        // follow.
        int left = service.get().remainingTime;
        seconds(2);
        assertFalse(service.get().paused);
        assertTrue(service.get().remainingTime < left);
    }

    @Test
    public void chosenSoundPlaysDuringFocusAndNotDuringTheBreak() {
        AppRun.prefs().editor.putInt("music_index", 2).apply();
        open(1, 1, 1);
        click(R.id.playButtonBack);
        // The player is already playing right after the first click, so the chosen sound starts
        // with the focus.
        ShadowMediaPlayer player = shadowOf(service.get().mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(R.raw.sound_rain, player.getSourceResId());
        seconds(61);
        // Read before the break click so that its state can still be checked afterwards.
        ShadowMediaPlayer chained = shadowOf(service.get().nextMediaPlayer);
        click(R.id.playButtonBack); // start the break
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(service.get().mediaPlayer).getState());
        assertEquals(ShadowMediaPlayer.State.END, chained.getState()); // the chained player is released too
    }

    @Test
    public void relaxDuringABreakPausesItAndShowsTheBreathingDialog() {
        // With a one-minute focus, 61 s reaches the break; relaxOption is visible 2 s into the
        // break.
        open(1, 5, 15);
        click(R.id.playButtonBack);
        seconds(61);
        click(R.id.playButtonBack);
        seconds(2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.relaxOption).getVisibility());
        // Relax pauses both the service and the home state before the dialog opens.
        click(R.id.relaxOption);
        assertTrue(service.get().paused);
        assertEquals(0, home.timerState);
        assertTrue(main.spareDialog.isShowing());
        assertEquals("Take a breath", ((TextView) main.spareDialog.findViewById(com.bytedance.R.id.title)).getText().toString());
        main.spareDialog.findViewById(R.id.done).performClick();
        assertFalse(main.spareDialog.isShowing());
    }

    @Test
    public void lastSessionGetsTheLongBreakThenTheCounterReturnsTo1AndBreaksAddNoMinutes() {
        // Four completed sessions make the next focus the last one. Its end therefore offers the
        // two-minute long break instead of the one-minute short break.
        AppRun.prefs().setCompletedSessions(4);
        open(2, 1, 2);
        click(R.id.playButtonBack);
        seconds(121);
        assertEquals("02:00", time()); // the long break, not the short one
        assertEquals("Begin 2 minute break", note().extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        assertEquals(2, rows().get(0).minutes);
        assertEquals(1, rows().get(0).sessionCount);

        click(R.id.playButtonBack);
        seconds(121);
        // After the long break the counter wraps to 1 of 4, and the stored count becomes 1.
        assertEquals("1 of 4", home.sessionText.getText().toString());
        assertEquals(1, AppRun.prefs().getCompletedSessions());
        assertEquals(2, rows().get(0).minutes); // the two break minutes were not recorded
    }
}
