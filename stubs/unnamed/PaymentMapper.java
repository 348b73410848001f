// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Maps the service's payments to the SDK's. */
public final class PaymentMapper extends PaymentResponseMapper {
    public Object mapToPaymentWithSbp(PaymentDto payment) {
        return payment;
    }
}
