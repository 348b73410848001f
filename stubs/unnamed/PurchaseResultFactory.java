// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Reports payment errors to the pay sheet's log. */
public final class PurchaseResultFactory {
    public String lastError;

    public void reportError(String message) {
        this.lastError = message;
        android.util.Log.w("RuStorePay", message);
    }
}
