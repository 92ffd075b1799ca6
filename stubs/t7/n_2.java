// Stand-in for an R8-merged Firestore lambda (id 2): turns a Runnable into a Callable that runs it and returns null.
package t7;

import java.util.concurrent.Callable;

public final class n_2 implements Callable<Object> {
    public final Runnable runnable;
    public final int id;

    public n_2(Runnable runnable, int id) {
        this.runnable = runnable;
        this.id = id;
    }

    @Override
    public Object call() {
        runnable.run();
        return null;
    }
}
