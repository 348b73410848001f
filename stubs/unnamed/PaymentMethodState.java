// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The pay sheet's selected payment method and the flow that tells of each change. */
public final class PaymentMethodState {
    public Provider selected;
    public final SelectedFlow selectedFlow = new SelectedFlow();

    /** Holds the last selected method and tells its collectors of each change. */
    public static final class SelectedFlow {
        public final kotlinx.coroutines.flow.MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

        public void emit(Object method) {
            state.setValue(method);
        }
    }
}
