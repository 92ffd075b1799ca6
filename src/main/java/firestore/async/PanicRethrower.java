/*
 * Runnable holding a failure object and an id; run always throws, ending whatever thread runs it
 * with that failure.
 */
package firestore.async;

/**
 * Posted to the main thread by AsyncQueue.panic (id 1): rethrows the queue's failure there, an
 * OutOfMemoryError as such.
 */
public final class PanicRethrower implements Runnable {
    public final Object error;
    public final int id;

    public PanicRethrower(Object error, int id) {
        this.error = error;
        this.id = id;
    }

    @Override
    public void run() {
        // error must be a Throwable, or this cast throws ClassCastException.
        Throwable t = (Throwable) error;
        // An OutOfMemoryError stays an Error of the same type, with the original as its cause,
        // instead of being wrapped in a RuntimeException.
        if (t instanceof OutOfMemoryError) {
            OutOfMemoryError oom = new OutOfMemoryError("Firestore ran out of memory.");
            oom.initCause(t);
            throw oom;
        }
        throw new RuntimeException("Internal error in Cloud Firestore.", t);
    }
}
