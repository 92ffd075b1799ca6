// Stand-in for AndroidX core ActivityCompat: asks the activity for runtime permissions.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Always calls Activity.requestPermissions, whereas ActivityCompat answers below Android M
        // itself.
        activity.requestPermissions(permissions, requestCode);
    }
}
