// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Helpers of the SDK's flows. */
public final class FlowUtils {
    private FlowUtils() {
    }

    /** The read-only view of a pay sheet's selection flow. */
    public static ReadOnlyFlow readOnly(PaymentMethodState.SelectedFlow flow) {
        return new ReadOnlyFlow(flow.state);
    }

    /** The flow, collected in the given dispatcher's context. */
    public static kotlinx.coroutines.flow.Flow withDispatcher(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext dispatcher) {
        return kotlinx.coroutines.flow.FlowKt.flowOn(flow, dispatcher);
    }
}
