// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The source of the active purchase; the stand-in holds none. */
public final class ActivePurchaseSource {
}
