/*
 * A static-only helper; the private constructor prevents instances.
 */
package unnamed;

/** Helpers for the toString of data classes. */
public final class DataClassUtil {
    private DataClassUtil() {
    }

    /** Appends the last value and the closing character and gives the finished string. */
    public static String appendAndClose(StringBuilder builder, boolean value, char closing) {
        // Example: a builder holding "Flag(on=" with value true and closing ')' gives
        // "Flag(on=true)".
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
