// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The pay sheet's events. */
public final class PaySheetEventSource {
    public final Stream events = new Stream();

    public static final class Stream {
        public final kotlinx.coroutines.flow.MutableSharedFlow subject =
                kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }
}
