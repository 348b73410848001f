// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Payment by bank card. */
public final class BankCardMethod extends PaymentMethodInfo {
}
