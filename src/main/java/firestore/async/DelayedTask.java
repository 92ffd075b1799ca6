package firestore.async;

import g.c_2;
import g3.d_2;
import firestore.async.e_2;

/** Delay state for a timer on an AsyncQueue. */
public final class DelayedTask {
	public final AsyncQueue queue;
	public final e_2 timerTag;

	public final long delayMs;
	public final long initialDelay;
	public long currentDelay;
	public long startNanos;
	public long attempts;
	public d_2 handle;

	public DelayedTask(AsyncQueue queue,
					   e_2 timerTag,
					   long delayMs,
					   long initialDelay) {
		this.queue = queue;
		this.timerTag = timerTag;
		this.delayMs = delayMs;
		this.initialDelay = initialDelay;
		// currentDelay starts at initialDelay; delayMs is final and never changes here.
		currentDelay = initialDelay;
		// Timing starts at construction, not at the first schedule.
		startNanos = c_2.f();
		attempts = 0;
	}
}
