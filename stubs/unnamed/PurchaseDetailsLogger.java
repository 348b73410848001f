// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Logs that the purchase details were shown; no analytics service is rebuilt. */
public final class PurchaseDetailsLogger {
    public void log() {
    }
}
