/*
 * Has a single helper that always throws, so a call to it never returns normally.
 */
package unnamed;

/** Checks on values given by dependency providers. */
public final class NullGuards {
    /** A provider returned null where it may not: throws NullPointerException with the given text. */
    public static void reportNullProvision(String message) {
        throw new NullPointerException(message);
    }
}
