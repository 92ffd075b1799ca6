// Stand-in for AndroidX core ContextCompat (alias f0.j_2; also what compat/resources.ContextColors stood for).
package f0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public final class j_2 {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
