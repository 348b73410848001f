/*
 * Static helper that throws an IllegalStateException carrying the given message.
 */
package unnamed;

/** Throws the exceptions the app's helpers report. */
public final class ThrowHelper {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
