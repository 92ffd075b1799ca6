// Stand-in for Firebase In-App Messaging's Logging: debug messages go to the "FIAM.Display" log.
package app.inappmessaging.proto;

import android.util.Log;

public final class Logger {
    public static void debug(String message) {
        Log.d("FIAM.Display", message);
    }
}
