// Stand-in for Firestore AsyncQueue's worker-thread uncaught-exception handler: an uncaught error panics the queue.
package firestore.async;

public final class a_2 implements Thread.UncaughtExceptionHandler {
    public final AsyncQueueExecutor owner;

    public a_2(AsyncQueueExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        owner.queue.panic(e);
    }
}
