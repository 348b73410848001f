// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Hands the pay sheet's result to a PendingResult. */
public final class ResultBridge {
    public final PendingResult result;

    public ResultBridge(PendingResult result) {
        this.result = result;
    }
}
