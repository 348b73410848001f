/*
 * Per-thread bookkeeping. incrementUseCount and decrementUseCount must come in matching pairs with
 * the same flag, and processUnconfined drains the queue one task per call.
 */
package unnamed;

// Counts the users of this thread's loop (unconfined users count in the upper 32 bits) and
// keeps the unconfined tasks queued while one is already running.
public class EventLoop {
    public long useCount;
    public LogEntry queue;

    private static long delta(boolean unconfined) {
        // Unconfined users add 1L << 32, so both counts share one long. For example, two regular
        // users and one unconfined user give 4294967298.
        return unconfined ? 4294967296L : 1L;
    }

    public void incrementUseCount(boolean unconfined) {
        useCount += delta(unconfined);
    }

    public void decrementUseCount(boolean unconfined) {
        useCount -= delta(unconfined);
    }

    // Runs one queued task; false when none was queued.
    public boolean processUnconfined() {
        LogEntry queue = this.queue;
        if (queue == null) {
            return false;
        }
        // Takes the oldest task. A missing queue and an empty one both report false.
        Runnable task = (Runnable) queue.pollFirst();
        if (task == null) {
            return false;
        }
        // The task runs on the calling thread, and an exception from it escapes to the caller.
        task.run();
        return true;
    }
}
