// Stand-in for Firestore AsyncQueue's single-thread scheduled pool: runs on the factory's one thread and panics the queue on a task's failure.
package firestore.async;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class PanicOnFailureExecutor extends ScheduledThreadPoolExecutor {
    public final AsyncQueueExecutor owner;

    public PanicOnFailureExecutor(AsyncQueueExecutor owner, ThreadFactory threadFactory) {
        super(1, threadFactory);
        this.owner = owner;
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (t == null && r instanceof Future) {
            Future<?> future = (Future<?>) r;
            try {
                if (future.isDone()) {
                    future.get();
                }
            } catch (CancellationException e) {
                // A cancelled task is not a failure.
            } catch (ExecutionException e) {
                t = e.getCause();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (t != null) {
            owner.queue.panic(t);
        }
    }
}
