// Stand-in for Firestore AsyncQueue.DelayedTask, named here for the queue's scheduledTasks that hold it (the app's own DelayedTask is a timer's delay state): runs its task on the queue's thread after the delay and leaves the queue's scheduled list.
package firestore.async;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import com.google.firebase.firestore.util.Logger;

public final class ScheduledTask {
    public final AsyncQueue queue;
    public final Runnable task;
    public ScheduledFuture<?> future;

    public ScheduledTask(AsyncQueue queue, TimerId timerId, long targetTimeMs, Runnable task, int id) {
        // This stub drops timerId and targetTimeMs, which Firestore's DelayedTask keeps so tasks
        // can be found by timer and run in time order.
        this.queue = queue;
        this.task = task;
    }

    /** Starts the timer. Holding the lock keeps a zero delay from running before the future is stored. */
    public synchronized void start(long delayMs) {
        try {
            future = queue.executor.executor.schedule(new Runnable() {
                @Override
                public void run() {
                    elapsed();
                }
            }, delayMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            Logger.doLog(2, "AsyncQueue", "Refused to schedule task after panic");
        }
    }

    void elapsed() {
        queue.assertOnQueueThread();
        synchronized (this) {
            if (future == null) {
                return;
            }
            future = null;
        }
        queue.scheduledTasks.remove(this);
        task.run();
    }
}
