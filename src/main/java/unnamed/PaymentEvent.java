package unnamed;

/**
 * A payment outcome told to the browser page: status 1 paid, 2 failed (with the error's class
 * name and message), from the named store.
 */
public final class PaymentEvent {
    public final int status;
    public final String store;
    public final String errorType;
    public final String errorMessage;

    public PaymentEvent(int status, String store, String errorType, String errorMessage) {
        this.status = status;
        this.store = store;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }
}
