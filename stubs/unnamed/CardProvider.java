// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Payment by card. */
public class CardProvider implements Provider {
}
