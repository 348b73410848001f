/*
 * Static helpers that read a whole stream as text, close streams under three policies for close
 * failures, and trim colour strings.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public abstract class StreamUtils {
    public static final java.nio.charset.Charset charset = java.nio.charset.StandardCharsets.UTF_8;

    // The whole stream as text; an empty stream gives "".
    public static String readToString(InputStream stream) throws IOException {
        // \\A matches only at the start of input, so the single token is the whole stream.
        // Scanner(InputStream) decodes with the default charset.
        Scanner scanner = new Scanner(stream).useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    // Closes the stream after a failure; a failure of the close is added to it, not thrown.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        // With no cause, a close failure is thrown as usual, and a null closeable is skipped.
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    // Closes the stream if there is one; a failure is logged with the message, not thrown.
    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }

    // A colour string from a page with surrounding whitespace removed, ready for Color.parseColor.
    public static String normalize(String s) {
        // trim strips characters up to U+0020 from both ends, so "  #ff0000\n" becomes "#ff0000".
        return s.trim();
    }

    // Closes the stream if there is one; a failure is ignored.
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
