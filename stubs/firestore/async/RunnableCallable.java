// Stand-in for a merged Firestore lambda (id 2): turns a Runnable into a Callable that runs it and returns null.
package firestore.async;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable<Object> {
    public final Runnable runnable;
    public final int id;

    public RunnableCallable(Runnable runnable, int id) {
        this.runnable = runnable;
        this.id = id;
    }

    @Override
    public Object call() {
        runnable.run();
        return null;
    }
}
