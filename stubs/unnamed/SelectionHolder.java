// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the payment selection of a purchase. */
public class SelectionHolder {
    public PaymentSelection paymentSelection;
}
