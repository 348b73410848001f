// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Collection helpers of the shrunk code. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** The size of a collection, or the given default for any other iterable. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : defaultSize;
    }

    /** A new list of the iterable's items, in order. */
    public static java.util.List toList(Iterable iterable) {
        java.util.List list = new java.util.ArrayList();
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }
}
