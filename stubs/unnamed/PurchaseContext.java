// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The invoice a purchase's result is delivered for. */
public final class PurchaseContext extends PurchaseSink {
    public final InvoiceInfo invoiceInfo;

    public PurchaseContext(InvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }
}
