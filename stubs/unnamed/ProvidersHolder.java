// Stands for the RuStore Pay SDK (internal part: the holder of the payment providers a phone request goes through); the payment service itself is not rebuilt.
package unnamed;

/** The owner of a phone payment request (PaymentActionLambda kind 10). */
public final class ProvidersHolder {
}
