/*
 * Receives an asynchronously loaded font and applies it, through a shared TypefaceHolder, to a
 * TextView held by weak reference. On API 28 and later a requested weight (anything but -1) is
 * applied first, together with the italic bit of style. The typeface is stored in the holder and
 * set on the view only while the holder is active. An attached view gets the change posted to it;
 * a detached one is set directly, with font variation settings cleared and restored around
 * setTypeface. Font errors are ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceCallback extends PlanetCallback {
    public final TypefaceHolder holder;
    public final int style;
    public final int weight;
    public final WeakReference viewRef;

    public TypefaceCallback(TypefaceHolder typefaceHolder, int i, int i2, WeakReference weakReference) {
        this.holder = typefaceHolder;
        this.weight = i;
        this.style = i2;
        this.viewRef = weakReference;
    }

    @Override
    public final void onFontError(int i) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 28) {
            int i = this.weight;
            if (i != -1) {
                // Bit 2 of style is Typeface.ITALIC and chooses the italic variant of the weighted
                // typeface.
                typeface = TypefaceVariation.withWeight(typeface, i, (this.style & 2) != 0);
            }
        }
        TypefaceHolder typefaceHolder = this.holder;
        if (typefaceHolder.active) {
            typefaceHolder.typeface = typeface;
            // If the view has been collected, nothing is applied, though the holder still keeps
            // the new typeface.
            TextView textView = (TextView) this.viewRef.get();
            if (textView != null) {
                boolean isAttachedToWindow = textView.isAttachedToWindow();
                int i2 = typefaceHolder.textStyle;
                if (isAttachedToWindow) {
                    // An attached view is updated later through its message queue rather than
                    // immediately in this callback.
                    textView.post(new ViewTypefaceRunnable(textView, typeface, i2));
                    return;
                }
                Object cacheKey = FontCompat.CACHE_KEY;
                String fontVariationSettings = textView.getFontVariationSettings();
                // Variation settings are cleared before setTypeface and the same string is applied
                // again afterwards, so they carry over to the new typeface.
                if (!TextUtils.isEmpty(fontVariationSettings)) {
                    FontCompat.applyVariationSettings(textView, null);
                }
                textView.setTypeface(typeface, i2);
                if (!TextUtils.isEmpty(fontVariationSettings)) {
                    FontCompat.applyVariationSettings(textView, fontVariationSettings);
                }
            }
        }
    }
}
