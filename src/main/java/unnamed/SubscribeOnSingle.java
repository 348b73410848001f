/*
 * A Single that hands the subscription to its source over to a scheduler.
 */
package unnamed;

/** Part of the reactive helpers: a Single whose source is subscribed on the given scheduler. */
public final class SubscribeOnSingle extends Single {
    public final Single source;
    public final TaskScheduler scheduler;
    public final int kind;

    public SubscribeOnSingle(Single source, TaskScheduler scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void subscribe(final SingleObserver observer) {
        // subscribe returns at once, and the source is subscribed on whatever thread execute uses
        // to run this task.
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                source.subscribe(observer);
            }
        });
    }
}
