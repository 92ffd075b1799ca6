// Stand-in for IronSource mediation SDK IronSource: keeps consent, metadata and the resumed activity (no IronSource network here).
package com.ironsource.mediationsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Consent, metadata and the resumed activity are only stored here, while the IronSource SDK also
 * passes consent and metadata on to its ad networks.
 */
public final class IronSource {
    private static final Map<String, String> metaData = new HashMap<>();
    private static boolean consent;
    private static Activity resumedActivity;

    private IronSource() {
    }

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static void setMetaData(String key, String value) {
        synchronized (metaData) {
            metaData.put(key, value);
        }
    }
}
