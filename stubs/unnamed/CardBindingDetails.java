// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** What a loaded card binding shows. */
public final class CardBindingDetails {
    public PaymentMethodInfo paymentMethod;
}
