// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A card of a card screen, holding the item it shows. */
public final class CardEntry {
    public final CardItem item;

    public CardEntry(CardItem item) {
        this.item = item;
    }
}
