// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The purchase workflow: its configuration. */
public final class PurchaseWorkflow {
    public PurchaseConfig config;
}
