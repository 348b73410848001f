/*
 * Static text checks, where isBlank tests each character with Character.isWhitespace.
 */
package unnamed;

/** Text helpers. */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        // Stops at the first non-whitespace character, and empty text skips the loop and counts as
        // blank.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
