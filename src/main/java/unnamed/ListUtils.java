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
}
