/*
 * Static helpers: three names for one null-safe equality test, and three names for one lateinit
 * failure that always throws.
 */
package unnamed;

// Null-safe equality of the shrunk code (Kotlin's Intrinsics.areEqual) under the names its callers use.
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal, and a null is never equal to a non-null; otherwise a's equals
        // method decides.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return equal(a, b);
    }

    /** Kotlin's lateinit failure: throws UninitializedPropertyAccessException naming the property. */
    public static void throwUninitializedProperty(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitialized(String name) {
        throwUninitializedProperty(name);
    }

    public static void fail(String name) {
        throwUninitializedProperty(name);
    }
}
