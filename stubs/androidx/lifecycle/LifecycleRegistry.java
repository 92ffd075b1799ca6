// Stand-in for AndroidX LifecycleRegistry (the process owner's lifecycle): keeps the observers and tells them of the start.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry {
    private final ProcessLifecycleOwner owner;
    private final ArrayList<DefaultLifecycleObserver> observers = new ArrayList<>();

    LifecycleRegistry(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    /** Nothing is called now; onStart follows when an activity starts. */
    public void addObserver(DefaultLifecycleObserver observer) {
        // When attach finds a new Application, earlier observers are dropped; the real registry
        // never drops them on its own.
        if (owner.attach(observer)) {
            observers.clear();
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    void dispatchStart() {
        for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) {
            observer.onStart(owner);
        }
    }
}
