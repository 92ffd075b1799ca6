package firestore.async;

import android.os.AsyncTask;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

import o1.b_2;

/** Shared executors. */
public abstract class AsyncExecutors {
	
	/** Executor for running tasks on the main thread. */
	public static final Executor mainThreadExecutor = TaskExecutors.MAIN_THREAD;

	/**
	 * Created once when the class loads and shared by every caller.
	 */
	public static final b_2 backoff = new b_2(7);

	/** Background executor that limits how many tasks are handed to the thread pool at once. */
	public static final BoundedExecutor boundedExecutor = new BoundedExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
}
