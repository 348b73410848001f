/*
 * Describes one step over source. kind is fixed at construction, and function may be set later.
 */
package unnamed;

/** A stream step over the source; kind names the step. */
public final class StreamOperator {
    public final Object source;
    public final int kind;
    /** The predicate or mapper of a filter or map step of the SDK's reactive streams (MultiModeObserver). */
    public Object function;

    public StreamOperator(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
