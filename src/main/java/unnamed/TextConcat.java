/*
 * Appends three strings to a caller's builder and returns its whole text.
 */
package unnamed;

/** Joins texts through a given builder. */
public final class TextConcat {
    private TextConcat() {
    }

    /** Appends the three texts to the builder and returns its whole text. */
    public static String build(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        // Earlier content of the builder is part of the result, and the builder keeps all of it.
        return builder.toString();
    }
}
