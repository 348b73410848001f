/*
 * Read-only window of length elements into a parent immutable list, starting at offset and sharing
 * the parent's backing array rather than copying it.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList base;
    public final transient int length;
    public final transient int offset;

    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        super();
        this.base = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against the window size, not the base; with offset 2 and length 3,
        // get(1) reads base.get(3) and get(3) throws.
        Preconditions.checkElementIndex(i, this.length);
        int i2 = i + this.offset;
        return this.base.get(i2);
    }

    @Override
    public final Object[] internalArray() {
        return this.base.internalArray();
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int internalArrayEnd() {
        // Start and end bound this window inside the base's backing array, which may itself begin
        // after index 0.
        return this.base.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.base.internalArrayStart() + this.offset;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        // Nested windows map straight onto the base: with offset 2, subList(1,3) becomes
        // base.subList(3,5), with no chain of views.
        Preconditions.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        ImmutableList immutableList = this.base;
        return immutableList.subList(i + i3, i2 + i3);
    }
}
