/*
 * Sends named events to Firebase Analytics, each carrying one string parameter under the key
 * "description"; BillingManager and the settings screen each hold their own instance.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs app events to Firebase Analytics, each with a short description parameter.
 */
public class AnalyticsLogger {
    public final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsLogger(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void logEvent(String event, String description) {
        // A new Bundle is built per call, so one event's description never carries over to the
        // next.
        Bundle bundle = new Bundle();
        bundle.putString("description", description);
        firebaseAnalytics.logEvent(event, bundle);
    }
}
