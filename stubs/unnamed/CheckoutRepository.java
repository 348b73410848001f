// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The checkout state the pay sheet follows. */
public final class CheckoutRepository {
    public final Stream state = new Stream();

    public static final class Stream {
        public final kotlinx.coroutines.flow.MutableSharedFlow subject =
                kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }
}
