// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The purchase flow through the fast payment system. */
public final class SbpFlow {
    public ErrorReporter errorReporter;
}
