// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Scheduling operators of the SDK's Single. */
public final class SingleSchedulers {
    private SingleSchedulers() {
    }

    /** Subscribes source on subscribeOn; the outcome is delivered on the thread the source gives it. */
    public static ScheduledSingle schedule(Scheduler subscribeOn, Single source, Scheduler observeOn) {
        return new ScheduledSingle(source, subscribeOn, 0);
    }
}
