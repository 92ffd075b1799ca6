/*
 * Exercises the serial queue under Robolectric. Tasks enqueued from the test thread run one at a
 * time, in order, on a thread named FirestoreWorker. Delayed tasks stay in scheduledTasks until
 * they fire, and a timer listed in timerIds skips its delay. A throwing task shuts down the
 * executor, and later enqueues are refused with a log line. Latches with five-second limits keep
 * every wait bounded. The test also checks that the shared bounded executor runs a task on the
 * caller once its permits are gone, and it checks the Utils comparison, hex, join and status
 * helpers.
 */
package firestore.async;

import static com.rendalin.zone.AppRun.idle;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.protobuf.ByteString;
import io.grpc.Status;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The serial queue and its ordering/hex helpers. */
@RunWith(RobolectricTestRunner.class)
public class AsyncQueueTest {

    @Test
    public void tasksRunInOrderOnTheWorkerAndSchedulesWaitTheirDelay() throws Exception {
        AsyncQueue queue = new AsyncQueue();
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch three = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            int n = i;
            queue.enqueueAndForget(() -> {
                // Passes only on the worker thread; the same call from the test thread below must
                // throw AssertionError.
                queue.assertOnQueueThread();
                ran.add(n + Thread.currentThread().getName());
                three.countDown();
            });
        }
        assertTrue(three.await(5, SECONDS));
        // Each entry joins the index with the thread name, so one list proves both the order and
        // the thread.
        assertEquals(List.of("0FirestoreWorker", "1FirestoreWorker", "2FirestoreWorker"), ran);
        assertThrows(AssertionError.class, queue::assertOnQueueThread);

        CountDownLatch delayed = new CountDownLatch(1);
        long start = System.nanoTime();
        // The task is listed as soon as it is scheduled, 200 ms before it runs.
        ScheduledTask task = queue.schedule(TimerId.LISTEN_STREAM_IDLE, 200, delayed::countDown);
        assertTrue(queue.scheduledTasks.contains(task));
        assertTrue(delayed.await(5, SECONDS));
        // 200_000_000 ns is the 200 ms delay, measured from just before the schedule call.
        assertTrue(System.nanoTime() - start >= 200_000_000L);
        // Once the task has run, it is no longer listed.
        assertFalse(queue.scheduledTasks.contains(task));

        queue.timerIds.add(TimerId.ONLINE_STATE_TIMEOUT); // a listed timer loses its minute
        CountDownLatch listed = new CountDownLatch(1);
        queue.schedule(TimerId.ONLINE_STATE_TIMEOUT, 60_000, listed::countDown);
        assertTrue(listed.await(5, SECONDS));
    }

    @Test
    public void aFailingTaskPanicsTheQueueWhichThenRefusesTasks() throws Exception {
        AsyncQueue queue = new AsyncQueue();
        IllegalStateException boom = new IllegalStateException("boom");
        queue.enqueueAndForget(() -> {
            throw boom;
        });
        // Polls for up to 5 s (500 × 10 ms) until the failure has shut down the executor.
        for (int i = 0; i < 500 && !queue.executor.executor.isShutdown(); i++) Thread.sleep(10);
        // The failure surfaces when the main looper idles and is wrapped twice: its cause's cause
        // is the very object the task threw.
        RuntimeException rethrown = assertThrows(RuntimeException.class, () -> idle());
        assertSame(boom, rethrown.getCause().getCause());

        // After the panic the task never runs; the refusal is only logged under the "Firestore"
        // tag.
        queue.enqueueAndForget(() -> fail("ran after panic"));
        assertTrue(ShadowLog.getLogsForTag("Firestore").stream()
                .anyMatch(l -> l.msg.equals("[AsyncQueue]: Refused to enqueue task after panic")));
    }

    @Test
    public void boundedExecutorRunsTheFifthConcurrentTaskOnTheCaller() throws Exception {
        // A static, shared executor: all four permits must be back when the test ends, or later
        // users would find fewer.
        BoundedExecutor bounded = AsyncExecutors.boundedExecutor;
        CountDownLatch release = new CountDownLatch(1), finished = new CountDownLatch(4);
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        Thread caller = Thread.currentThread();
        // Five tasks meet four permits. Four run on other threads and block until release opens.
        // The fifth runs on the test thread and returns at once, so finished counts only four.
        for (int i = 0; i < 5; i++) bounded.execute(() -> {
            threads.add(Thread.currentThread());
            if (Thread.currentThread() != caller) {
                try {
                    release.await(5, SECONDS);
                } catch (InterruptedException ignored) {
                }
                finished.countDown();
            }
        });
        // Passes only because execute ran the fifth task on the caller before returning.
        assertTrue(threads.contains(caller));
        release.countDown();
        assertTrue(finished.await(5, SECONDS));
        // Waits up to 1 s for the permits, which may come back a little after the tasks count
        // down.
        for (int i = 0; i < 100 && bounded.permits.availablePermits() < 4; i++) Thread.sleep(10);
        assertEquals(4, bounded.permits.availablePermits());
    }

    @Test
    public void utilsOrderBytesAndNumbersAndMapStatusCodes() {
        // A shorter prefix sorts first. Bytes compare as unsigned values, so 0xff ranks above
        // 0x7f.
        assertTrue(Utils.compareBytes(new byte[] {1}, new byte[] {1, 0}) < 0);
        assertTrue(Utils.compareBytes(new byte[] {(byte) 0xff}, new byte[] {0x7f}) > 0);
        // The first byte decides: 0x80, read unsigned, is above 1, whatever the lengths.
        assertTrue(Utils.compareByteStrings(ByteString.copyFrom(new byte[] {(byte) 0x80}), ByteString.copyFrom(new byte[] {1, 2})) > 0);
        // The comparison uses exact values: 2.5 is above 2, -2.5 is below -2, and NaN sorts below
        // even Long.MIN_VALUE.
        assertTrue(Utils.compareDoubleToLong(2.5, 2) > 0);
        assertTrue(Utils.compareDoubleToLong(-2.5, -2) < 0);
        assertTrue(Utils.compareDoubleToLong(Double.NaN, Long.MIN_VALUE) < 0);
        // Lowercase hex, two digits per byte, with no separators.
        assertEquals("ab01", Utils.toHex(ByteString.copyFrom(new byte[] {(byte) 0xab, 0x01})));
        // The separator goes between copies only, with none at either end.
        assertEquals("a,a,a", Utils.repeatJoin("a", 3, ",").toString());

        // The code maps by name, and the message is the code name, a colon and the description.
        FirebaseFirestoreException status = Utils.exceptionFromStatus(Status.UNAVAILABLE.withDescription("server down"));
        assertEquals(FirebaseFirestoreException.Code.UNAVAILABLE, status.code);
        assertEquals("UNAVAILABLE: server down", status.getMessage());
    }
}
