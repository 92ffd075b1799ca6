// Stand-in for AndroidX core ContextCompat: colours, drawables and permission checks of a Context.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public final class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        // No null check on permission here, whereas ContextCompat rejects a null permission with
        // an exception.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
