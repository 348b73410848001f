// Stands for Firebase Crashlytics' limits on custom keys and values.
package unnamed;

public final class KeyLimits {
    private KeyLimits() {
    }

    /** The value trimmed and cut to maxLength characters; null stays null. */
    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
