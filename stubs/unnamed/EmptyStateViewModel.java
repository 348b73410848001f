// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The bank picker screen's model; the stand-in loads no banks, so no state is ever sent. */
public final class EmptyStateViewModel extends BankViewModel {
    public final kotlinx.coroutines.flow.MutableSharedFlow state =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
}
