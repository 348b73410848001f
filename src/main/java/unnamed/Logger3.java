package unnamed;

// Argument and state failures of the shrunk checks.
public abstract class Logger3 {
    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void logStateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }
}
