// Stands for an internal class of Google's tracing library (not served by any registry): a thread's trace state.
package unnamed;

public final class TraceContext {
    /** The thread's current span, or null. */
    public TraceSpan current;
}
