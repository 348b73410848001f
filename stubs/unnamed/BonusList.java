// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.List;

/** The bonuses of a discount. */
public final class BonusList implements BonusesSelection {
    public final List items;

    public BonusList(List items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BonusList && items.equals(((BonusList) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
