/*
 * schedule hands back a Cancelable per task; delay counts in the given TimeUnit, such as 500 with
 * MILLISECONDS.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Runs tasks of one user of a scheduler; cancel drops the tasks it still holds. */
public abstract class SchedulerWorker implements Cancelable {
    public abstract Cancelable schedule(Runnable runnable, long delay, TimeUnit timeUnit);
}
