/*
 * One static method that always throws IllegalArgumentException with no message.
 */
package unnamed;

/** Fails a call that has no supported path. */
public final class FailureHelpers {
    public static void fail() {
        throw new IllegalArgumentException();
    }
}
