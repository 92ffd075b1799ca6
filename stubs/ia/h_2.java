// Stand-in for Firebase Remote Config ConfigGetParameterHandler (obfuscated ia.h_2): reads values from the activated and default caches.
package ia;

import android.util.Log;

import java.util.regex.Pattern;

public final class h_2 {
    /** Values a boolean parameter reads as true / as false. */
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** Activated (fetched) values. */
    public final c_2 c;
    /** In-app defaults. */
    public final c_2 d;

    public h_2(c_2 activated, c_2 defaults) {
        this.c = activated;
        this.d = defaults;
    }

    /** getStringFromCache: the cache's value for key, or null when the cache or the key is missing. */
    public static String d(c_2 cache, String key) {
        d_2 container = cache == null ? null : cache.c();
        return container == null ? null : container.a.get(key);
    }

    /** logParameterValueDoesNotExist. */
    public static void e(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** callListeners: tells personalization listeners an activated value was read; none are registered here. */
    public void b(d_2 container, String key) {
        if (container != null) {
            Log.d("FirebaseRemoteConfig", "Activated value read: " + key);
        }
    }
}
