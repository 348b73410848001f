// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A step of a payment on the pay sheet. */
public final class FinalStep implements PaymentStep {
    public static final FinalStep INSTANCE = new FinalStep();
}
