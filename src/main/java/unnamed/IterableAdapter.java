/*
 * writeAll passes the iterator and visitor straight to the key's dispatchAll; kind plays no part.
 */
package unnamed;

import java.util.Iterator;

/** Writes every value of a repeatable TypedIdentifier to a Visitor (the default: each one in turn). */
public class IterableAdapter {
    public final int kind;

    public IterableAdapter(int kind) {
        this.kind = kind;
    }

    public void writeAll(TypedIdentifier key, Iterator values, Visitor visitor) {
        key.dispatchAll(values, visitor);
    }
}
