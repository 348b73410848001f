/*
 * Static helpers only; the private constructor stops instances.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map helpers. */
public final class MapHelpers {
    private MapHelpers() {
    }

    /** A map of name/value pairs (KeyValuePair or kotlin.Pair) in order; a later pair wins. */
    public static Map toMap(Iterable pairs) {
        // Insertion order is kept: (a,1), (b,2), (a,3) give {a=3, b=2}, with a keeping its first
        // position.
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            if (pair instanceof KeyValuePair) {
                map.put(((KeyValuePair) pair).key, ((KeyValuePair) pair).value);
            } else {
                // Anything that is not a KeyValuePair is cast to kotlin.Pair, so other element
                // types throw ClassCastException.
                map.put(((kotlin.Pair) pair).getFirst(), ((kotlin.Pair) pair).getSecond());
            }
        }
        return map;
    }
}
