/*
 * Schedules ResultSupplier work either on an Android Handler (kind 0) or on a single-thread
 * ScheduledThreadPoolExecutor it creates itself (kind 1). scheduleDelayed returns a Releasable
 * that cancels the pending work: removeCallbacks for the Handler, or a ScheduledHandle over the
 * future for the pool. postNow queues work to run as soon as possible and returns no handle.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler2 implements Executor2 {
    public final int kind;
    public final Object delegate;

    public HandlerScheduler2(Handler handler) {
        this.kind = 0;
        this.delegate = handler;
    }

    @Override
    public final Releasable scheduleDelayed(long j, ResultSupplier function0) {
        int i = this.kind;
        Object obj = this.delegate;
        // Delays are milliseconds for both backends: Handler.postDelayed takes ms directly, and
        // the pool is given the unit explicitly.
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        timeUnit.getClass();
        switch (i) {
            case 0:
                ScheduledTask task = new ScheduledTask(4, function0);
                ((Handler) obj).postDelayed(task, j);
                // Captures the very task instance that was posted, so removeCallbacks removes
                // exactly this posting and no other.
                return () -> ((Handler) obj).removeCallbacks(task);
            default:
                ScheduledFuture schedule = ((ScheduledThreadPoolExecutor) obj).schedule(new ScheduledTask(7, function0), j, timeUnit);
                return new ScheduledHandle(schedule, 1);
        }
    }

    @Override
    public final void postNow(ResultSupplier function0) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                ((Handler) obj).post(new ScheduledTask(3, function0));
                return;
            default:
                ((ScheduledThreadPoolExecutor) obj).submit(new ScheduledTask(6, function0));
                return;
        }
    }

    public HandlerScheduler2() {
        this.kind = 1;
        // A single worker thread, so tasks in this backend run one at a time in schedule order.
        this.delegate = new ScheduledThreadPoolExecutor(1);
    }
}
