/*
 * When the value is null, throws NullPointerException whose message is just the given name.
 */
package unnamed;

/** Argument null checks. */
public final class NullChecks {
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
