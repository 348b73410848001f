// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Reports the SDK's errors to its tracer. */
public final class ErrorReporter {
    public Object tracer;
    /** The tracer, as the pay sheet reads it. */
    public Object logger;
    /** Where a purchase screen's error result is sent. */
    public final PaySheetRouter results = new PaySheetRouter();

    /** Fails on an element a set already holds: the message followed by the element. */
    public static void reportDuplicate(String message, Object element) {
        throw new IllegalArgumentException(message + element);
    }

    public ErrorReporter() {
    }

    public ErrorReporter(ErrorMapper errorMapper, AnalyticsTracker analyticsTracker) {
    }
}
