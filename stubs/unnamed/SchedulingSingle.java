// Stands for the RuStore SDK's reactive library (ru.rustore.sdk.reactive, internal part); not served by any registry.
package unnamed;

/** A Single whose signals reach the observer on the given scheduler. */
public final class SchedulingSingle {
    public final TaskScheduler scheduler;

    public SchedulingSingle(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
