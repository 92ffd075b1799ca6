// Stand-in for Firestore's Logger: doLog(level, tag, format, args) writes to the "Firestore" log at or above the set level (1 debug, 2 warn, 3 none).
package com.google.firebase.firestore.util;

import android.util.Log;

public final class Logger {
    /** Lowest level written; warnings by default. */
    public static int logLevel = 2;

    public static void doLog(int lvl, String tag, String format, Object... args) {
        if (lvl < logLevel || lvl >= 3) {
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
