/*
 * Carries the outcome of an app rating request back to the browser page.
 */
package unnamed;

/**
 * An app rating outcome told to the browser page (emitOpenRateApp2Result): result 1 done, 2 failed
 * (with the error's class name and message), from the named store.
 */
public final class RateAppResult {
    public final int result;
    public final String store;
    public final String error;
    public final String errorMessage;

    public RateAppResult(int result, String store, String error, String errorMessage) {
        this.result = result;
        this.store = store;
        this.error = error;
        this.errorMessage = errorMessage;
    }
}
