/*
 * Callers apply a typeface through applyTypeface and redraw through invalidateText, which takes
 * one boolean.
 */
package unnamed;

import android.graphics.Typeface;

/** Applies a loaded typeface to text and redraws it. */
public interface FontApplier {
    /** Applies the typeface; true when it was applied. */
    boolean applyTypeface(Typeface typeface);

    void invalidateText(boolean relayout);
}
