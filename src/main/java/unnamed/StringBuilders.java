/*
 * Helpers that finish a StringBuilder. Each appends its piece and a closing character to the given
 * builder, which keeps them, and returns the full text.
 */
package unnamed;

/** Small helpers for building strings. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends the text and the closing character and gives the finished string. */
    public static String appendClosing(StringBuilder builder, String text, char closing) {
        // For example, the builder "Item(name=" with text "x" and closing ')' gives
        // "Item(name=x)".
        builder.append(text);
        builder.append(closing);
        return builder.toString();
    }

    /** Appends the number and the closing character and gives the finished string. */
    public static String appendAndClose(StringBuilder builder, long value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
