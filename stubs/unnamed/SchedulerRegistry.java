// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's schedulers: SchedulerProvider's. */
public final class SchedulerRegistry {
    public static final SchedulerConfig DEFAULT = new SchedulerConfig();

    private SchedulerRegistry() {
    }

    public static TaskScheduler background() {
        return SchedulerProvider.background();
    }
}
