// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The purchase succeeded. */
public final class SuccessOutcome extends PurchaseOutcome {
    public PurchaseData data;
}
