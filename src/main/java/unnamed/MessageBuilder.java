/*
 * Static helpers only; for example, withValue(5, "n=", ";") returns a builder holding "n=5;".
 */
package unnamed;

public abstract class MessageBuilder {
    // prefix + value + suffix, left open for more text.
    public static StringBuilder withValue(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
