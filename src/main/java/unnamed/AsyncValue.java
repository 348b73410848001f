/*
 * Every configuring call returns a copy, so the original stays unchanged and can be subscribed
 * again. subscribe wraps the observer so results move to deliverScheduler, then runs produce on
 * the worker. A throwable raised while producing becomes onError.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A {@link Single} with the thread steps of the browser's small pipelines: the work runs on the
 * executor given to {@link #runOn} and the outcome reaches the observer on the scheduler given to
 * {@link #deliverOn}; without them each step runs on the calling thread.
 */
public class AsyncValue extends Single {
    public final Single source;
    public final Object value;
    /**
     * Held as Object because it may be a LazyValue, a TaskScheduler or an Executor; anything else
     * means the work runs inline.
     */
    public Object worker;
    public TaskScheduler deliverScheduler;

    public AsyncValue(Single source, Object value) {
        this.source = source;
        this.value = value;
    }

    /** A Single of a value that is already there. */
    public static AsyncValue of(Object value) {
        return new AsyncValue(null, value);
    }

    /** Runs the work on the executor (a {@link LazyValue} of one, a {@link TaskScheduler} or an Executor). */
    public AsyncValue runOn(Object worker) {
        // Copies and never mutates, so one shared AsyncValue can be set up differently by two
        // callers.
        AsyncValue copy = copy();
        copy.worker = worker;
        return copy;
    }

    public AsyncValue deliverOn(TaskScheduler scheduler) {
        AsyncValue copy = copy();
        copy.deliverScheduler = scheduler;
        return copy;
    }

    private AsyncValue copy() {
        AsyncValue copy = new AsyncValue(this.source, this.value);
        copy.worker = this.worker;
        copy.deliverScheduler = this.deliverScheduler;
        return copy;
    }

    /** Computes the value: the source's outcome, or the value held. */
    protected void produce(SingleObserver observer) {
        if (this.source != null) {
            // The source keeps its own threading; this wrapper only chooses where the work starts
            // and where the result lands.
            this.source.subscribe(observer);
        } else {
            observer.onSuccess(this.value);
        }
    }

    @Override
    public void subscribe(final SingleObserver observer) {
        final TaskScheduler scheduler = this.deliverScheduler;
        // Only the outcome callbacks are moved. With no scheduler, the observer is called on
        // whichever thread produced the value.
        final SingleObserver target = scheduler == null ? observer : new SingleObserver() {
            @Override
            public void onSuccess(final Object result) {
                // Each outcome is posted as its own task, so the observer runs on the scheduler's
                // thread, possibly after subscribe has returned.
                scheduler.execute(() -> observer.onSuccess(result));
            }

            @Override
            public void onError(final Throwable error) {
                scheduler.execute(() -> observer.onError(error));
            }
        };
        Runnable work = () -> {
            try {
                produce(target);
            } catch (Throwable error) {
                // A throwable escaping produce, such as an error from the source's subscribe, is
                // delivered as onError instead of reaching the executor's thread.
                target.onError(error);
            }
        };
        Object executor = this.worker;
        if (executor instanceof LazyValue) {
            // The LazyValue is unwrapped on each subscription, not when runOn is called.
            executor = ((LazyValue) executor).getValue();
        }
        if (executor instanceof TaskScheduler) {
            ((TaskScheduler) executor).execute(work);
        } else if (executor instanceof Executor) {
            ((Executor) executor).execute(work);
        } else {
            // With no executor, produce runs synchronously inside subscribe.
            work.run();
        }
    }
}
