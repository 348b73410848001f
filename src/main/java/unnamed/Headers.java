/*
 * Lookup over a flat array in which each even index holds a name and the next index holds its
 * value; EMPTY shares one empty array.
 */
package unnamed;

import java.util.Arrays;

// Header names and values, alternating.
public final class Headers {
    public static final Headers EMPTY = new Headers(new String[0]);

    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    // The last value under the name, compared without case.
    public String get(String name) {
        // Scans from the last pair backwards, so a repeated name yields its final value: for
        // example, [a, 1, A, 2] with get("a") returns 2. The array must have even length, because
        // the start index assumes pairs end at the last slot. An empty array returns null.
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return Arrays.toString(namesAndValues);
    }
}
