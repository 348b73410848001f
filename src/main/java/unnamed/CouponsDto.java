/*
 * Immutable value holder for an available list, a selected list and a state string, with toString,
 * hashCode and equals that compare all three fields by value.
 */
package unnamed;

import java.util.List;

public final class CouponsDto {
    public final List available;
    public final List selected;
    public final String state;

    public CouponsDto(TagList available, TagList selected, String state) {
        this.available = available;
        this.selected = selected;
        this.state = state;
    }

    @Override
    public String toString() {
        return "CouponsDto(available=" + this.available + ", selected=" + this.selected + ", state=" + this.state + ')';
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes together with the usual 31 multiplier, so every field must
        // be non-null or this throws NullPointerException.
        int result = this.available.hashCode();
        result = result * 31 + this.selected.hashCode();
        result = result * 31 + this.state.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CouponsDto)) {
            return false;
        }
        return Connections.areEqual(this.available, ((CouponsDto) o).available) && Connections.areEqual(this.selected, ((CouponsDto) o).selected) && this.state.equals(((CouponsDto) o).state);
    }
}
