// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Reports the SDK's errors to its tracer. */
public final class ErrorReporter {
    public Object tracer;

    public ErrorReporter() {
    }

    public ErrorReporter(ErrorMapper errorMapper, AnalyticsTracker analyticsTracker) {
    }
}
