// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** What a card screen is told to show: nothing (DefaultSerializerTag) or a card (CardShown). */
public interface CardEvent {
}
