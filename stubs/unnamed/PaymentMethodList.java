// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment method rows of the pay sheet. */
public final class PaymentMethodList extends java.util.ArrayList {
}
