/*
 * Two static methods that behave the same: each always throws IllegalStateException carrying the
 * given message.
 */
package unnamed;

/** Failures of the shrunk state checks. */
public final class ErrorUtils {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed check(): throws IllegalStateException with the given text. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
