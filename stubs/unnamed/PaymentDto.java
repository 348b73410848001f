// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A payment as the service describes it. */
public final class PaymentDto {
    public final NetworkRequestResult source;

    public PaymentDto(NetworkRequestResult source) {
        this.source = source;
    }
}
