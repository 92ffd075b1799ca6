/*
 * Provides one process-wide logger that writes to the Android log under the tag
 * "FirebasePerformance", but only while its enabled flag is true, and the flag starts false.
 * getInstance creates the logger lazily, and the constructor fetches or creates the
 * ResourceFactory kept in ResourceFactory.sharedInstance. The format variants build the text with
 * String.format in Locale.ENGLISH, so digits and decimal points do not vary with the device
 * locale.
 */
package app.perf.logging;

import android.util.Log;

import java.util.Locale;

public final class FirebasePerfLogger {
    /**
     * Volatile so a thread taking the unlocked fast path in getInstance sees a fully constructed
     * logger.
     */
    public static volatile FirebasePerfLogger instance = null;
    public boolean enabled;
    public final ResourceFactory config;

    public FirebasePerfLogger() {
        this.enabled = false;
        ResourceFactory shared;
        // The null check and the assignment happen under the ResourceFactory class lock, so
        // callers that use the same lock share one factory, built here as type 0.
        synchronized (ResourceFactory.class) {
            if (ResourceFactory.sharedInstance == null) {
                ResourceFactory.sharedInstance = new ResourceFactory(0, null);
            }
            shared = ResourceFactory.sharedInstance;
        }
        this.config = shared;
    }

    public static FirebasePerfLogger getInstance() {
        if (FirebasePerfLogger.instance == null) {
            synchronized (FirebasePerfLogger.class) {
                // Checked again inside the lock because another thread may have created the logger
                // between the first check and taking the lock.
                if (FirebasePerfLogger.instance == null) {
                    FirebasePerfLogger.instance = new FirebasePerfLogger();
                }
            }
        }
        return instance;
    }

    public final void logDebug(String msg) {
        if (this.enabled) {
            config.getClass();
            Log.d("FirebasePerformance", msg);
        }
    }


    public final void logDebugFormat(String msg, Object... args) {
        if (this.enabled) {
            // Formatting runs only when enabled, so disabled logging costs nothing and a
            // mismatched format string throws only while enabled.
            String message = String.format(Locale.ENGLISH, msg, args);
            config.getClass();
            Log.d("FirebasePerformance", message);
        }
    }


    public final void logErrorFormat(String msg, Object... args) {
        if (this.enabled) {
            String message = String.format(Locale.ENGLISH, msg, args);
            config.getClass();
            Log.e("FirebasePerformance", message);
        }
    }

    public final void logInfoFormat(String msg, Object... args) {
        if (this.enabled) {
            String message = String.format(Locale.ENGLISH, msg, args);
            config.getClass();
            Log.i("FirebasePerformance", message);
        }
    }

    public final void logWarning(String msg) {
        if (this.enabled) {
            config.getClass();
            Log.w("FirebasePerformance", msg);
        }
    }

    public final void logWarningFormat(String msg, Object... args) {
        if (this.enabled) {
            String message = String.format(Locale.ENGLISH, msg, args);
            config.getClass();
            Log.w("FirebasePerformance", message);
        }
    }
}
