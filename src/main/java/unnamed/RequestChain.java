/*
 * Describes a single-result computation that runs when subscribed. subscribeOn, observeOn and map
 * each return a modified copy, so a chain can be reused and branched without side effects.
 * subscribe runs the source (and the optional transform) on the subscribe scheduler and then
 * delivers exactly one of success or error on the observe scheduler. Each step falls back to the
 * current thread when its scheduler is absent.
 */
package unnamed;

/**
 * A single result: kind 0 computes it from its {@link WaitTarget} (or Callable), kind 1 holds it. The work runs
 * on the scheduler given to {@link #subscribeOn} and the result reaches the observer on the one
 * given to {@link #observeOn}; without them each step runs on the calling thread.
 */
public final class RequestChain {
    public final int kind;
    public final Object source;
    public TaskScheduler subscribeScheduler;
    public TaskScheduler observeScheduler;
    /**
     * Only one transform is kept; calling map again replaces the earlier transform rather than
     * chaining onto it.
     */
    public ValueTransform mapper;

    public RequestChain(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public RequestChain subscribeOn(TaskScheduler scheduler) {
        // A later subscribeOn replaces an earlier one on the copy; the two do not nest.
        RequestChain chain = copy();
        chain.subscribeScheduler = scheduler;
        return chain;
    }

    public RequestChain observeOn(TaskScheduler scheduler) {
        RequestChain chain = copy();
        chain.observeScheduler = scheduler;
        return chain;
    }

    /** The same two, on the executor a {@link LazyValue} makes (FactoryHolder's pools). */
    public RequestChain subscribeOn(LazyValue executor) {
        // Each call builds a new TaskScheduler around the executor that the LazyValue returns.
        return subscribeOn(new TaskScheduler((java.util.concurrent.Executor) executor.getValue()));
    }

    public RequestChain observeOn(LazyValue executor) {
        return observeOn(new TaskScheduler((java.util.concurrent.Executor) executor.getValue()));
    }

    /** A chain whose result is this one's passed through the transform (on the subscribe scheduler). */
    public RequestChain map(ValueTransform transform) {
        RequestChain chain = copy();
        // The copy keeps both schedulers, so map can be called before or after them.
        chain.mapper = transform;
        return chain;
    }

    public void subscribe(ResultObserver observer) {
        Runnable work = () -> {
            Object result = null;
            Throwable error = null;
            try {
                // Kind 1 hands back the source itself. Kind 0 calls it as a Callable or a
                // WaitTarget; any other object fails the cast, and that failure is reported as an
                // error.
                result = kind != 0 ? source : source instanceof java.util.concurrent.Callable ? ((java.util.concurrent.Callable) source).call() : ((WaitTarget) source).call();
                if (mapper != null) {
                    result = mapper.apply(result);
                }
            } catch (Throwable t) {
                // Any throwable from the source or the transform becomes the error, and the
                // transform is skipped once the source has failed.
                error = t;
            }
            final Object value = result;
            final Throwable failure = error;
            // Delivery sits outside the try, so an exception thrown by the observer is not turned
            // into an onError call.
            Runnable deliver = () -> {
                if (failure != null) {
                    observer.onError(failure);
                } else {
                    observer.onSuccess(value);
                }
            };
            // For example, a kind 1 chain with no schedulers calls onSuccess synchronously before
            // subscribe returns.
            if (observeScheduler != null) {
                observeScheduler.execute(deliver);
            } else {
                deliver.run();
            }
        };
        // Subscribing twice runs the work twice; no result is cached between subscriptions.
        if (subscribeScheduler != null) {
            subscribeScheduler.execute(work);
        } else {
            work.run();
        }
    }

    /** The same, for a {@link ResultListener}. */
    public void subscribe(ResultListener listener) {
        // Forwards both outcomes to the listener unchanged.
        subscribe(new ResultObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Copies every field, so the builder methods never change the chain they are called on.
     */
    private RequestChain copy() {
        RequestChain chain = new RequestChain(kind, source);
        chain.subscribeScheduler = subscribeScheduler;
        chain.observeScheduler = observeScheduler;
        chain.mapper = mapper;
        return chain;
    }
}
