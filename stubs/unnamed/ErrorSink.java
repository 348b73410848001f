// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Where the SDK's errors are traced. */
public final class ErrorSink {
    public Object context;
}
