package firestore.async;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.firestore.util.Assert;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

import com.google.firebase.firestore.util.Logger;

/** Serial task queue backed by a single worker thread. */
public final class AsyncQueue {
	public final ArrayList<TimerId> timerIds = new ArrayList<>();

	// List of pending tasks that are either delayed or scheduled.
	public final ArrayList<ScheduledTask> scheduledTasks = new ArrayList<>();

	public final AsyncQueueExecutor executor;

	public AsyncQueue() {
		executor = new AsyncQueueExecutor(this);
	}

	/**
	 * Schedules the given runnable to run on the queue after the given delay. Timers listed in
	 * {@link #timerIds} run without delay.
	 */
	public ScheduledTask schedule(TimerId timerId, long delayMs, Runnable task) {
		// Listed timers lose their delay, and the zero delay is also what start receives.
		if (timerIds.contains(timerId)) {
			delayMs = 0;
		}

		// Wall-clock target: now at 1000 ms with a 250 ms delay gives 1250.
		long targetTimeMs = System.currentTimeMillis() + delayMs;

		ScheduledTask scheduledTask = new ScheduledTask(this, timerId, targetTimeMs, task, 0);
		scheduledTask.start(delayMs);
		scheduledTasks.add(scheduledTask);

		return scheduledTask;
	}

	/**
	 * Hands the runnable to the worker thread without waiting for it. After a panic the task is
	 * refused and only logged.
	 */
	public void enqueueAndForget(final Runnable runnable) {

		TaskCompletionSource<Object> source = new TaskCompletionSource<>();
		try {
			// After panic the pool is shut down, so execute throws RejectedExecutionException,
			// which is only logged.
			executor.execute(new ExecutorTaskRunnable(4, source, new RunnableCallable(runnable, 2)));
		} catch (RejectedExecutionException e) {
			Logger.doLog(2, AsyncQueue.class.getSimpleName(), "Refused to enqueue task after panic");
		}
		source.getTask();
	}

	public void panic(Throwable ex) {
		// shutdownNow makes every later execute call refuse its task; the error itself is then
		// posted to the main thread.
		executor.executor.shutdownNow();
		new Handler(Looper.getMainLooper()).post(new PanicRethrower(ex, 1));
	}

	public void assertOnQueueThread() {
		Thread currentThread = Thread.currentThread();
		Thread queueThread = executor.thread;
		// Compared by identity with the single worker thread.
		if (queueThread != currentThread) {
			Assert.fail(
					"We are running on the wrong thread. Expected to be on the AsyncQueue thread %s/%d"
							+ " but was %s/%d",
					queueThread.getName(),
					executor.thread.getId(),
					currentThread.getName(),
					currentThread.getId());
			throw null;
		}
	}
}
