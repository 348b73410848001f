/*
 * Keeps int keys sorted in keys, with each value at the same index in items, so lookups can
 * binary-search the first size slots. put replaces the value of a key already present; otherwise
 * it inserts the key in sorted order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Vector;

/**
 * The controller's event buffer: the users who joined or left since the last message, by id in
 * ascending order (a sparse array: keys, items and size), and the queued event messages.
 */
public final class ObjectBuffer {
    public Vector messages;
    public int[] keys = new int[10];
    public Object[] items = new Object[10];
    public int size;

    public int count() {
        return size;
    }

    public Object get(int key) {
        int i = BinarySearch.find(size, key, keys);
        return i < 0 ? null : items[i];
    }

    public void put(int key, Object value) {
        int i = BinarySearch.find(size, key, keys);
        if (i >= 0) {
            items[i] = value;
            return;
        }
        // A negative search result is read as the complement of the insertion point: if find
        // reports ~1 for key 5 among keys 3 and 7, then 7 shifts right and 5 lands at index 1.
        i = ~i;
        // When the arrays are full they double in size, from 10 slots to 20 to 40, before the
        // shift.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            items = Arrays.copyOf(items, size * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(items, i, items, i + 1, size - i);
        keys[i] = key;
        items[i] = value;
        size++;
    }
}
