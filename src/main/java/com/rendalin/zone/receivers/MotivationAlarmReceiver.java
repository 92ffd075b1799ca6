/*
 * Shows a daily motivation notification and then re-arms the alarm that fires it.
 * showMotivationAndReschedule picks a random quote from database rows whose second column contains
 * "notif", falling back to the MotivationQuotes defaults. On O and later it registers the
 * motivation channel, then posts with id 9 unless the stored time is "OFF". Rescheduling follows
 * the same steps as BootReceiver.scheduleDailyAlarm: the next occurrence of the stored time
 * becomes a daily repeating wake-up alarm aimed back at this receiver.
 */
package com.rendalin.zone.receivers;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.rendalin.zone.MainActivity;
import com.rendalin.zone.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import app.util.DateUtils;

import app.data.MotivationQuotes;

import app.storage.MotivationDatabase;

import channels.NotificationChannels;

import prefs.PreferenceStore;

public class MotivationAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from the query, the notification or the scheduling is printed and
        // swallowed, so the broadcast still completes.
        try {
            showMotivationAndReschedule(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showMotivationAndReschedule(Context context) {
        // The raw preferences file is read directly, only for the "daily_notification_time" key,
        // with "9:00 AM" when the key is unset.
        SharedPreferences settings = context.getSharedPreferences("com.rendalin.droplet.settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor settingsEditor = settings.edit();

        MotivationDatabase motivationDatabase = new MotivationDatabase(context);
        SQLiteDatabase db = motivationDatabase.getWritableDatabase();
        // get notification quotes
        String q = "SELECT * FROM motivation_table";
        // Column 1 is matched and column 2 is taken as the quote text, so the table must keep
        // those column positions.
        Cursor cursor = db.rawQuery(q, null);
        List<String> motivationQuotes = new ArrayList<>();
        while (cursor.moveToNext()) {
            if (cursor.getString(1).contains("notif")) {
                motivationQuotes.add(cursor.getString(2));
            }
        }
        cursor.close();
        // Closing the helper also closes db. The quotes are already copied into the list as plain
        // strings.
        motivationDatabase.close();
        // An empty list would make random.nextInt(0) throw IllegalArgumentException, so the
        // defaults are used when no row matches.
        if (motivationQuotes.size() == 0) {
            motivationQuotes = MotivationQuotes.getDefaultQuotes();
        }

        Random random = new Random();
        String motivationText = motivationQuotes.get(random.nextInt(motivationQuotes.size()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannels.createMotivationChannel();
            NotificationChannels.configureMotivationChannel(channel);
            // Times alternate wait and vibrate in ms: start at once, buzz 500, pause 200, buzz
            // 500, pause 200.
            channel.setVibrationPattern(new long[]{0, 500, 200, 500, 200});
            NotificationChannels.applyChannelDefaults(channel);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(channel);
        }

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notify);
        String currentMotivationNotification = settings.getString("daily_notification_time", "9:00 AM");

        // This "OFF" check uses the raw preference key, while the rescheduling below checks
        // PreferenceStore.getMotivationTime.
        if (!currentMotivationNotification.equals("OFF")) {
            Intent i = new Intent(context, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Tapping the notification opens MainActivity in a new task, and
            // FLAG_ACTIVITY_CLEAR_TASK drops any activities already in that task.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_IMMUTABLE);

            // The channel id given here must match the id of the channel created above for the
            // notification to show on O and later.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Daily Motivation");
            // The icon and the vibration pattern are written onto the builder's own Notification
            // object rather than through setters.
            Notification notification = builder.notification;
            notification.icon = R.drawable.ic_notify;
            builder.color = ContextCompat.getColor(context, R.color.main_yellow);
            // limitCharSequenceLength caps the text length the same way the builder's setters
            // would.
            builder.contentTitle = NotificationCompat.Builder.limitCharSequenceLength("Daily Motivation");
            builder.contentText = NotificationCompat.Builder.limitCharSequenceLength(motivationText);
            builder.contentIntent = pendingIntent;
            builder.setLargeIcon(largeIcon);
            notification.vibrate = new long[]{0, 500, 200, 500, 200};
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, false);
            // PRIORITY_MAX only affects devices below O, where the channel importance does not
            // apply.
            builder.priority = Notification.PRIORITY_MAX;

            NotificationManagerCompat poster = NotificationManagerCompat.from(context);
            // Without POST_NOTIFICATIONS the method returns here, so this run also skips the
            // rescheduling below.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != (PackageManager.PERMISSION_GRANTED)) {
                return;
            }
            // Id 9 keeps this notification apart from the ones posted with id 1, and a new
            // motivation replaces an earlier one that is still showing.
            poster.notify(9, builder.build());
        }

        PreferenceStore settingsHelper = new PreferenceStore(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, MotivationAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        if (!settingsHelper.getMotivationTime().equals("OFF")) {
            int[] hourMinute = {9, 0};

            try {
                hourMinute = DateUtils.parseTime(settingsHelper.getMotivationTime());
            } catch (Exception e) {
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hourMinute[0]);
            calendar.set(Calendar.MINUTE, hourMinute[1]);

            long calLong;
            if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                // E.g. with a 21:15 setting and the time now 22:00, today's 21:15 has passed, so
                // the trigger becomes 21:15 tomorrow.
                calLong = calendar.getTimeInMillis() + 86400000;
            } else {
                calLong = calendar.getTimeInMillis();
            }

            // Just after a firing, the stored time is usually in the past, so calLong is saved and
            // used. A stored time still ahead of now and before calLong is reused.
            if (settingsHelper.getLastAlarmTime() < calLong && settingsHelper.getLastAlarmTime() > System.currentTimeMillis()) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, settingsHelper.getLastAlarmTime(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
            } else {
                settingsHelper.setLastAlarmTime(calLong);
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calLong,
                    AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        }
    }
}
