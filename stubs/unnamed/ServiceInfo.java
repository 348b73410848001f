// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment service's endpoints. */
public final class ServiceInfo {
    public final RequestBuilder requestBuilder = new RequestBuilder();

    public static PaymentDto getPaymentDto(ServiceInfo info, NetworkRequestResult result) {
        return new PaymentDto(result);
    }
}
