// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A bank app: its link scheme. */
public final class BankInfo {
    public String scheme;
}
