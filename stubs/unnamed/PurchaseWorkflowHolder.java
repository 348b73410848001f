// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the purchase workflow a purchase step runs on. */
public final class PurchaseWorkflowHolder {
    public PurchaseWorkflow workflow;
}
