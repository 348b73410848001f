// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's schedulers (as WorkDispatchers). */
public final class WorkerPools {
    public static final LazyValue shared = WorkDispatchers.DEFAULT_LAZY;

    private WorkerPools() {
    }

    public static TaskScheduler background() {
        return WorkDispatchers.io();
    }

    /** Holds the background scheduler, as shared does. */
    public static final LazyValue poolHolder = shared;

    public static TaskScheduler io() {
        return WorkDispatchers.io();
    }

    public static TaskScheduler main() {
        return SchedulerProvider.main();
    }
}
