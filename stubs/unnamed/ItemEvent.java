// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** What an item screen is told to show: nothing (ItemEventNone) or a card (ItemEventShown). */
public interface ItemEvent {
}
