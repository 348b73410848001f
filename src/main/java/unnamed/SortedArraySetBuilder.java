/*
 * Builds an immutable, sorted, duplicate-free SortedArraySet from the elements buffered in the
 * inherited contents array, using natural ordering.
 */
package unnamed;

import java.util.Arrays;

public final class SortedArraySetBuilder extends AdapterDelegate {
    public final NaturalComparator comparator;

    public SortedArraySetBuilder() {
        super(4);
        this.comparator = NaturalComparator.INSTANCE;
    }

    public final SortedArraySet build() {
        Object[] objArr = (Object[]) this.contents;
        int i = this.size;
        NaturalComparator ordering = this.comparator;
        SortedArraySet sortedSet;
        // An empty builder returns the shared EMPTY set when the ordering is the natural one.
        if (i == 0) {
            if (NaturalComparator.INSTANCE != ordering) {
                sortedSet = new SortedArraySet(ReadOnlyList.EMPTY, ordering);
            } else {
                sortedSet = SortedArraySet.EMPTY;
            }
        } else {
            // Nulls in the first i slots are rejected before sorting.
            ElementChecks.requireNonNullElements(i, objArr);
            Arrays.sort(objArr, 0, i, ordering);
            // Compact the sorted array so that only distinct elements remain
            int uniqueCount = 1;
            // Example: [3, 1, 3, 2] sorts to [1, 2, 3, 3]; the loop keeps 1, 2 and 3, uniqueCount
            // ends at 3, and the last slot is then nulled.
            for (int index = 1; index < i; index++) {
                Object element = objArr[index];
                if (ordering.compare(element, objArr[uniqueCount - 1]) != 0) {
                    objArr[uniqueCount] = element;
                    uniqueCount++;
                }
            }
            Arrays.fill(objArr, uniqueCount, i, null);
            // The array is trimmed only when less than half of it is used: 3 used slots out of 16
            // are copied to a length-3 array, but 3 out of 4 keeps the array.
            Object[] elements = uniqueCount < objArr.length / 2 ? Arrays.copyOf(objArr, uniqueCount) : objArr;
            sortedSet = new SortedArraySet(ListFactory.fromArray(uniqueCount, elements), ordering);
        }
        // The size now matches the set, and needsCopy is set because the set may share this array.
        this.size = sortedSet.elements.size();
        this.needsCopy = true;
        return sortedSet;
    }
}
