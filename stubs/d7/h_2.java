// Stand-in for Firebase core FirebaseApp (obfuscated d7.h_2): the process's default app and its components.
package d7;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    private static h_2 defaultApp;

    /** The application context the app runs in (the host's current application when known). */
    public Context a;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private h_2(Context context) {
        this.a = context;
    }

    /** getInstance(): the default app, created on first use like the SDK's start-up provider does. */
    public static synchronized h_2 c() {
        if (defaultApp == null) {
            defaultApp = new h_2(null);
        }
        Application current = ActivityThread.currentApplication();
        if (current != null) {
            defaultApp.a = current;
        }
        return defaultApp;
    }

    /** initializeApp(context): sets up the default app once; later calls answer the same app. */
    public static synchronized h_2 initialize(Context context) {
        h_2 app = c();
        if (context != null) {
            app.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return app;
    }

    /** get(Class): the app's component of that type, created on first request. */
    public synchronized Object b(Class<?> type) {
        Object component = components.get(type);
        if (component == null && type == k8.l_2.class) {
            component = new k8.l_2(this, a);
            components.put(type, component);
        }
        return component;
    }
}
