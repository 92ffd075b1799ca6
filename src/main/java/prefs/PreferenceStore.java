/*
 * Reads and writes the app's timer, onboarding, motivation and purchase settings in one private
 * SharedPreferences file. Getters return the stored value, or a fixed default when the key is
 * absent. Setters write through the instance's shared editor and call apply at once. Each change
 * is therefore visible to later reads straight away, while the disk write happens in the
 * background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all kept in the "com.rendalin.droplet.settings" file. One accessor per value;
 * other values are read straight from preferences by their keys.
 */
public class PreferenceStore {
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * Created once and reused by every setter.
     */
    public final SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        this.preferences = context.getSharedPreferences("com.rendalin.droplet.settings", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    public int getFocusMinutes() {
        // Durations are stored in minutes; the defaults of 25, 5 and 15 apply until a value is
        // saved.
        return preferences.getInt("focus_duration", 25);
    }

    public int getShortBreakMinutes() {
        return preferences.getInt("break_duration", 5);
    }

    public int getLongBreakMinutes() {
        return preferences.getInt("long_break_duration", 15);
    }

    public int getTotalSessions() {
        // Focus sessions in one cycle, 4 by default; getCompletedSessions counts from 1 up to this
        // value.
        return preferences.getInt("session_count", 4);
    }

    /**
     * The number of the session in progress in the cycle, 1 to getTotalSessions().
     */
    public int getCompletedSessions() {
        return preferences.getInt("current_session", 1);
    }

    /**
     * No range check is made here, so callers must keep the value between 1 and
     * getTotalSessions().
     */
    public void setCompletedSessions(int session) {
        editor.putInt("current_session", session);
        editor.apply();
    }

    public boolean isAutoRun() {
        return preferences.getBoolean("is_auto_run", false);
    }

    public boolean isManualStart() {
        return preferences.getBoolean("is_manual_start", false);
    }

    /**
     * Position in the category list; 0, the first entry, when unset.
     */
    public int getCategoryIndex() {
        return preferences.getInt("category_index", 0);
    }

    public void setCategoryIndex(int index) {
        editor.putInt("category_index", index);
        editor.apply();
    }

    /**
     * "h:mm a" (e.g. "9:00 AM"), or "OFF" when daily motivation is disabled.
     */
    public String getMotivationTime() {
        return preferences.getString("daily_notification_time", "9:00 AM");
    }

    /**
     * Expects the same "h:mm a" or "OFF" form that getMotivationTime returns; nothing here checks
     * it.
     */
    public void setMotivationTime(String time) {
        editor.putString("daily_notification_time", time);
        editor.apply();
    }

    /**
     * The time in ms the daily motivation alarm was last armed for; 0 when none.
     */
    public long getLastAlarmTime() {
        return preferences.getLong("motivation_alarm_time", 0L);
    }

    public void setLastAlarmTime(long time) {
        editor.putLong("motivation_alarm_time", time);
        editor.apply();
    }

    public int getAppOpenCount() {
        return preferences.getInt("app_open_count", 0);
    }

    /**
     * True until the first onResume of MainActivity stores an open count.
     */
    public boolean isFirstLaunch() {
        // E.g. a fresh install has no app_open_count, so the getter returns 0 and this is true; a
        // stored 1 makes it false.
        return getAppOpenCount() == 0;
    }

    /**
     * True for users without a premium purchase.
     */
    public boolean isFreeUser() {
        // is_premium is negated, so a missing key counts as a free user.
        return !preferences.getBoolean("is_premium", false);
    }

    public void setPremium(boolean premium) {
        editor.putBoolean("is_premium", premium);
        editor.apply();
    }

    /**
     * Only read here; no setter in this class writes seen_welcome.
     */
    public boolean hasSeenWelcome() {
        return preferences.getBoolean("seen_welcome", false);
    }

    public boolean hasSeenOnboarding() {
        return preferences.getBoolean("seen_onboarding", false);
    }

    public void setSeenOnboarding(boolean seen) {
        editor.putBoolean("seen_onboarding", seen);
        editor.apply();
    }

    /**
     * Stored under is_DND; no getter in this class reads it.
     */
    public void setDoNotDisturb(boolean enabled) {
        editor.putBoolean("is_DND", enabled);
        editor.apply();
    }
}
