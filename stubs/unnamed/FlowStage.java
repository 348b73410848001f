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

    /** Starts collecting; the stand-in stream has no items, so the collector waits until cancelled. */
    public void collect(ActiveTask collector) {
    }
}
