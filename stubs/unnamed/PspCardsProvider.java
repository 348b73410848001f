// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A payment method kind. */
public class PspCardsProvider implements Provider {
}
