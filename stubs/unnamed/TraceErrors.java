// Stands for an internal class of Google's tracing library (not served by any registry): notes a failure thrown inside a span.
package unnamed;

public final class TraceErrors {
    private TraceErrors() {
    }

    /** Nothing is recorded here. */
    public static void record(Throwable error) {
    }
}
