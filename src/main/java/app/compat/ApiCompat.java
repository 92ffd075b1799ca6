/*
 * Wraps two platform calls whose form depends on the API level: looking up the motivation
 * notification channel with a built fallback, and registering a runtime broadcast receiver.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import channels.NotificationChannels;

/**
 * Calls that differ by API level (used on API 26 and up).
 */
public final class ApiCompat {
    private ApiCompat() {
    }

    /**
     * The "Daily Motivation" channel. Before the first motivation notification it is not
     * registered yet; then the channel it will be created as is returned.
     */
    public static NotificationChannel getNotificationChannel(NotificationManager manager) {
        NotificationChannel channel = manager.getNotificationChannel(NotificationChannels.MOTIVATION_CHANNEL_ID);
        // A missing channel is built and configured through NotificationChannels but only
        // returned; it is not registered with the manager here.
        if (channel == null) {
            channel = NotificationChannels.createMotivationChannel();
            NotificationChannels.configureMotivationChannel(channel);
            NotificationChannels.applyChannelDefaults(channel);
        }
        return channel;
    }

    /** From API 33 a runtime receiver states whether other apps may reach it; this one is private. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Below API 33 no export flag is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
