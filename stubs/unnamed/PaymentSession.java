// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The state of the current payment, reset before a new one. */
public final class PaymentSession {
    public final SessionInvoice invoice = new SessionInvoice();
    public final SessionStateHolder purchase = new SessionStateHolder();
    public final ProductsState products = new ProductsState();
    public final OrderState order = new OrderState();
    public final SessionStateHolder result = new SessionStateHolder();
}
