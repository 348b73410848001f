/*
 * Passes a font load result on to a FontLoader unless the callback has been cancelled. On success
 * the retrieved typeface is passed; on failure the typeface given at construction is passed
 * instead.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontLoadCallback extends TextAppearanceFontCallback {

    public final FontLoader owner;

    public final Typeface typeface;

    /**
     * Once set true, results that arrive later are dropped; neither callback resets it.
     */
    public boolean cancelled;

    public FontLoadCallback(FontLoader fontLoader, Typeface typeface) {
        this.typeface = typeface;
        this.owner = fontLoader;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        if (!cancelled) {
            owner.onTypefaceLoaded(typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        if (!cancelled) {
            owner.onTypefaceLoaded(typeface);
        }
    }
}
