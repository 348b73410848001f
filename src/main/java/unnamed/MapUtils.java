/*
 * Static helpers only; the private constructor stops instances.
 */
package unnamed;

import java.util.Map;
import java.util.SortedMap;

/** Helpers for maps. */
public final class MapUtils {
    private MapUtils() {
    }

    /** The sorted entries as "name=value" pairs joined by "&", the text a request signature covers. */
    public static String canonicalize(SortedMap<String, String> map) {
        StringBuilder text = new StringBuilder();
        // Entries come in the map's sort order, so {b=2, a=1} gives "a=1&b=2"; an empty map gives
        // an empty string.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The separator goes before every entry except the first.
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }
}
