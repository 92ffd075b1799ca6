// Stand-in for AndroidX LifecycleOwner: what owns a lifecycle (here only the process), passed to each observer call.
package androidx.lifecycle;

public interface LifecycleOwner {
    /**
     * Returns LifecycleRegistry here, while AndroidX declares Lifecycle.
     */
    LifecycleRegistry getLifecycle();
}
