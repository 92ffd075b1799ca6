// Stand-in for AndroidX core NotificationManagerCompat (alias e0.e0_2): areNotificationsEnabled as a().
package e0;

import android.app.NotificationManager;
import android.content.Context;

public final class e0_2 {
    public final Context context;

    public e0_2(Context context) {
        this.context = context;
    }

    public final boolean a() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager.areNotificationsEnabled();
    }
}
