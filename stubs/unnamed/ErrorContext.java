// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A step of a payment flow that reports its errors through the SDK's reporter. */
public final class ErrorContext {
    public ErrorReporter reporter;
}
