// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment requests: the service's endpoints and the mapper of their answers. */
public final class PaymentRequests {
    public final ServiceInfo repository = new ServiceInfo();
    public final PaymentMapper mapper = new PaymentMapper();
}
