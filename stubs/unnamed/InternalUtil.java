// Stands for a shrunk Kotlin runtime helper of the tracer SDK: the error for an item of a type the code can't handle.
package unnamed;

import java.util.Iterator;

public final class InternalUtil {
    private InternalUtil() {
    }

    public static RuntimeException unexpectedItem(Iterator iterator) {
        return new ClassCastException("Unexpected item: " + iterator.next());
    }
}
