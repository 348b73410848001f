// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Shows a card, with or without its separator. */
public final class CardShown implements CardEvent {
    public final CardEntry card;
    public final boolean hidden;

    public CardShown(CardEntry card, boolean hidden) {
        this.card = card;
        this.hidden = hidden;
    }
}
