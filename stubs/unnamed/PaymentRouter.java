// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Opens the payment pages' screens and links. */
public final class PaymentRouter {
    public PaySheetRouter navigator = new PaySheetRouter();
}
