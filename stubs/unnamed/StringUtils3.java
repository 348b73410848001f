// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

public final class StringUtils3 {
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
