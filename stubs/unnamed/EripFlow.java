// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The purchase flow through ERIP. */
public final class EripFlow {
    public ErrorReporter errorReporter;
}
