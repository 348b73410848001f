// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Null-safe equality (Kotlin's areEqual), as ObjectUtils.equal. */
public final class Connections {
    private Connections() {
    }

    public static boolean equal(Object a, Object b) {
        return ObjectUtils.equal(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return ObjectUtils.equal(a, b);
    }
}
