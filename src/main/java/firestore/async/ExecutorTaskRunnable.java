/*
 * Runnable that reads first and second as arguments for its id. For 4, first is a
 * TaskCompletionSource and second a Callable. For 7, first is a BoundedExecutor and second the
 * Runnable to run. Any other id returns doing nothing.
 */
package firestore.async;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * Merged lambda bodies, chosen by id: 4 runs AsyncQueue's callable and completes its task source
 * (a failure fails the task and is rethrown so the queue panics); 7 runs a BoundedExecutor
 * command and then gives its permit back.
 */
public final class ExecutorTaskRunnable implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;

    public ExecutorTaskRunnable(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (id) {
            case 4:
                TaskCompletionSource source = (TaskCompletionSource) first;
                try {
                    source.setResult(((Callable) second).call());
                } catch (Exception e) {
                    source.setException(e);
                    // The task fails before the rethrow, so its listeners see the error even
                    // though the exception then leaves run.
                    throw new RuntimeException(e);
                }
                break;
            case 7:
                // finally returns the permit even when the command throws; without it, each
                // failing command would keep its permit and shrink the executor's capacity for
                // good.
                try {
                    ((Runnable) second).run();
                } finally {
                    ((BoundedExecutor) first).permits.release();
                }
                break;
        }
    }
}
