/*
 * Value wrapper for a list of rejected values: equals and hashCode both go to the list, so two
 * instances with equal lists compare equal, and toString prints Rejected(values=...) in the list's
 * own format. The list is stored as passed, so later changes to it change equality and hash.
 */
package unnamed;

import java.util.ArrayList;

public final class RejectedValues extends EmojiUtils {

    public final ArrayList values;

    public RejectedValues(ArrayList arrayList) {
        this.values = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RejectedValues) {
            return this.values.equals(((RejectedValues) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Rejected(values=" + this.values + ")";
    }
}
