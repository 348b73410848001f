/*
 * Appends a key and a separator to a builder and returns the builder's whole text; for "ab" with
 * "k" and '.' the result is "abk.", and the builder keeps it.
 */
package unnamed;

public abstract class StringBuilderUtils {
    public static String appendWithSeparator(StringBuilder stringBuilder, String lastKey, char separator) {
        stringBuilder.append(lastKey);
        stringBuilder.append(separator);
        return stringBuilder.toString();
    }
}
