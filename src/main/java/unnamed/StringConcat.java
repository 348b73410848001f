/*
 * Two string helpers: finish closes off a StringBuilder's text, and concat joins two values.
 */
package unnamed;

/** The string building that compiled Kotlin templates and data-class toString()s share. */
public final class StringConcat {
    private StringConcat() {
    }

    /** Appends the value and the closing character to sb and gives its text. */
    public static String finish(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** The two values' text, one after the other. */
    public static String concat(String first, Object second) {
        // String + Object uses String.valueOf, so a null gives "null", and concat("id=", 5) gives
        // "id=5".
        return first + second;
    }
}
