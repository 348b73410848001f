/*
 * Cancellation marker; volatile makes a cancel on one thread visible to isCancelled on any other
 * thread.
 */
package unnamed;

public final class CancellationFlag implements Cancellable {
    public volatile boolean cancelled;

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }
}
