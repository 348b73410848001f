// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Reports payment errors to the SDK's tracer. */
public final class SslErrorReporter {
    public final Object tracer;

    public SslErrorReporter(Object tracer) {
        this.tracer = tracer;
    }
}
