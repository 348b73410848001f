/*
 * A value type wrapping one ArrayList, with equality, hashing and toString all derived from that
 * list.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectionAvailable implements Selectable {
    public final ArrayList all;

    public SelectionAvailable(ArrayList arrayList) {
        this.all = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal when their lists hold equal elements in the same order, as
        // ArrayList.equals defines it.
        if (!(obj instanceof SelectionAvailable) || !this.all.equals(((SelectionAvailable) obj).all)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.all.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectionAvailable(all=" + this.all + ")";
    }
}
