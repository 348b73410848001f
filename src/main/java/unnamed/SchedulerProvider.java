/*
 * The background scheduler is built when the class loads and the main one on first request; every
 * caller shares both.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

/** The shared schedulers: a background pool and the main thread. */
public final class SchedulerProvider {
    private static final Scheduler BACKGROUND = new Scheduler(Executors.newCachedThreadPool());
    private static Scheduler mainScheduler;
    /** The provider itself, as callers read it before asking for a scheduler. */
    public static final SchedulerProvider defaultScheduler = new SchedulerProvider();

    public static Scheduler background() {
        return BACKGROUND;
    }

    /**
     * synchronized so that two first callers on different threads still create only one main
     * scheduler.
     */
    public static synchronized Scheduler main() {
        if (mainScheduler == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Tasks go through Handler.post, so they run on the main thread in posting order.
            mainScheduler = new Scheduler(handler::post);
        }
        return mainScheduler;
    }

    /** The same as main, under the name the payment pages call. */
    public static Scheduler mainThread() {
        return main();
    }
}
