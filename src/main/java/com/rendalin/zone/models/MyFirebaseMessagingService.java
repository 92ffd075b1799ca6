/*
 * Turns each incoming push message that carries a notification part into a local system
 * notification. On Android O and later it first registers a message channel set up through
 * NotificationChannels and builds from that helper's builder. On older versions it uses a plain
 * Notification.Builder. Both paths post with id 1, so a newer push replaces the one still on
 * screen.
 */
package com.rendalin.zone.models;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import channels.NotificationChannels;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rendalin.zone.R;

import androidx.core.content.ContextCompat;

import androidx.core.app.NotificationManagerCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only push has no notification part, so there is nothing to show.
        if (remoteMessage.getNotification() == null) return;
        String mesTitle = remoteMessage.getNotification().getTitle();
        String bodyTitle = remoteMessage.getNotification().getBody();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = NotificationChannels.createMessageChannel();
            NotificationChannels.applyChannelDefaults(channel);
            // Registering the channel on every message is allowed, because creating a channel
            // whose id already exists does not add a second one.
            getSystemService(NotificationManager.class).createNotificationChannel(channel);

            Notification.Builder notificationBuilder =
                    NotificationChannels.builderFor(getApplicationContext())
                            .setContentTitle(mesTitle)
                            .setContentText(bodyTitle)
                            .setSmallIcon(R.drawable.ic_notify)
                            .setAutoCancel(true);

            // the result is not checked; the notification is posted either way
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            Context context = getApplicationContext();
            NotificationManagerCompat.from(context)
                    .notify(1, notificationBuilder.build());

        } else {
            // Before O there are no channels, so the builder is made from the context alone.
            Notification.Builder notificationBuilder =
                    new Notification.Builder(getApplicationContext())
                            .setContentTitle(mesTitle)
                            .setContentText(bodyTitle)
                            .setSmallIcon(R.drawable.ic_notify)
                            .setAutoCancel(true);
            Context context = getApplicationContext();
            // Same fixed id 1 as the O branch, so push notifications never stack on older devices
            // either.
            NotificationManagerCompat.from(context)
                    .notify(1, notificationBuilder.build());
        }
    }
}
