/*
 * Holds per-timer delay state for an AsyncQueue: currentDelay starts at initialDelay, attempts at
 * zero and lastAttemptTime at construction time, while handle stays null until assigned.
 */
package firestore.async;

/** Delay state for a timer on an AsyncQueue. */
public final class DelayedTask {
	public final AsyncQueue queue;
	public final TimerId timerId;

	public final long delayMs;
	public final long initialDelay;
	public long currentDelay;
	public long lastAttemptTime;
	public long attempts;
	public ScheduledTask handle;

	public DelayedTask(AsyncQueue queue,
					   TimerId timerId,
					   long delayMs,
					   long initialDelay) {
		this.queue = queue;
		this.timerId = timerId;
		this.delayMs = delayMs;
		this.initialDelay = initialDelay;
		currentDelay = initialDelay;
		lastAttemptTime = Clock.currentTimeMillis();
		attempts = 0;
	}
}
