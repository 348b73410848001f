/*
 * first throws on an empty list. immutableCopy copies the list before wrapping it, so later
 * changes to the source do not show in the copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListUtils {
    public static Object first(List list) {
        return list.get(0);
    }

    public static List immutableCopy(List list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** Kotlin's buildList start: a list to fill, made read-only by toImmutable. */
    public static List newList() {
        return kotlin.collections.CollectionsKt.createListBuilder();
    }

    public static List toImmutable(List builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }

    /** The color resource a theme attribute points at in the context's theme, or the fallback resource when it points at none. */
    public static int resolveColor(android.content.Context context, int attr, int fallbackColorRes) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            // Returns a resource id, not a color value. An attribute holding a literal color has
            // resourceId 0 and so gets the fallback.
            return value.resourceId;
        }
        return fallbackColorRes;
    }
}
