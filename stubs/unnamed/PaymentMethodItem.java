// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** One row of the pay sheet's payment method list. */
public final class PaymentMethodItem {
    public final Provider provider;
    public final boolean selected;
    public final boolean available;
    /** The same row's provider and availability under the names the pay sheet's model reads. */
    public final Provider method;
    public final boolean enabled;

    public PaymentMethodItem(Provider provider, boolean selected, boolean available) {
        this.provider = provider;
        this.selected = selected;
        this.available = available;
        this.method = provider;
        this.enabled = available;
    }
}
