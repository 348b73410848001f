/*
 * Three static methods that behave identically: each always throws IllegalArgumentException with
 * the given message and never returns normally.
 */
package unnamed;

/** Throws the argument errors the helpers report. */
public final class ErrorHelper {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
