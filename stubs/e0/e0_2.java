// Stand-in for AndroidX core NotificationManagerCompat (alias e0.e0_2): areNotificationsEnabled as a().
package e0;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class e0_2 {
    public final Context context;

    public e0_2(Context context) {
        this.context = context;
    }

    public final boolean a() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 13 an app's notifications are off until POST_NOTIFICATIONS is granted; a device's
        // NotificationManager answers so, Robolectric's does not tie the two.
        if (Build.VERSION.SDK_INT >= 33
                && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return manager.areNotificationsEnabled();
    }
}
