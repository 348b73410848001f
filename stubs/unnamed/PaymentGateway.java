// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment service's endpoints and the mapper of its answers, for new-card payments. */
public final class PaymentGateway {
    public final ServiceInfo dataSource = new ServiceInfo();
    public final PaymentMapper mapper = new PaymentMapper();
}
