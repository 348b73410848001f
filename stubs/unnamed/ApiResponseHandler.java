// Stands for the RuStore Pay SDK (internal part: the handler of a payment API answer's status); the payment service itself is not rebuilt.
package unnamed;

/** Sends a failed answer to the error callback and a good one through its mapper (PaymentActionLambda kind 14). */
public final class ApiResponseHandler {
    public ErrorMapper mapper;
}
