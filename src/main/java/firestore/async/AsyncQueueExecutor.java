/*
 * Runs AsyncQueue work on one daemon worker thread named FirestoreWorker. The thread is created
 * before the pool so that the thread factory can return it. Uncaught errors go to a panic handler,
 * and execute is synchronized so submissions reach the pool one at a time.
 */
package firestore.async;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class AsyncQueueExecutor implements Executor {

	public final Thread thread;
	public final PanicOnFailureExecutor executor;
	public final AsyncQueue queue;

	public AsyncQueueExecutor(AsyncQueue queue) {
		this.queue = queue;

		// The worker thread runs the factory, which waits for the runnable handed over by the pool.
		WorkerThreadFactory threadFactory = new WorkerThreadFactory(this);
		thread = Executors.defaultThreadFactory().newThread(threadFactory);
		thread.setDaemon(true);
		thread.setName("FirestoreWorker");
		thread.setUncaughtExceptionHandler(new PanicExceptionHandler(this));
		executor = new PanicOnFailureExecutor(this, threadFactory);
		// The pool's thread may sit idle for 3 seconds under this keep-alive setting.
		executor.setKeepAliveTime(/*time=*/ 3, TimeUnit.SECONDS);
	}

	@Override
	public synchronized void execute(Runnable command) {
		executor.execute(command);
	}

}
