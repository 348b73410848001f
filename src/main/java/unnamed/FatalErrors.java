/*
 * Static throw helpers that never return normally, grouped by the exception each one raises.
 */
package unnamed;

// Failures of the shrunk code's unreachable branches and bound checks.
public abstract class FatalErrors {
    public static void raise(String message) {
        // Bounds failure: IndexOutOfBoundsException carrying the message.
        throw new IndexOutOfBoundsException(message);
    }

    public static void raise() {
        throw new IllegalStateException();
    }

    public static void reportUnexpectedState() {
        throw new IllegalStateException("Unexpected state");
    }

    /**
     * This and the next three methods are identical: each throws Kotlin's
     * NoWhenBranchMatchedException with no message.
     */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    // "<prefix><value><suffix>" as an IllegalStateException.
    public static void fail(Object value, String suffix, String prefix) {
        // The argument order differs from the message order. For example, fail(5, " items", "got
        // ") gives "got 5 items".
        throw new IllegalStateException(prefix + value + suffix);
    }
}
