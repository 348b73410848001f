// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The purchase flow with a saved card. */
public final class SavedCardFlow {
    public ErrorReporter errorReporter;
}
