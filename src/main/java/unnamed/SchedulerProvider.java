package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

/** The shared schedulers: a background pool and the main thread. */
public final class SchedulerProvider {
    private static final TaskScheduler BACKGROUND = new TaskScheduler(Executors.newCachedThreadPool());
    private static TaskScheduler mainScheduler;
    /** The provider itself, as callers read it before asking for a scheduler. */
    public static final SchedulerProvider defaultScheduler = new SchedulerProvider();

    public static TaskScheduler background() {
        return BACKGROUND;
    }

    public static synchronized TaskScheduler main() {
        if (mainScheduler == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainScheduler = new TaskScheduler(handler::post);
        }
        return mainScheduler;
    }
}
