/*
 * Spans go straight onto the wrapped Spannable itself, and toString gives the plain characters
 * without any span data.
 */
package unnamed;

import android.text.Spannable;

/** A text that emoji spans are added to. */
public final class SpannableWrapper {
    public final Spannable text;

    public SpannableWrapper(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        this.text.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return this.text.toString();
    }
}
