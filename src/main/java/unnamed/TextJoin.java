/*
 * Static helpers that build one string from two pieces or from any number of pieces.
 */
package unnamed;

/** Joins pieces of text into one string. */
public final class TextJoin {
    private TextJoin() {
    }

    /**
     * String concatenation writes a null piece as the text null.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * With no parts the loop never runs and the result is the empty string.
     */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
