// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment method chosen on the pay sheet, re-emitted on updates when it changes. */
public final class PaymentMethodSelection {
    public Provider selected;
    public final EventChannel updates = new EventChannel();
}
