// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The loading indicator's state while a payment runs. */
public final class LoadingState implements PurchaseCreationState {
    public static final LoadingState INSTANCE = new LoadingState();
}
