// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment result stream as a source (and as a coroutine flow: the stand-in stage has no items, so collecting ends at once). */
public final class FlowSource implements kotlinx.coroutines.flow.Flow {
    public final FlowStage stage;

    public FlowSource(FlowStage stage) {
        this.stage = stage;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
