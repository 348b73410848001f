// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Payment through the fast payment system. */
public final class SbpMethod extends PaymentMethodInfo {
}
