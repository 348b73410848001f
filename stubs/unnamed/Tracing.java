// Stands for an internal class of Google's tracing library (not served by any registry): the current span of each thread.
package unnamed;

public final class Tracing {
    private static final ThreadLocal<TraceContext> STATE = ThreadLocal.withInitial(TraceContext::new);

    private Tracing() {
    }

    /** The calling thread's trace state. */
    public static TraceContext state() {
        return STATE.get();
    }

    /** The calling thread's current span, to be restored on another thread later. */
    public static TraceSpan capture() {
        return state().current;
    }

    /** Makes span the current one of the state and returns the one it replaces. */
    public static TraceSpan restore(TraceContext state, TraceSpan span) {
        TraceSpan previous = state.current;
        state.current = span;
        return previous;
    }
}
