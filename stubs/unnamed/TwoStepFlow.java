// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase flow. */
public final class TwoStepFlow implements PurchaseFlowType {
    public static final TwoStepFlow INSTANCE = new TwoStepFlow();
}
