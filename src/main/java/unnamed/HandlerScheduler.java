/*
 * Runs work on an Android Handler. Immediate work is posted straight to the handler, and workers
 * wrap the same handler. Delayed work is sent as a message whose callback is the wrapped runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends BaseScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        super(handler::post);
        this.handler = handler;
    }

    @Override
    public final SchedulerWorker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public final Cancelable schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        // A null unit is reported through ErrorLogger.fail and null is returned. Otherwise the
        // returned HandlerRunnable is the handle used to cancel the delayed message.
        if (timeUnit != null) {
            Handler handler = this.handler;
            HandlerRunnable handlerRunnable = new HandlerRunnable(handler, runnable);
            handler.sendMessageDelayed(Message.obtain(handler, handlerRunnable), timeUnit.toMillis(j));
            return handlerRunnable;
        }
        ErrorLogger.fail("unit == null");
        return null;
    }
}
