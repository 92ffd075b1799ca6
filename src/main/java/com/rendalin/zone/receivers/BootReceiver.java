/*
 * Re-arms the daily motivation alarm whenever this receiver fires. scheduleDailyAlarm reads the
 * stored motivation time and works out its next occurrence. It then sets a daily repeating
 * RTC_WAKEUP alarm that broadcasts to MotivationAlarmReceiver.
 */
package com.rendalin.zone.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import app.util.DateUtils;

import prefs.PreferenceStore;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // reschedule the daily motivation alarm
        try {
            scheduleDailyAlarm(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the time is "OFF". The PendingIntent uses request code 0, no extras and
     * the same target as the one MotivationAlarmReceiver builds, so setRepeating replaces that
     * alarm rather than adding a second one.
     */
    public static void scheduleDailyAlarm(Context context) {
        PreferenceStore settings = new PreferenceStore(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, MotivationAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        if (!settings.getMotivationTime().equals("OFF")) {
            // 9:00 is kept when parseTime throws on the stored string.
            int[] hourMinute = {9, 0};

            try {
                hourMinute = DateUtils.parseTime(settings.getMotivationTime());
            } catch (Exception e) {
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hourMinute[0]);
            // Seconds and milliseconds keep their current values, so the trigger falls within the
            // set minute rather than exactly on it.
            calendar.set(Calendar.MINUTE, hourMinute[1]);

            long calLong;
            // A time already past today moves one day ahead, since 86400000 ms is 24 h. E.g. at
            // 10:30 with a 9:00 setting, the trigger is 9:00 tomorrow.
            if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                calLong = calendar.getTimeInMillis() + 86400000;
            } else {
                calLong = calendar.getTimeInMillis();
            }

            // A stored trigger that is still in the future and earlier than the new one is kept,
            // so a pending alarm is not pushed back. Otherwise the new time is saved and used.
            if (settings.getLastAlarmTime() < calLong && settings.getLastAlarmTime() > System.currentTimeMillis()) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, settings.getLastAlarmTime(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
            } else {
                settings.setLastAlarmTime(calLong);
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calLong,
                    AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        }
    }
}
