// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A running collector of payment results; the stand-in pay sheet sends none. */
public final class ActiveTask {
    public final Object onValue;
    public final Object onError;
    public final Object onDone;
    public volatile boolean cancelled;

    public ActiveTask(Object onValue, Object onError, Object onDone) {
        this.onValue = onValue;
        this.onError = onError;
        this.onDone = onDone;
    }

    public void cancel() {
        cancelled = true;
    }
}
