// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Takes the errors of a payment request. */
public final class ErrorParser {
    public volatile Throwable lastError;

    public void onError(Throwable error) {
        this.lastError = error;
    }
}
