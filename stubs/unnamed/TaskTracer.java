// Stands for an internal class of Google's tracing library (not served by any registry).
package unnamed;

public final class TaskTracer {
    /** Opens a trace section under the name; nothing is recorded here. */
    public static TraceScope beginSpan(String name) {
        return new TraceScope();
    }
}
