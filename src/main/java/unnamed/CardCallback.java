/*
 * Receives a loaded card layer, caches it on the fragment under its id, then attaches it to the
 * target. Mode 0 attaches it as a badge's front layer; any other mode replaces matching layers in
 * a state layer's items.
 */
package unnamed;

/**
 * Waits for one card (layer) description. The loaded card is cached in the fragment; mode 0
 * shows it as the front layer of a user's badge, mode 1 puts it in place of its placeholder in a
 * room object's layers.
 */
public class CardCallback {
    public final PlanetFragment fragment;
    public final int cardId;
    public final BaseOverlay target;
    public final int mode;

    public CardCallback(PlanetFragment fragment, int cardId, BaseOverlay target, int mode) {
        this.fragment = fragment;
        this.cardId = cardId;
        this.target = target;
        this.mode = mode;
    }

    public void onCardLoaded(Layer card) {
        // A null card leaves both the cache and the target untouched.
        if (card == null) {
            return;
        }
        fragment.cardsById.put(cardId, card);
        if (mode == 0) {
            RankBadge badge = (RankBadge) target;
            // An existing front layer is replaced only while cardState is 0. The card is refreshed
            // either way.
            if (badge.cardState == 0 || badge.frontLayer == null) {
                badge.setFrontLayer(card);
            }
            card.refresh();
        }
        else {
            // Any mode other than 0 takes this path and needs a StateLayer target, or the cast
            // throws.
            StateLayer planet = (StateLayer) target;
            if (planet.items != null) {
                // Every item with the card's id is replaced, not just the first. The old layer's
                // listeners are moved to the card so they keep receiving its events.
                for (int i = 0; i < planet.items.size(); i++) {
                    Layer old = (Layer) planet.items.get(i);
                    if (old != null && old.id == cardId) {
                        planet.items.set(i, card);
                        for (LayerListener listener : old.listeners) {
                            card.addListener(listener);
                        }
                    }
                }
            }
            // The target listens to the card even when it has no item list.
            card.addListener(planet);
        }
    }
}
