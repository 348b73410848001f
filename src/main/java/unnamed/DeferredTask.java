/*
 * Runnable that holds a HashedCache owner with a delay and an interval. When run, it does not do
 * work itself. Instead, it reaches the owner's ServiceContainer, makes sure the scheduler is
 * initialized, and posts itself wrapped in an IndexedTask.
 */
package unnamed;

import java.util.Objects;

public final class DeferredTask implements Runnable {

    public final HashedCache owner;
    public final long delayMillis;
    public final long intervalMillis;

    public DeferredTask(HashedCache owner, long delayMillis, long intervalMillis) {

        // Rejects a null owner at construction, so run can dereference it later without a check.
        this.owner = Objects.requireNonNull(owner);
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;
    }

    public final void run() {
        // Both casts throw ClassCastException if the owner's source or its container has another
        // type.
        ServiceContainer provider = (ServiceContainer) ((SourceWrapper) this.owner.source).container;
        TaskScheduler scheduler = provider.scheduler;
        // The initialization check comes before post so the task is never handed to an unready
        // scheduler.
        ServiceContainer.ensureInitialized(scheduler);
        scheduler.post(new IndexedTask(8, this));
    }
}
