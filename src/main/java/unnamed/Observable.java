/*
 * Base for push-style sources: subclasses implement subscribeActual, and onResult wraps it so that
 * non-fatal failures surface as NullPointerException with the original as cause. Static factories
 * start a RequestChain, and subscribeOn and observeOn wrap the source in a SchedulerWrapper with
 * modes 1 and 0.
 */
package unnamed;

public abstract class Observable implements Callback {

    public static RequestChain error(ResponseWriter error) {
        return new RequestChain(0, error);
    }

    public static RequestChain just(Object o) {
        // A null item is rejected here, before any chain is built.
        NullChecks.requireNonNull("item is null", o);
        return new RequestChain(1, o);
    }

    public abstract void subscribeActual(ResultObserver observer);

    @Override
    public final void onResult(ResultObserver observer) {
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            // A NullPointerException is rethrown as it is rather than wrapped again.
            throw ex;
        } catch (Throwable t) {
            // Anything throwIfFatal throws escapes unwrapped; only what it lets through is
            // wrapped.
            StreamUtils.throwIfFatal(t);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(t);
            throw npe;
        }
    }

    public final SchedulerWrapper subscribeOn(TaskScheduler scheduler) {
        NullChecks.requireNonNull("scheduler is null", scheduler);
        return new SchedulerWrapper(this, scheduler, 1);
    }

    public final SchedulerWrapper observeOn(TaskScheduler scheduler) {
        NullChecks.requireNonNull("scheduler is null", scheduler);
        return new SchedulerWrapper(this, scheduler, 0);
    }
}
