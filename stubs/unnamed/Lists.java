// Stands for Kotlin collection/argument helpers as the tracer SDK calls them.
package unnamed;

import java.util.Collections;

public final class Lists {
    private Lists() {
    }

    public static TagList newBuilder() {
        return new TagList();
    }

    /** The built list: the builder's items, read-only. */
    public static TagList build(TagList builder) {
        TagList list = new TagList();
        list.addAll(builder);
        return list;
    }

    public static void requireName(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Name must not be empty");
        }
    }
}
