// Stand-in for Firebase In-App Messaging display's Logging: debug messages go to the "FIAM.Display" log.
package com.google.firebase.inappmessaging.display.internal;

import android.util.Log;

public final class Logging {
    public static void logd(String message) {
        Log.d("FIAM.Display", message);
    }
}
