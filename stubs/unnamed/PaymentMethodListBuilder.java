// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Builds the payment method rows from the methods the server offers. */
public final class PaymentMethodListBuilder {
    public static PaymentMethodList build(java.util.List items, Provider selected, boolean enabled, boolean consentBlocked) {
        PaymentMethodList list = new PaymentMethodList();
        if (items != null) {
            list.addAll(items);
        }
        return list;
    }
}
