// Stand-in for Firebase core FirebaseApp: the process's default app and its components.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import com.google.firebase.firestore.FirestoreMultiDbComponent;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    /** The application context the app runs in (the host's current application when known). */
    public Context applicationContext;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) {
        this.applicationContext = context;
    }

    /** The default app, created on first use like the SDK's start-up provider does. */
    public static synchronized FirebaseApp getInstance() {
        // Creates the app if missing, while Firebase throws IllegalStateException when no default
        // app was initialised.
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(null);
        }
        Application current = ActivityThread.currentApplication();
        if (current != null) {
            defaultApp.applicationContext = current;
        }
        return defaultApp;
    }

    /** Sets up the default app once; later calls answer the same app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        FirebaseApp app = getInstance();
        if (context != null) {
            app.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return app;
    }

    /** The app's component of that type, created on first request. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null && type == FirestoreMultiDbComponent.class) {
            component = new FirestoreMultiDbComponent(this, applicationContext);
            components.put(type, component);
        }
        return (T) component;
    }
}
