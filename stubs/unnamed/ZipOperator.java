// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A Single subscribed on a scheduler. */
public final class ZipOperator extends Single {
    public final Single source;
    public final TaskScheduler scheduler;
    public final int kind;

    public ZipOperator(Single source, TaskScheduler scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        new ScheduledSingle(source, scheduler, kind).subscribe(observer);
    }
}
