// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The service endpoints and the mapper of SBP payments. */
public final class SbpServices {
    public final ServiceInfo serviceInfo = new ServiceInfo();
    public final PaymentMapper paymentMapper = new PaymentMapper();
}
