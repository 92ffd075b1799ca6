// Stand-in for AndroidX ProcessLifecycleOwner: tells observers when the first activity of the process starts.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);
    private Application application;
    private int startedCount;

    public static ProcessLifecycleOwner get() {
        return sInstance;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return mRegistry;
    }

    /** Hooks the activity callbacks of the process's Application once; true when that Application is new. */
    boolean attach(Object observer) {
        Application app = observer instanceof Application ? (Application) observer : ActivityThread.currentApplication();
        if (app != null && app != application) {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
            }
            application = app;
            startedCount = 0;
            app.registerActivityLifecycleCallbacks(this);
            return true;
        }
        return false;
    }

    /** Runs after the activity's own onStart; only the 0 -> 1 step of started activities counts. */
    @Override
    public void onActivityPostStarted(Activity activity) {
        if (startedCount++ == 0) {
            mRegistry.dispatchStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
