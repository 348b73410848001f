// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The purchase flow's state after it failed. */
public final class PaymentFlowFailed implements Serializer {
}
