/*
 * Posts one tagged message to a main-looper Handler, and handle runs the stored task, posting the
 * message again for kind 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A timer on the main thread. schedule runs a task once after a delay; a repeating timer (kind 0)
 * with an interval set runs its task again every interval until cancelled.
 */
public final class Timer {
    /**
     * A code private to this class, so that removeMessages clears only this timer's runs.
     */
    public static final int WHAT = 885578;

    public final int kind;
    public int interval;
    public Runnable task;
    public final Handler handler;

    public Timer(int kind) {
        this.kind = kind;
        this.handler = new Handler(Looper.getMainLooper(), this::handle);
    }

    private boolean handle(Message message) {
        if (message.what != WHAT) {
            return false;
        }
        // The task is read once because running it may cancel or reschedule the timer.
        Runnable current = this.task;
        if (current != null) {
            current.run();
            // Repeating only while the same task is still set lets a cancel or reschedule from
            // inside the task hold. For example, interval 500 after schedule(100, t) runs t at
            // 100, 600 and 1100 ms.
            if (this.kind == 0 && this.interval > 0 && this.task == current) {
                this.handler.sendEmptyMessageDelayed(WHAT, this.interval);
            }
        }
        return true;
    }

    /** Replaces any pending run by task after delay milliseconds. */
    public void schedule(long delay, Runnable task) {
        // Cancelling first leaves at most one run pending.
        cancel();
        this.task = task;
        this.handler.sendEmptyMessageDelayed(WHAT, delay);
    }

    public void cancel() {
        this.handler.removeMessages(WHAT);
        this.task = null;
    }
}
