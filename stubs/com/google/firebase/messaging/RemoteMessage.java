// Stand-in for Firebase Cloud Messaging RemoteMessage: a received push (its notification part and data).
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Notification notification;

    /** Builds the message from a push's extras: "title" and "body" make its notification part. */
    public RemoteMessage(Bundle extras) {
        // Plain "title" and "body" keys are read here; the real RemoteMessage reads FCM's own
        // notification keys from the bundle.
        String title = extras == null ? null : extras.getString("title");
        String body = extras == null ? null : extras.getString("body");
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
