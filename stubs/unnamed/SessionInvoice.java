// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The invoice of the current payment. */
public final class SessionInvoice {
    public final ValueSlot slot = new ValueSlot();
}
