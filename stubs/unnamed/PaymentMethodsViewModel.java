// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment methods screen's model. */
public final class PaymentMethodsViewModel {
    public final TaskResult2 stateStore = new TaskResult2(null);
    public volatile PaymentInfo paymentInfo;
    public final PaymentMethodsComponents components = new PaymentMethodsComponents();
}
