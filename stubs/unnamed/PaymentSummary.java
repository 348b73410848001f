// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The offered payment methods and the selected one. */
public final class PaymentSummary {
    public final java.util.List methods;
    public final PaymentMethod selected;

    public PaymentSummary(java.util.List methods, PaymentMethod selected) {
        this.methods = methods;
        this.selected = selected;
    }
}
