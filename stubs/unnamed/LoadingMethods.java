// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment methods screen while its methods load. */
public final class LoadingMethods extends PaymentMethodsState {
    public static final LoadingMethods INSTANCE = new LoadingMethods();
}
