// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Source of the payment info, holding its parser. */
public final class PaymentInfoSource {
    public PaymentInfoParser parser;
}
