// Stand-in for Firestore AsyncQueue.DelayedTask: runs its task on the queue's thread after the delay and leaves the queue's scheduled list.
package g3;

import firestore.async.AsyncQueue;
import firestore.async.e_2;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kb.i_2;

public final class d_2 {
    public final AsyncQueue queue;
    public final Runnable task;
    public ScheduledFuture<?> future;

    public d_2(AsyncQueue queue, e_2 timerId, long targetTimeMs, Runnable task, int id) {
        this.queue = queue;
        this.task = task;
    }

    /** Starts the timer. Holding the lock keeps a zero delay from running before the future is stored. */
    public synchronized void r(long delayMs) {
        try {
            future = queue.executor.executor.schedule(new Runnable() {
                @Override
                public void run() {
                    elapsed();
                }
            }, delayMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            i_2.C(2, "AsyncQueue", "Refused to schedule task after panic");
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
