// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A step of the payment result stream. */
public final class FlowStage {
    public final Object source;
    public final Object handler;
    public final int kind;

    public FlowStage(Object source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    /** Starts collecting the pay sheet's result stream under this step; the collector waits for its end or until cancelled. */
    public void collect(ActiveTask collector) {
        Object from = source;
        while (from instanceof FlowStage || from instanceof FlowSource) {
            from = from instanceof FlowStage ? ((FlowStage) from).source : ((FlowSource) from).stage;
        }
        if (from instanceof ResultStream) {
            ((ResultStream) from).collectors.add(collector);
        }
    }
}
