package firestore.async;

import com.google.firebase.firestore.util.Assert;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;

/**
 * Creates the queue's single worker thread. The thread runs this object, which waits until the
 * pool has supplied the runnable for it.
 */
public final class WorkerThreadFactory implements Runnable, ThreadFactory {
	public final CountDownLatch startLatch;
	public Runnable task;

	public final AsyncQueueExecutor executor;

	public WorkerThreadFactory(AsyncQueueExecutor executor) {
		this.executor = executor;
		startLatch = new CountDownLatch(1);
	}

	@Override
	public final Thread newThread(Runnable task) {
		// The pool may ask for only one thread; a second request fails this check instead of
		// replacing the stored runnable.
		Assert.hardAssert(this.task == null, "Only one thread may be created in an AsyncQueue.");
		this.task = task;
		startLatch.countDown();
		return executor.thread;
	}

	@Override
	public final void run() {
		try {
			// Waiting on the latch makes the task assigned in newThread visible here before it
			// runs.
			startLatch.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		task.run();
	}
}
