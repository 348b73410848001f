/*
 * Finds a key among the first size entries of an ascending int array. It returns the key's index,
 * or the bitwise complement of where the key would be inserted.
 */
package unnamed;

/** Binary search over the first {@code size} sorted keys; a miss gives ~(insertion point). */
public final class BinarySearch {
    private BinarySearch() {
    }

    public static int find(int size, int key, int[] keys) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint non-negative even if lo + hi overflows.
            int mid = (lo + hi) >>> 1;
            int value = keys[mid];
            if (value < key) {
                lo = mid + 1;
            } else if (value > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // For keys {2, 5, 9}, size 3 and key 6, lo ends at 2 and the result is ~2 = −3; ~(−3)
        // gives 2 back. A size of 0 returns −1.
        return ~lo;
    }
}
