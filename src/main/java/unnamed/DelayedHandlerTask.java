/*
 * Runs one task on the main looper after a delay. postDelayed2 first cancels any pending post,
 * records the wall-clock time in lastRunTime, then posts postTask. cancelDelayed resets
 * lastRunTime to 0. All instances share one lazily created Handler in mainHandler.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedHandlerTask {
    public volatile long lastRunTime;
    public static volatile LooperHandler mainHandler;
    public final ServiceHost service;
    public final IndexedRunnable postTask;

    public DelayedHandlerTask(ServiceHost service) {
        Checks.checkNotNull(service);
        this.service = service;
        this.postTask = new IndexedRunnable(this, service, 24, false);
    }

    /**
     * A negative delay only cancels. A post the handler refuses is logged with the requested delay
     * instead of being thrown.
     */
    public final void postDelayed2(long delayInMilliseconds) {
        cancelDelayed();
        if (delayInMilliseconds >= 0) {
            ServiceHost service = this.service;
            service.clock().getClass();
            this.lastRunTime = System.currentTimeMillis();
            if (getHandler().postDelayed(postTask, delayInMilliseconds)) {
                return;
            }
            service.monitor().error.log("Failed to schedule delayed post. time", Long.valueOf(delayInMilliseconds));
        }
    }

    public final void cancelDelayed() {
        lastRunTime = 0L;
        getHandler().removeCallbacks(postTask);
    }

    public abstract void run();

    public final Handler getHandler() {
        LooperHandler handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second null check stops two threads from each creating a handler.
        synchronized (DelayedHandlerTask.class) {
            if (mainHandler == null) {
                mainHandler = new LooperHandler(service.getContext().getMainLooper(), 2);
            }
            handler = mainHandler;
        }
        return handler;
    }
}
