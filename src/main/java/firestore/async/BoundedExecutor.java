package firestore.async;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

/**
 * Hands tasks to the delegate while permits last; otherwise, or when the delegate refuses, runs
 * them on the calling thread.
 */
public final class BoundedExecutor implements Executor {
	public final Semaphore permits;
	public final Executor delegate;

	public BoundedExecutor(Executor delegate) {
		// At most four permits can be held at once.
		permits = new Semaphore(4);
		this.delegate = delegate;
	}

	@Override
	public final void execute(Runnable command) {
		if (permits.tryAcquire()) {
			try {
				delegate.execute(new ExecutorTaskRunnable(7, this, command));
				return;
			} catch (RejectedExecutionException e) {
				permits.release();
			}
		}
		// Reached when no permit is free or the delegate refused; the command then runs on the
		// caller.
		command.run();
	}
}
