// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds where errors are traced. */
public final class ErrorHolder {
    public ErrorSink errorSink = new ErrorSink();
}
