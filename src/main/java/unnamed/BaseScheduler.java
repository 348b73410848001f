/*
 * Adds two things to a task scheduler: delayed scheduling that returns a handle able to cancel the
 * work, and workers that subclasses create.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A scheduler that can also run work after a delay and hand out workers of its own. */
public abstract class BaseScheduler extends TaskScheduler {
    public BaseScheduler(Executor executor) {
        super(executor);
    }

    public abstract SchedulerWorker createWorker();

    public abstract Cancelable schedule(Runnable runnable, long delay, TimeUnit timeUnit);
}
