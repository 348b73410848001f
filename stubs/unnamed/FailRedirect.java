// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Where a card payment returns after failure. */
public final class FailRedirect {
}
