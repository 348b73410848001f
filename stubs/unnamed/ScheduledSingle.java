// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A Single subscribed on the given scheduler. */
public final class ScheduledSingle extends Single {
    public final Single source;
    public final TaskScheduler scheduler;
    public final int kind;

    public ScheduledSingle(Single source, TaskScheduler scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void subscribe(final SingleObserver observer) {
        scheduler.execute(() -> source.subscribe(observer));
    }
}
