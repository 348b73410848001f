// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** String helpers of the shrunk code (Kotlin's StringsKt). */
public final class StringUtils {
    private StringUtils() {
    }

    /** Kotlin's startsWith with its ignoreCase flag. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Kotlin's isBlank: empty or only whitespace. */
    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** indexOf with Kotlin's defaults: the mask names the arguments left at their defaults. */
    public static int indexOf(String text, String part, int from, boolean ignoreCase, int mask) {
        if (ignoreCase) {
            return text.toLowerCase(java.util.Locale.ROOT).indexOf(part.toLowerCase(java.util.Locale.ROOT), from);
        }
        return text.indexOf(part, from);
    }
}
