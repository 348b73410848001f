/*
 * Task record whose nextDelay behaviour is chosen by mode. Mode 0 scans a SchedulerState queue of
 * ScheduledTask2 workers, retires one that has been idle past startNanos, or the earliest idle one
 * when more than five are idle, and returns the wait before the next check. Mode 1 runs a
 * ResultSupplier and returns -1. Any other mode returns the number produced by a ValueSupplier.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class NamedScheduledTask extends TaskRecord {
    public final int mode;
    public final Object payload;

    public NamedScheduledTask(SchedulerState state, String name) {
        super(name);
        mode = 0;
        payload = state;
    }

    public NamedScheduledTask(String name, ResultSupplier task, int mode) {
        super(name);
        this.mode = mode;
        payload = task;
    }

    @Override
    public final long nextDelay() {
        switch (mode) {
            case 0: {
                // Removes the task idle the longest if it is still idle, else returns the wait until the next check
                SchedulerState state = (SchedulerState) payload;
                long now = System.nanoTime();
                // A worker whose nextRun is below now - startNanos + 1 has been idle at least
                // startNanos; with startNanos 60s and now 100s the cut-off is 41s, so a worker at
                // nextRun 30s qualifies.
                long threshold = now - state.startNanos + 1L;
                Iterator iter = ((ConcurrentLinkedQueue) state.queue).iterator();
                iter.getClass();
                ScheduledTask2 activeTask = null;
                long bestDelay = Long.MAX_VALUE;
                int activeCount = 0;
                ScheduledTask2 nextActive = null;
                ScheduledTask2 overallBest = null;
                int waitingCount = 0;
                while (iter.hasNext()) {
                    ScheduledTask2 task = (ScheduledTask2) iter.next();
                    task.getClass();
                    synchronized (task) {
                        // Workers with a positive delayFor are only counted; they never become
                        // candidates for removal.
                        boolean overdue = state.delayFor(task, now) > 0;
                        if (overdue) {
                            waitingCount++;
                        } else {
                            long target = task.nextRun;
                            // The cut-off drops to each candidate found, so the loop ends holding
                            // the stale worker with the smallest nextRun.
                            if (target < threshold) {
                                threshold = target;
                                nextActive = task;
                            }
                            activeCount++;
                            if (target < bestDelay) {
                                bestDelay = target;
                                overallBest = task;
                            }
                        }
                    }
                }
                if (nextActive != null) {
                    activeTask = nextActive;
                } else if (activeCount > 5) {
                    // With no stale worker but more than five idle ones, the earliest idle worker
                    // is retired anyway, which caps the idle pool.
                    threshold = bestDelay;
                    activeTask = overallBest;
                } else {
                    threshold = -1L;
                }
                long delay;
                if (activeTask != null) {
                    synchronized (activeTask) {
                        boolean isEmpty = activeTask.pending.isEmpty();
                        delay = 0L;
                        // The worker is checked again under its lock because it may have taken
                        // work or been rescheduled since the scan; then nothing is removed and 0
                        // asks for an immediate recheck.
                        if (!isEmpty || activeTask.nextRun != threshold) {
                            return delay;
                        }
                        activeTask.cancelled = true;
                        ((ConcurrentLinkedQueue) state.queue).remove(activeTask);
                    }
                    // The executor is shut down outside the lock, after the worker has left the
                    // queue.
                    ExecutorUtils.shutdown(activeTask.executor);
                    // When the last worker is gone, the task source is released to its owner only
                    // if it is still idle under the owner's lock.
                    if (((ConcurrentLinkedQueue) state.queue).isEmpty()) {
                        ObtainableSource taskSource = (ObtainableSource) state.taskSource;
                        synchronized (taskSource.owner) {
                            if (taskSource.isIdle()) {
                                taskSource.owner.release(taskSource);
                            }
                        }
                    }
                } else {
                    // Otherwise the wait lasts until the earliest idle worker crosses the cut-off:
                    // startNanos 60s, now 100s and nextRun 50s give 10s. With only busy workers it
                    // waits a full startNanos, and with an empty queue it returns -1.
                    delay = overallBest != null ? bestDelay + state.startNanos - now : waitingCount > 0 ? state.startNanos : -1L;
                }
                return delay;
            }
            case 1: {
                ResultSupplier action = (ResultSupplier) payload;
                action.invoke();
                return -1L;
            }
            default:
                return ((Number) ((ValueSupplier) payload).invoke()).longValue();
        }
    }
}
