// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Source of bank apps. */
public final class BankAppsSource {
}
