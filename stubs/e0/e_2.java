// Stand-in for AndroidX core ActivityCompat (alias e0.e_2): asks the activity for runtime permissions.
package e0;

import android.app.Activity;

public final class e_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
