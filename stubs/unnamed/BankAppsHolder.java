// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the bank apps source. */
public final class BankAppsHolder {
    public BankAppsSource source;
}
