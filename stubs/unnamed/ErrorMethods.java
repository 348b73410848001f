// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment methods screen after its methods failed to load. */
public final class ErrorMethods extends PaymentMethodsState {
    public static final ErrorMethods INSTANCE = new ErrorMethods();
}
