// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Loads the payment methods for the pay sheet. */
public final class PaymentMethodsLoader {
    public final PaymentMethodMapper methodMapper = new PaymentMethodMapper();
    public final DiscountMapper discountMapper = new DiscountMapper();
    public final SslErrorReporter errorReporter = new SslErrorReporter(null);
}
