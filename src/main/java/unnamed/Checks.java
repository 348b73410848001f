/*
 * Null guards that throw NullPointerException, with a fixed message, a message naming the value,
 * or Guava's formatted message.
 */
package unnamed;

public abstract class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNull(Object value, String template, Object arg) {
        // Guava fills the template's %s with arg, and only when value is null.
        com.google.common.base.Preconditions.checkNotNull(value, template, arg);
    }
}
