// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment methods screen's model. */
public final class PaymentMethodsViewModel extends DisposableViewModel {
    public final TaskResult2 stateStore = new TaskResult2(null);
    public volatile PaymentInfo paymentInfo;
    public final PaymentMethodsComponents components = new PaymentMethodsComponents();
    /** The screen's states (PaymentMethodsState); the stand-in sends none. */
    public final kotlinx.coroutines.flow.MutableSharedFlow stateSource =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
}
