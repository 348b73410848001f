/*
 * Builds immutable hash sets from a varargs array and gives them set equality and a cached list
 * view. construct chooses a representation by the number of distinct elements: the shared EMPTY
 * for zero, OneElementImmutableSet for one, and otherwise a HashTableImmutableSet backed by an
 * open-addressing table sized by tableSizeFor. Duplicates are dropped while building, so the
 * result can be smaller than requested. asList builds its list once through createAsList and
 * reuses it afterwards.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class HashedImmutableSet extends FutureResult implements Set {
    public static final int INITIAL_HASH = 0;
    /**
     * Filled lazily by asList; being transient, it is not serialized and is rebuilt on demand.
     */
    public transient ArrayImmutableList cachedAsList;

    /**
     * Returns a power of two large enough for i entries. For example, i=6 gives
     * highestOneBit(5)<<1 = 8, and since 8*0.7 = 5.6 < 6 it doubles to 16, while i=5 stays at 8.
     * Inputs below 2 are treated as 2, which gives 4.
     */
    public static int tableSizeFor(int i) {
        int max = Math.max(i, 2);
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1) << 1;
            // grow until the table stays below a load factor of 0.7
            while (highestOneBit * 0.7d < max) {
                highestOneBit <<= 1;
            }
            return highestOneBit;
        }
        // Sizes beyond the loop's range are capped at 2^30, the largest power of two a positive
        // int holds; larger counts go to Log2.fail with "collection too large".
        if (max < 1073741824) {
            return 1073741824;
        }
        Log2.fail("collection too large");
        return 0;
    }

    /**
     * Requires elements.length >= i and reuses the caller's array: distinct elements are compacted
     * to its front and the remaining slots up to i are nulled.
     */
    public static HashedImmutableSet construct(int i, Object... elements) {
        if (i != 0) {
            if (i == 1) {
                Object single = elements[0];
                Objects.requireNonNull(single);
                return new OneElementImmutableSet(single);
            }
            int tableSize = tableSizeFor(i);
            Object[] table = new Object[tableSize];
            int mask = tableSize - 1;
            int hashSum = 0;
            int uniqueCount = 0;
            for (int index = 0; index < i; index++) {
                Object element = elements[index];
                if (element == null) {
                    throw new NullPointerException("at index " + index);
                }
                int hashCode = element.hashCode();
                int spread = ObjectUtils.spread(hashCode);
                // linear probing; duplicates are skipped
                while (true) {
                    // spread++ combined with the mask wraps back into the table. The table always
                    // has more slots than elements, so an empty slot is always found.
                    int slot = spread & mask;
                    Object existing = table[slot];
                    if (existing == null) {
                        elements[uniqueCount] = element;
                        table[slot] = element;
                        // hashSum adds each kept element's raw hashCode, wrapping on int overflow,
                        // and is handed to the resulting set.
                        hashSum += hashCode;
                        uniqueCount++;
                        break;
                    }
                    if (existing.equals(element)) {
                        break;
                    }
                    spread++;
                }
            }
            Arrays.fill(elements, uniqueCount, i, null);
            if (uniqueCount == 1) {
                Object first = elements[0];
                Objects.requireNonNull(first);
                return new OneElementImmutableSet(first);
            }
            // If duplicates shrank the set enough that its own table would be under half this one,
            // construct rebuilds from the compacted prefix. For example, i=6 gives a 16-slot
            // table, while 2 distinct elements need only 4, which is less than 8.
            if (tableSizeFor(uniqueCount) < tableSize / 2) {
                return construct(uniqueCount, elements);
            }
            int length = elements.length;
            Object[] trimmed = elements;
            // The element array is copied down only when less than three quarters of it is used.
            // For example, with length 8 and 5 distinct elements, 5 < 4+2, so a 5-element copy is
            // stored.
            if (uniqueCount < (length >> 1) + (length >> 2)) {
                trimmed = Arrays.copyOf(elements, uniqueCount);
            }
            return new HashTableImmutableSet(hashSum, mask, uniqueCount, trimmed, table);
        }
        return HashTableImmutableSet.EMPTY;
    }

    @Override
    public ArrayImmutableList asList() {
        ArrayImmutableList immutableList = this.cachedAsList;
        if (immutableList == null) {
            immutableList = createAsList();
            this.cachedAsList = immutableList;
        }
        return immutableList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal sets have equal hash codes, so two HashTableImmutableSets whose hashes differ are
        // rejected without a containsAll scan.
        if ((obj instanceof HashedImmutableSet) && (this instanceof HashTableImmutableSet) && (obj instanceof HashTableImmutableSet)) {
            int hashCode = hashCode();
            int hashCode2 = obj.hashCode();
            if (hashCode != hashCode2) {
                return false;
            }
        }
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // Equal sizes plus containment in one direction are enough, because neither
                    // set holds duplicates.
                    if (size() == set.size() && containsAll(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    // incomparable elements count as unequal
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ViewUtils.computeSetHash(this);
    }

    public ArrayImmutableList createAsList() {
        // The list is built from toArray, so it follows the set's iteration order.
        Object[] array = toArray(FutureResult.EMPTY_ARRAY);
        ListSpec listSpec = ArrayImmutableList.DEFAULT_SPEC;
        return ArrayImmutableList.fromArray(array.length, array);
    }
}
