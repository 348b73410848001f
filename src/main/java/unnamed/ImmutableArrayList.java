/*
 * Array-backed List whose storage grows on demand and whose mutators first call ensureMutable, so
 * an instance built with mutable false rejects writes. elements may be longer than size, and only
 * slots below size are list contents; reads go through checkIndex or loop up to size.
 * mutableCopyWithCapacity is how a writable copy of a frozen list such as EMPTY is obtained.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

/**
 * Array-backed list that can be frozen; every mutating call checks the mutability flag first.
 */
public final class ImmutableArrayList extends GuardedList implements RandomAccess {
    public static final Object[] EMPTY_ELEMENTS = new Object[0];

    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(EMPTY_ELEMENTS, 0, false);
    public Object[] elements;

    public int size;

    public ImmutableArrayList(Object[] myArray, int size, boolean mutable) {
        super(mutable);
        this.elements = myArray;
        this.size = size;
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();

        // Unlike checkIndex, this check allows index equal to size, which appends at the end.
        if (index < 0 || index > size) {
            Errors.indexOutOfBounds(IndexMessages.format(size, index, (byte) 13, "Index:", ", Size:"));
            return;
        }

        int s = size;

        int i = index + 1;

        // When there is spare room, the tail from index to size is shifted one slot right in
        // place, which frees elements[index].
        if (s < elements.length) {
            System.arraycopy(elements, index, elements, i, size - index);

        } else {
            // Capacity grows to about 1.5 times plus one, and never below 10: a zero-length array
            // becomes 10 and a full 10 becomes 16. The two copies leave a gap at index for the new
            // element.
            int newCapacity = Math.max(elements.length * 3 / 2 + 1, 10);
            Object[] temp = new Object[newCapacity];
            System.arraycopy(elements, 0, temp, 0, index);
            System.arraycopy(elements, index, temp, i, size - index);
            elements = temp;
        }

        elements[index] = element;
        size++;
        modCount++;
    }

    @Override
    public boolean add(Object element) {
        ensureMutable();

        // A shared zero-length EMPTY_ELEMENTS array always has length equal to a size of 0, so it
        // is replaced here and never written into.
        if (size == elements.length) {
            int newCapacity = Math.max(elements.length * 3 / 2 + 1, 10);
            elements = Arrays.copyOf(elements, newCapacity);
        }

        elements[size++] = element;
        modCount++;

        return true;
    }

    public final void checkIndex(int index) {
        if(index >= 0 && index < size) {
            return;
        }
        Errors.indexOutOfBounds(IndexMessages.format(size, index, (byte) 13, "Index:", ", Size:"));
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof List)) {
            return false;
        }

        // Since this class implements RandomAccess, we can take faster routes to full traversal:

        if (!(object instanceof RandomAccess)) {
            // Not random access: compare through the superclass
            return super.equals(object);
        }

        List that = (List) object;

        int s = this.size;
        if (s != that.size()) {
            return false;
        }

        // For another ImmutableArrayList the backing array is read directly, which skips get and
        // its bounds check. The loop stops at size, so spare slots are ignored.
        if (that instanceof ImmutableArrayList) {

            ImmutableArrayList iarray = (ImmutableArrayList) that;

            Object[] thatElements = iarray.elements;

            for(int i = 0; i < s; i++) {
                if(!this.elements[i].equals(thatElements[i])) {
                    return false;
                }
            }
        }
        else {
            for(int i = 0; i < s; i++) {
                if(!this.elements[i].equals(that.get(i))) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public int hashCode() {
        int s = size;

        int hash = 1;
        for(int i = 0; i < s; i++) {
            // This is the List.hashCode formula: for elements a and b the result is 31 * (31 +
            // a.hashCode()) + b.hashCode().
            hash = 31 * hash + elements[i].hashCode();
        }

        return hash;
    }

    @Override
    public CopyableList mutableCopyWithCapacity(int capacity) {
        // capacity must cover the current contents, so capacity 0 is reached only when size is 0.
        // In that case the shared empty array is reused.
        if(capacity < size) {
            throw new IllegalArgumentException();
        }

        Object[] array;

        if(capacity == 0)  {
            array = EMPTY_ELEMENTS;
        }
        else {
            // Arrays.copyOf fills the slots from size up to capacity with null.
            array = Arrays.copyOf(elements, capacity);
        }

        return new ImmutableArrayList(array, size, true);
    }

    @Override
    public Object remove(int index) {
        ensureMutable();

        checkIndex(index);

        final Object[] es = elements;
        Object removed = es[index];

        int s = size;
        if (index < s - 1) {
            // Shifts the tail left by one over the removed slot; removing the last element needs
            // no copy.
            System.arraycopy(es, index + 1, es, index, s - index - 1);
        }

        size--;
        modCount++;

        return removed;
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);

        Object[] es = elements;
        Object old = es[index];

        es[index] = element;
        // set also bumps modCount, even though the size does not change.
        modCount++;

        return old;
    }

    @Override
    public int size() {
        return size;
    }
}
