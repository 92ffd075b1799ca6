// Stand-in for Firestore AsyncQueue's worker-thread uncaught-exception handler: an uncaught error panics the queue.
package firestore.async;

public final class PanicExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final AsyncQueueExecutor owner;

    public PanicExceptionHandler(AsyncQueueExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        owner.queue.panic(e);
    }
}
