/*
 * Pads a view for system bars and display cutouts on the left, top and right, whatever its kind,
 * and leaves the bottom padding as given. Its static helpers only throw, whatever their names
 * suggest: logError, warn and illegalArgument throw IllegalArgumentException, while fail,
 * logStateError, reportIllegalState and error throw IllegalStateException. None of them writes a
 * log line.
 */
package unnamed;

// Argument and state failures of the shrunk checks; built with kind 15 it keeps a toolbar clear of
// the status bar.
public class Logger3 implements PaddingListener {
    public final int kind;

    public Logger3(int kind) {
        this.kind = kind;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View view, androidx.core.view.WindowInsetsCompat insets, android.graphics.Rect padding) {
        // The union takes the larger inset per side, so a cutout deeper than the status bar sets
        // the top.
        androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars() | androidx.core.view.WindowInsetsCompat.Type.displayCutout());
        // For example, left padding 0 beside a 48-pixel cutout gives 48; the bottom keeps the base
        // value passed in.
        view.setPadding(padding.left + bars.left, padding.top + bars.top, padding.right + bars.right, padding.bottom);
        return insets;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void logStateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
