// Stand-in for AndroidX LifecycleRegistry (the process owner's field f): keeps the observers and tells them of the start.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry {
    private final i0_2 owner;
    private final ArrayList<e_2> observers = new ArrayList<>();

    LifecycleRegistry(i0_2 owner) {
        this.owner = owner;
    }

    /** addObserver: nothing is called now; onStart follows when an activity starts. */
    public void a(e_2 observer) {
        if (owner.attach(observer)) {
            observers.clear();
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    void dispatchStart() {
        for (e_2 observer : new ArrayList<>(observers)) {
            observer.onStart();
        }
    }
}
