// Stand-in for AndroidX NotificationCompat: its Builder collects the fields the callers set and builds a real Notification;
// an Action is an icon, a title and the PendingIntent a tap sends.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.ArrayList;

public final class NotificationCompat {
    public static final class Action {
        public final int icon;
        public final CharSequence title;
        public final PendingIntent intent;

        public Action(int icon, CharSequence title, PendingIntent intent) {
            this.icon = icon;
            this.title = title;
            this.intent = intent;
        }
    }

    public static final class Builder {
        public final Context context;
        public final String channelId;
        /** Raw fields (icon, flags, vibrate, sound, audio attributes) are read from here by build(). */
        public final Notification notification = new Notification();
        public final ArrayList<Action> actions = new ArrayList<>();
        /**
         * These are set as plain fields. This stub has no setContentTitle, setColor or similar
         * setters, which NotificationCompat.Builder offers.
         */
        public int color;
        public CharSequence contentTitle, contentText, subText, ticker;
        public PendingIntent contentIntent;
        public int priority;
        public int visibility;
        public boolean silent;
        public int progressMax, progress;
        public boolean progressIndeterminate;
        public Bitmap largeIcon;
        public int defaults;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            notification.when = System.currentTimeMillis();
            notification.audioStreamType = Notification.STREAM_DEFAULT;
        }

        /** Long texts are cut to 5120 characters. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > 5120) {
                return text.subSequence(0, 5120);
            }
            return text;
        }

        /**
         * Returns void, so calls cannot be chained as with NotificationCompat.Builder, whose
         * setters return the builder.
         */
        public void setLargeIcon(Bitmap icon) { largeIcon = icon; }

        public void setFlag(int mask, boolean on) {
            if (on) notification.flags |= mask; else notification.flags &= ~mask;
        }

        public void setDefaults(int value) { defaults = value; }

        public void setTicker(CharSequence text) { ticker = limitCharSequenceLength(text); }

        public void setSubText(CharSequence text) { subText = limitCharSequenceLength(text); }

        public Notification build() {
            Notification.Builder b = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            if (notification.icon != 0) b.setSmallIcon(notification.icon);
            b.setWhen(notification.when).setColor(color).setContentTitle(contentTitle).setContentText(contentText)
                    .setSubText(subText).setTicker(ticker).setContentIntent(contentIntent).setPriority(priority)
                    .setVisibility(visibility).setDefaults(defaults)
                    .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                    .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
            if (largeIcon != null) b.setLargeIcon(largeIcon);
            if (progressMax != 0 || progressIndeterminate) b.setProgress(progressMax, progress, progressIndeterminate);
            for (Action a : actions) {
                b.addAction(new Notification.Action.Builder(Icon.createWithResource(context, a.icon), a.title, a.intent).build());
            }
            if (silent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) b.setSilent(true);
            Notification n = b.build();
            n.flags |= notification.flags;
            n.vibrate = notification.vibrate;
            n.sound = notification.sound;
            n.audioStreamType = notification.audioStreamType;
            n.audioAttributes = notification.audioAttributes;
            return n;
        }
    }
}
