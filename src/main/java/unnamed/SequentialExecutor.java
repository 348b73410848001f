package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

/**
 * Runs submitted tasks one at a time, in submission order, on the delegate executor.
 */
public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final Executor delegate;
    public final ArrayDeque<Runnable> taskQueue = new ArrayDeque<>();
    /**
     * States: 1 idle, 2 worker submission in progress, 3 worker queued, 4 worker running.
     */
    public int runState = 1;
    /**
     * Lets a submitter tell whether the worker began a new run after its submission.
     */
    public long runCount = 0;
    public final IndexedRunnable worker = new IndexedRunnable(this, 12);

    public SequentialExecutor(Executor executor) {
        Checks.checkNotNull(executor);
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable command) {
        Checks.checkNotNull(command);

        Runnable submittedTask;
        long oldRunCount;

        synchronized (taskQueue) {
            // In states 3 and 4 the worker is already scheduled, so the task is only queued.
            if (runState == 4 || runState == 3) {
                taskQueue.add(command);
                return;
            }

            oldRunCount = runCount;

            submittedTask = new WrappedRunnable(command, 2);

            taskQueue.add(submittedTask);
            runState = 2;
        }

        try {
            delegate.execute(worker);
        } catch (RuntimeException | Error t) {
            boolean removed;
            synchronized (taskQueue) {
                // The task is withdrawn only if no worker has taken it yet.
                removed =
                        (runState == 2 || runState == 1) && taskQueue.removeLastOccurrence(submittedTask);
            }
            // A rejection is swallowed only when the submitted task was no longer in the queue.
            if (!(t instanceof RejectedExecutionException) || removed) {
                throw t;
            }
            return;
        }

        // Move to state 3 unless the worker already started a new run in the meantime.
        if (runState == 2) {
            synchronized (taskQueue) {
                if (runCount == oldRunCount && runState == 2) {
                    runState = 3;
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
    }

}
