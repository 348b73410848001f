/*
 * Static helpers for Kotlin exceptions, lists and HTTP header maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Collection conversions. */
public class CollectionUtils {
    /** Adds exception to target as suppressed (kotlin addSuppressed). */
    public static void addSuppressed(Throwable target, Throwable exception) {
        kotlin.ExceptionsKt.addSuppressed(target, exception);
    }

    /**
     * The result a scoped coroutine completed with, as its caller's continuation takes it. Results
     * here are already a value or a kotlin Result failure, so it is passed on as it is.
     */
    public static Object unwrapState(Object state) {
        return state;
    }

    /** The size of a collection, else the given default (a capacity hint for a copy). */
    public static boolean containsValue(List list, Object value) {
        // Uses List.contains, so elements are compared by equals and a null value finds a null
        // element.
        return list.contains(value);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // Same result as CollectionHelpers.sizeOrDefault: a Collection's size, else defaultSize.
        return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : defaultSize;
    }

    /** The headers as name, value pairs, one pair per value; the status line (null name) is left out. */
    public static List<android.util.Pair<String, String>> toList(Map<String, List<String>> headers) {
        ArrayList<android.util.Pair<String, String>> pairs = new ArrayList<>();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey() == null) {
                continue;
            }
            // A header with the values a and b gives two pairs with the same name, in list order,
            // and an empty value list gives none.
            for (String value : header.getValue()) {
                pairs.add(new android.util.Pair<>(header.getKey(), value));
            }
        }
        return pairs;
    }

    public static Object firstOrNull(List list) {
        // Returns null both for an empty list and for a list whose first element is null.
        return list.isEmpty() ? null : list.get(0);
    }
}
