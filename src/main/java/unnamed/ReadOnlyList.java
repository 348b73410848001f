/*
 * Base for immutable List implementations. The index-based mutators throw
 * UnsupportedOperationException, while equals, hashCode, indexOf and lastIndexOf follow the List
 * contract by walking the elements. Iteration starts from index 0 through ArrayIterator or
 * ReadOnlyListIterator, and subList returns a ReadOnlySubList over a range of this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyBase implements List {
    public ReadOnlyList() {
    }

    public ReadOnlyList(int i) {
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        Collection other = (Collection) obj;
        // Sizes are compared first, so the paired walk below never moves the other iterator past
        // its end.
        if (size() != other.size()) {
            return false;
        }
        Iterator otherIterator = other.iterator();
        Iterator thisIterator = iterator();
        while (thisIterator.hasNext()) {
            Object first = thisIterator.next();
            Object second = otherIterator.next();
            if (!ObjectUtils.equal(first, second)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        Iterator thisIterator = iterator();
        while (thisIterator.hasNext()) {
            int elementHash = 0;
            Object element = thisIterator.next();
            if (element != null) {
                elementHash = element.hashCode();
            }
            // Same formula as List.hashCode, and a null element adds 0. For elements with hashes 1
            // and 2 the result is (31*1+1)*31+2 = 994.
            result = (result * 31) + elementHash;
        }
        return result;
    }

    @Override
    public int indexOf(Object obj) {
        int i = 0;
        Iterator thisIterator = iterator();
        while (thisIterator.hasNext()) {
            Object item = thisIterator.next();
            if (ObjectUtils.equal(item, obj)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator(0, this);
    }

    @Override
    public int lastIndexOf(Object obj) {
        // Starts past the last element and walks back. Right after previous() returns a match,
        // nextIndex() is that element's index.
        int index = size();
        ListIterator listIterator = listIterator(index);
        while (listIterator.hasPrevious()) {
            if (ObjectUtils.equal(listIterator.previous(), obj)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }
}
