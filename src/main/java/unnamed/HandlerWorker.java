/*
 * Schedules each runnable as a Message tagged with this worker as obj, so cancel can drop them all
 * at once through removeCallbacksAndMessages(this). canceled is volatile because schedule and
 * cancel may run on different threads.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/** A worker posting its tasks on a Handler; once canceled it removes them and takes no more. */
public final class HandlerWorker extends SchedulerWorker {
    public final Handler handler;
    public volatile boolean canceled;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Cancelable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (this.canceled) {
            // After cancel, a HandlerRunnable is still returned but never posted, so callers
            // always get a Cancelable.
            return new HandlerRunnable(this.handler, runnable);
        }
        HandlerRunnable handlerRunnable = new HandlerRunnable(this.handler, runnable);
        Message message = Message.obtain(this.handler, handlerRunnable);
        message.obj = this;
        this.handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
        // The second check covers a cancel that lands between the first check and sending, since
        // that cancel's removal ran before this message was queued.
        if (this.canceled) {
            this.handler.removeCallbacks(handlerRunnable);
        }
        return handlerRunnable;
    }

    @Override
    public void cancel() {
        this.canceled = true;
        this.handler.removeCallbacksAndMessages(this);
    }
}
