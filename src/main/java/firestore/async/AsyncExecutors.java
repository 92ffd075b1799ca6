package firestore.async;

import android.os.AsyncTask;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Shared executors. */
public abstract class AsyncExecutors {
	
	/** Executor for running tasks on the main thread. */
	public static final Executor mainThreadExecutor = TaskExecutors.MAIN_THREAD;

	/**
	 * Runs each command on the calling thread; created once when the class loads and shared by
	 * every caller.
	 */
	public static final DirectExecutor directExecutor = new DirectExecutor(7);

	/** Background executor that limits how many tasks are handed to the thread pool at once. */
	public static final BoundedExecutor boundedExecutor = new BoundedExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
}
