/*
 * Nothing runs until subscribe; each subscribe runs the task again and sends exactly one callback.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Runs a task on one scheduler and delivers its result or failure on another. */
public final class ScheduledCall extends Single {
    public final TaskScheduler subscribeOn;
    public final Callable task;
    public final TaskScheduler observeOn;

    public ScheduledCall(TaskScheduler subscribeOn, Callable task, TaskScheduler observeOn) {
        this.subscribeOn = subscribeOn;
        this.task = task;
        this.observeOn = observeOn;
    }

    @Override
    public void subscribe(SingleObserver subscriber) {
        subscribeOn.execute(() -> {
            Object result;
            try {
                result = task.call();
            } catch (Throwable e) {
                // Any Throwable from the task, Errors included, goes to onError; the return keeps
                // onSuccess from firing too.
                observeOn.execute(() -> subscriber.onError(e));
                return;
            }
            // onSuccess is posted outside the try, so an exception from the subscriber there is
            // never turned into onError.
            observeOn.execute(() -> subscriber.onSuccess(result));
        });
    }
}
