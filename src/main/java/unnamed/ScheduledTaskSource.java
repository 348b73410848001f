/*
 * Schedules a stored Runnable on the owner's executor when given a ContentRouter, wrapping it in a
 * TaskWrapper together with the owner and router.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskSource implements TaskScheduler {
    public final int mode;
    public final SchedulerHost owner;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    @Override
    // TaskScheduler
    public final ScheduledFuture schedule(ContentRouter router) {
        switch (this.mode) {
            // Mode 0 runs at a fixed rate, timing each start from the previous start, and tags the
            // wrapper 0.
            case 0:
                return this.owner.executor.scheduleAtFixedRate(new TaskWrapper(this.owner, this.task, router, 0), this.initialDelay, this.period, this.unit);
            default:
                // Any other mode waits the fixed delay after each run ends and tags the wrapper 2.
                return this.owner.executor.scheduleWithFixedDelay(new TaskWrapper(this.owner, this.task, router, 2), this.initialDelay, this.period, this.unit);
        }
    }

    public ScheduledTaskSource(SchedulerHost owner, Runnable runnable, long j, long j2, TimeUnit timeUnit, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.task = runnable;
        this.initialDelay = j;
        this.period = j2;
        this.unit = timeUnit;
    }

}
