// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Launches the bank app of a fast payment system payment. */
public final class SbpIntentLauncher {
    public BankIntentSender sender;
}
