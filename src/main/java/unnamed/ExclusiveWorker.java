/*
 * Wraps a ry0 task as a Runnable whose run does nothing, adds a static setter for the
 * synchronizer's exclusive owner thread, and shows the task through toString.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ExclusiveWorker extends AbstractOwnableSynchronizer implements Runnable {
    public ExclusiveWorker(ry0 task) {
        this.task = task;
    }

    public static void setOwner(ExclusiveWorker worker, Thread newOwnerThread) {
        worker.setExclusiveOwnerThread(newOwnerThread);
    }

    @Override
    public void run() { }

    @Override
    public String toString() {
        return this.task.toString();
    }

    public final ry0 task;
}
