// Stand-in for AndroidX DefaultLifecycleObserver: onStart is the process coming to the foreground; the other events are not sent here.
package androidx.lifecycle;

/**
 * The methods are abstract here, so implementers must define all six; in AndroidX each has an
 * empty default body.
 */
public interface DefaultLifecycleObserver {
    void onCreate(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);
}
