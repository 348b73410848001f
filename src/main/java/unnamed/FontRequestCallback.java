/*
 * Bridges a font request to a FontTarget. On success it stores a typeface restyled with the
 * target's style, and on failure it keeps the old one. Either way it marks the target loaded
 * before notifying the listener.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRequestCallback extends PlanetCallback {
    public final FontTarget target;
    public final FontRetrievalListener callback;

    public FontRequestCallback(FontTarget target, FontRetrievalListener callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        FontTarget fontTarget = this.target;
        fontTarget.resolvedTypeface = Typeface.create(typeface, fontTarget.style);
        fontTarget.loaded = true;
        this.callback.onFontRetrieved(fontTarget.resolvedTypeface, false);
    }

    @Override
    public final void onRequestFailed(int i) {
        this.target.loaded = true;
        this.callback.onFontRetrievalFailed(i);
    }
}
