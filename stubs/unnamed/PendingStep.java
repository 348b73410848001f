// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A step of a payment on the pay sheet. */
public final class PendingStep implements PaymentStep {
    public static final PendingStep INSTANCE = new PendingStep();
}
