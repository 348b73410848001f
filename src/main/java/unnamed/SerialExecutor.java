/*
 * Runs submitted tasks one after another on a delegate executor. execute queues each task wrapped
 * in a MainTaskRunner and starts the queue only when no task is active. drainNext, under the same
 * lock, makes the next queued task active and hands it to the delegate, or sets active to null
 * when the queue is empty.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    /**
     * Non-null while a dequeued task has been handed to the delegate; read and written only under
     * lock.
     */
    public Runnable active;
    public final Object lock;
    public final Executor delegate;
    public final ArrayDeque tasks;

    public SerialExecutor(Executor taskExecutor) {
        this.delegate = taskExecutor;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
    }

    public final void drainNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            this.active = runnable;
            if (runnable != null) {
                this.delegate.execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new MainTaskRunner(this, 8, runnable));
            if (this.active == null) {
                drainNext();
            }
        }
    }
}
