// Stand-in for Firestore's Logger: C(level, tag, format, args) writes to the "Firestore" log at or above the set level (1 debug, 2 warn, 3 none).
package kb;

import android.util.Log;

public final class i_2 {
    /** Lowest level written; warnings by default. */
    public static int level = 2;

    public static void C(int lvl, String tag, String format, Object... args) {
        if (lvl < level || lvl >= 3) {
            return;
        }
        String message = "[" + tag + "]: " + String.format(format, args);
        if (lvl == 1) {
            Log.d("Firestore", message);
        } else {
            Log.w("Firestore", message);
        }
    }
}
