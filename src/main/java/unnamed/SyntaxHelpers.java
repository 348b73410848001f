/*
 * A null or non-enum value gives -1, and an enum's second constant gives 1.
 */
package unnamed;

/** Ordinal of a protobuf syntax value (an enum), -1 when none. */
public final class SyntaxHelpers {
    public static int ordinalOf(Object syntax) {
        return syntax instanceof Enum ? ((Enum) syntax).ordinal() : -1;
    }
}
