/*
 * Covers the daily motivation flow. MainActivity.scheduleMotivationAlarm and the boot broadcast
 * set one repeating alarm aimed at MotivationAlarmReceiver, which posts a quote and rearms;
 * starting MainActivity refreshes quotes from the Firestore document Motivation/quotes into
 * MotivationDatabase, and MyFirebaseMessagingService posts pushes. Alarms and notifications are
 * read from Robolectric's shadows of AlarmManager and NotificationManager. The fetch-failure field
 * is reset before each test and the quotes document is emptied after each one.
 */
package com.rendalin.zone;

import static com.rendalin.zone.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.rendalin.zone.models.MyFirebaseMessagingService;
import com.rendalin.zone.receivers.MotivationAlarmReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.MotivationQuotes;
import app.storage.MotivationDatabase;
import app.util.DateUtils;

/** The daily motivation alarm and notification, the quote refresh, and push messages. */
@RunWith(RobolectricTestRunner.class)
public class MotivationTest {
    /**
     * One day in milliseconds, used for the time windows below.
     */
    private static final long DAY = 86_400_000L;

    @Before
    public void setUp() {
        // failedFetchMovesTheReadTimeBack sets this to an exception, so it is cleared before every
        // test.
        FirebaseFirestore.failNextGet = null;
    }

    /** The stand-in's store lives for the process: leave no quotes behind for other classes. */
    @After
    public void tearDown() {
        FirebaseFirestore.getInstance().collection("Motivation").document("quotes").set(new HashMap<>());
    }

