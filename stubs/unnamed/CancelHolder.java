// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the pay sheet's parameters for the cancel event. */
public final class CancelHolder {
    public ViewModelHolder viewModelHolder;

    public static final class ViewModelHolder {
        public kotlinx.coroutines.flow.MutableStateFlow paramsFlow;
    }
}
