// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Cancels a task when the result it feeds is cancelled. */
public final class CancelHook {
    public final ActiveTask task;

    public CancelHook(ActiveTask task) {
        this.task = task;
    }

    public void cancel() {
        task.cancel();
    }
}