    private static List<ScheduledAlarm> alarms() {
        return shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private static void clearAlarms() {
        // Each alarm is cancelled through its own PendingIntent, leaving the shadow's list empty
        // before the next schedule.
        for (ScheduledAlarm a : alarms()) app().getSystemService(AlarmManager.class).cancel(a.operation);
    }

    private static List<Notification> notes() {
        return shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The one alarm set: repeating daily, aimed at MotivationAlarmReceiver; answers its trigger time. */
    private static long oneAlarm() {
        // The caller must clear earlier alarms first, or this size check fails.
        assertEquals(1, alarms().size());
        ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(MotivationAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm.getTriggerAtMs();
    }

    /** The alarm set for "h:mm a" of now + minutes, with "keep" as the stored alarm time. */
    private static long alarmFor(int minutes, long keep) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutes);
        // Stores the time as text from a 24-hour hour and minute. For minutes=-5 at 10:02, the
        // stored time is 9:57, which has already passed today.
        prefs().setMotivationTime(DateUtils.formatTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
        // The stored last alarm time is written before scheduling, so the scheduler sees keep as
        // an alarm already pending.
        prefs().setLastAlarmTime(keep);
        clearAlarms();
        MainActivity.scheduleMotivationAlarm(app());
        return oneAlarm();
    }

    private static void seed(List<String> notifications, List<String> inapp) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("notifications", notifications);
        doc.put("inapp", inapp);
        FirebaseFirestore.getInstance().collection("Motivation").document("quotes").set(doc);
    }

    private static void readTime(long time) {
        // Written under the raw key; the getter below answers -1 when the key is absent.
        prefs().editor.putLong("database_read_time", time).apply();
    }

    private static long readTime() {
        return prefs().preferences.getLong("database_read_time", -1);
    }

    private static List<String> rows() {
        List<String> out = new ArrayList<>();
        // Rows come back in ID order as "type:text", for example "notifications:a".
        try (Cursor c = new MotivationDatabase(app()).getReadableDatabase()
                .rawQuery("SELECT type, motivation FROM motivation_table ORDER BY ID", null)) {
            while (c.moveToNext()) out.add(c.getString(0) + ":" + c.getString(1));
        }
        return out;
    }

    @Test
    public void resumingMainSetsTheDailyAlarmAndBootSetsItAgain() {
        prefs().setMotivationTime("7:30 PM");
        long now = System.currentTimeMillis();
        startMain();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(oneAlarm());
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The trigger must fall at 19:30 at some point after now and within a day plus one minute
        // of slack.
        assertTrue(at.getTimeInMillis() > now && at.getTimeInMillis() <= now + DAY + 60_000);

        clearAlarms();
        // After the alarms are cleared, the boot broadcast must set the same trigger time again.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(at.getTimeInMillis(), oneAlarm());
    }

    @Test
    public void alarmIsTodayOrTomorrowKeepsAnEarlierPendingOneAndOffSetsNone() {
        long now = System.currentTimeMillis();
        long today = alarmFor(5, 0);
        // The stored time keeps whole minutes only, so the trigger can fall up to a minute before
        // now + 5 minutes; the window runs from 3 to 6 minutes.
        assertTrue(today > now + 3 * 60_000 && today < now + 6 * 60_000);
        // A time 5 minutes in the past moves to tomorrow, about one day minus 5 minutes ahead, and
        // that trigger becomes the stored last alarm time.
        long tomorrow = alarmFor(-5, 0);
        assertTrue(tomorrow > now + DAY - 7 * 60_000 && tomorrow < now + DAY - 4 * 60_000);
        assertEquals(tomorrow, prefs().getLastAlarmTime());

        long earlier = now + 60_000;
        // A pending time earlier than the new one is kept as the trigger. A past time or a later
        // one is replaced.
        assertEquals(earlier, alarmFor(5, earlier));
        assertEquals(earlier, prefs().getLastAlarmTime());
        long past = now - 60_000;
        assertNotEquals(past, alarmFor(5, past));
        long later = now + 10 * 60_000;
        assertNotEquals(later, alarmFor(5, later));

        // "OFF" sets no alarm, neither on a direct schedule nor on boot.
        prefs().setMotivationTime("OFF");
        clearAlarms();
        MainActivity.scheduleMotivationAlarm(app());
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void alarmPostsAStoredNotificationQuoteAndRearms() {
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MotivationDatabase db = new MotivationDatabase(app());
        // A stored "notifications" quote becomes the notification text on the "Daily Motivation"
        // channel, and oneAlarm confirms the receiver rearms.
        db.insertMotivation("notifications", "Keep going");
        app().sendBroadcast(new Intent(app(), MotivationAlarmReceiver.class));
        idle();
        assertEquals(1, notes().size());
        Notification n = notes().get(0);
        assertEquals("Daily Motivation", n.getChannelId());
        assertEquals("Keep going", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(app().getSystemService(NotificationManager.class).getNotificationChannel("Daily Motivation"));
        oneAlarm();
    }

    @Test
    public void alarmUsesBuiltInQuotesWithoutStoredNotificationOnesAndPostsNothingWithoutPermission() {
        // Only an "inapp" row exists, so the receiver must fall back to the built-in quotes.
        // Without POST_NOTIFICATIONS granted, it posts nothing.
        new MotivationDatabase(app()).insertMotivation("inapp", "Not for the alarm");
        app().sendBroadcast(new Intent(app(), MotivationAlarmReceiver.class));
        idle();
        assertTrue(notes().isEmpty());

        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app().sendBroadcast(new Intent(app(), MotivationAlarmReceiver.class));
        idle();
        assertEquals(1, notes().size());
        String text = notes().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, MotivationQuotes.getDefaultQuotes().contains(text));
    }

    @Test
    public void startingMainRefreshesQuotesShownOnReport() {
        seed(Arrays.asList("a", "b"), Arrays.asList("c"));
        long before = System.currentTimeMillis();
        MainActivity main = startMain().get();
        // The notification quotes are stored before the inapp ones, and the read time is set to
        // the moment of the fetch.
        assertEquals(Arrays.asList("notifications:a", "notifications:b", "inapp:c"), rows());
        assertTrue(readTime() >= before && readTime() <= System.currentTimeMillis());

        main.findViewById(R.id.nav_stats).performClick();
        idle();
        String quote = ((TextView) main.findViewById(R.id.motivationText)).getText().toString();
        // The report shows one quote of either type, wrapped in double quotes.
        assertTrue(quote, Arrays.asList("\"a\"", "\"b\"", "\"c\"").contains(quote));
    }

    @Test
    public void emptyFetchKeepsQuotesAndARecentReadReadsNothing() {
        new MotivationDatabase(app()).insertMotivation("notifications", "old");
        // An empty document leaves the old row in place but still records the read time.
        seed(new ArrayList<>(), new ArrayList<>());
        long before = System.currentTimeMillis();
        startMain();
        assertEquals(Arrays.asList("notifications:old"), rows());
        assertTrue(readTime() >= before);

        seed(Arrays.asList("new"), new ArrayList<>());
        // A read one day old counts as recent: "new" is not fetched and the read time stays
        // exactly as it was set.
        long recent = System.currentTimeMillis() - DAY;
        readTime(recent);
        startMain();
        assertEquals(Arrays.asList("notifications:old"), rows());
        assertEquals(recent, readTime());
    }

    @Test
    public void failedFetchMovesTheReadTimeBack() {
        // A read three days old makes startMain fetch, and the fetch is made to fail.
        readTime(System.currentTimeMillis() - 3 * DAY);
        FirebaseFirestore.failNextGet = new Exception("offline");
        long before = System.currentTimeMillis();
        startMain();
        long back = 2 * 43_200_281L;
        // The stored time must fall between before - back and the current time - back, so the
        // failure records the fetch moment minus back.
        assertTrue(readTime() >= before - back && readTime() <= System.currentTimeMillis() - back);
    }

    @Test
    public void pushIsPostedWithItsTitleAndBody() {
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent push = new Intent(app(), MyFirebaseMessagingService.class).putExtra("title", "Hello").putExtra("body", "World");
        // The service is built with the push intent carrying title and body extras and is started
        // once.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        assertEquals(1, notes().size());
        Notification n = notes().get(0);
        assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("World", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent dataOnly = new Intent(app(), MyFirebaseMessagingService.class).putExtra("campaign", "winter");
        // An intent with neither title nor body posts nothing, so the count stays at 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, dataOnly).create().startCommand(0, 1);
        assertEquals(1, notes().size());
    }
}
