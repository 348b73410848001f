/*
 * listOf returns an immutable one-element list from Collections.singletonList, and the element may
 * be null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** List helpers. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
