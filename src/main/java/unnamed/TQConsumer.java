/*
 * Holds waiting tasks in FIFO order. Workers take from the front with poll, which gives null when
 * the queue is empty, and finish puts a task back at the end.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * A queue of tasks that worker threads run one after another (DispatchRunnable kind 20 is the
 * worker loop); activeCount counts the workers started. Callers hold the queue's lock.
 */
public final class TQConsumer {
    public final Logger logger;
    public int activeCount;
    private final ArrayDeque<TQContainer> tasks = new ArrayDeque<>();

    public TQConsumer(Logger logger) {
        this.logger = logger;
    }

    public TQContainer poll() {
        return this.tasks.poll();
    }

    /** Records a finished run: a task that asks to run again (delay not -1) is queued again. */
    public static void finish(TQConsumer queue, TQContainer task, long delayNanos, boolean completedNormally) {
        // A task that threw, or that returned -1, is not queued again.
        if (completedNormally && delayNanos != -1L) {
            queue.tasks.add(task);
        }
    }
}
