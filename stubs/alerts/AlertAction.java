// Stand-in for AndroidX NotificationCompat.Action: an icon, a title and the PendingIntent a tap sends.
package alerts;

import android.app.PendingIntent;

public final class AlertAction {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public AlertAction(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
