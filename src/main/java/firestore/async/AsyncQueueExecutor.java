package firestore.async;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import firestore.async.a_2;
import firestore.async.b_2;

public final class AsyncQueueExecutor implements Executor {

	public final Thread thread;
	public final b_2 executor;
	public final AsyncQueue queue;

	public AsyncQueueExecutor(AsyncQueue queue) {
		this.queue = queue;

		// The worker thread runs the factory, which waits for the runnable handed over by the pool.
		WorkerThreadFactory threadFactory = new WorkerThreadFactory(this);
		// The pool's factory hands back this same thread, so the pool's worker and
		// assertOnQueueThread refer to one thread.
		thread = Executors.defaultThreadFactory().newThread(threadFactory);
		// As a daemon, the worker never keeps the process alive.
		thread.setDaemon(true);
		thread.setName("FirestoreWorker");
		thread.setUncaughtExceptionHandler(new a_2(this));
		executor = new b_2(this, threadFactory);
		executor.setKeepAliveTime(/*time=*/ 3, TimeUnit.SECONDS);
	}

	@Override
	public synchronized void execute(Runnable command) {
		executor.execute(command);
	}

}
