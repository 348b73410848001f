// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The parsers the payment info answer needs. */
public final class PaymentInfoParser {
    public DiscountParser discounts;
}
