// Stands for a RuStore SDK reactive internal; the SDK itself is not rebuilt.
package unnamed;

public final class TaskTimeouts {
    private TaskTimeouts() {
    }

    /** The source, failing with a TimeoutException when it gives no outcome within the given milliseconds. */
    public static TimedTask withTimeout(Single source, long millis) {
        return new TimedTask(source, millis);
    }
}
