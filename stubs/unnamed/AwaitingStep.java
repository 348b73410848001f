// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A step of a payment on the pay sheet. */
public final class AwaitingStep implements PaymentStep {
    public static final AwaitingStep INSTANCE = new AwaitingStep();
}
