// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment result stream as a source. */
public final class FlowSource {
    public final FlowStage stage;

    public FlowSource(FlowStage stage) {
        this.stage = stage;
    }
}
