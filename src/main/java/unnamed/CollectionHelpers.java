/*
 * Two static helpers for copying iterables into collections.
 */
package unnamed;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** Adds every element of source to target. */
    public static void addAll(Iterable source, Collection target) {
        // Elements go in iteration order, and the target decides what happens to a duplicate.
        for (Object element : source) {
            target.add(element);
        }
    }

    /** The size of a collection, else the given default (a capacity hint for a copy). */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // An ArrayList of 3 gives 3, while an Iterable that is not a Collection gives defaultSize.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
