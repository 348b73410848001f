/*
 * Wraps a task for posting to a Handler: run passes any Throwable to Logger2.log instead of
 * propagating it, and cancel removes pending posts only if this wrapper itself was posted.
 */
package unnamed;

import android.os.Handler;

public final class HandlerRunnable implements Runnable, Cancelable {
    public final Handler handler;
    public final Runnable task;

    public HandlerRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override // unnamed.Cancelable
    public final void cancel() {
        this.handler.removeCallbacks(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            Logger2.log(th);
        }
    }
}
