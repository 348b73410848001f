/*
 * Small null and status checks: requireNonNull throws a NullPointerException without a message,
 * and statusOf turns any Number into an int.
 */
package unnamed;

public abstract class TaskLogger {
    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** The status a script's constant result stands for: its number, or -1 when it is none. */
    public static int statusOf(Object value) {
        // intValue truncates, so 2.9 gives 2, while null or a String gives -1.
        return value instanceof Number ? ((Number) value).intValue() : -1;
    }
}
