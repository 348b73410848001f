// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The purchase flow with a new card. */
public final class NewCardFlow {
    public ErrorReporter errorReporter;
}
