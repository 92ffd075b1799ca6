/*
 * Builds NotificationChannel objects for the app's four channel ids and hands out a
 * Notification.Builder bound to the message channel. The create methods set each channel's id,
 * visible name and importance. configureMotivationChannel, configureTimerChannel and
 * applyChannelDefaults change a channel passed in, so they must run before that channel is
 * registered with NotificationManager. After registration the system keeps the user's settings and
 * ignores most later changes. Every member is static, and the private constructor stops instances.
 */
package channels;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's notification channels (API 26 and up): daily motivation, the silent ongoing timer,
 * session completion alerts, and push messages.
 */
public final class NotificationChannels {
    /**
     * Notifications are posted to these ids and channels are looked up by them; changing an id
     * makes a new channel rather than renaming the old one.
     */
    public static final String MOTIVATION_CHANNEL_ID = "Daily Motivation";
    public static final String TIMER_CHANNEL_ID = "Zone Timer";
    public static final String SESSION_CHANNEL_ID = "Zone Session";
    public static final String MESSAGE_CHANNEL_ID = "Zone Messages";

    private NotificationChannels() {
    }

    public static NotificationChannel createMotivationChannel() {
        return new NotificationChannel(MOTIVATION_CHANNEL_ID, "Daily Motivation", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureMotivationChannel(NotificationChannel channel) {
        channel.setDescription("A motivational quote every day");
        channel.enableLights(true);
        channel.enableVibration(true);
    }

    /** Low importance and no sound: the countdown notification updates every second. */
    public static NotificationChannel createTimerChannel() {
        NotificationChannel channel = new NotificationChannel(TIMER_CHANNEL_ID, "Focus Timer", NotificationManager.IMPORTANCE_LOW);
        // A null sound and null attributes make the channel silent, so the once-a-second updates
        // make no noise.
        channel.setSound(null, null);
        return channel;
    }

    /** Sound and vibration when a session or break ends. */
    public static NotificationChannel createSessionChannel() {
        NotificationChannel channel = new NotificationChannel(SESSION_CHANNEL_ID, "Session Alerts", NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        return channel;
    }

    public static void configureTimerChannel(NotificationChannel channel) {
        channel.setDescription("Focus and break timer");
        channel.enableLights(false);
    }

    public static void applyChannelDefaults(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setShowBadge(true);
    }

    public static NotificationChannel createMessageChannel() {
        NotificationChannel channel = new NotificationChannel(MESSAGE_CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("News from Zone");
        return channel;
    }

    public static Notification.Builder builderFor(Context context) {
        // On API 26 and up, notifications from this builder appear only once MESSAGE_CHANNEL_ID
        // has been registered.
        return new Notification.Builder(context, MESSAGE_CHANNEL_ID);
    }
}
