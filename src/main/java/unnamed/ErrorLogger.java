package unnamed;

import java.io.IOException;

public class ErrorLogger {
    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }

    /** A required value was null: throws NullPointerException with the given text. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void logError(String message) {
        android.util.Log.e("ErrorLogger", message);
    }

    public static void ioError(String message) throws IOException {
        throw new IOException(message);
    }
}
