/*
 * A value key whose equality and hash cover all three fields, so equal inputs from separate calls
 * reach the same CACHE entry. A null typeface or null settings is handled by Objects.equals and
 * Objects.hash.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Objects;

/** Key of FontCompat.CACHE: base typeface, variation settings and font weight adjustment. */
public final class FontCacheKey {
    public final Typeface typeface;
    public final String settings;
    public final int weightAdjustment;

    public FontCacheKey(Typeface typeface, String settings, int weightAdjustment) {
        this.typeface = typeface;
        this.settings = settings;
        this.weightAdjustment = weightAdjustment;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FontCacheKey)) return false;
        FontCacheKey other = (FontCacheKey) o;
        // Any differing field makes a separate entry; for example, weight adjustments 0 and 100
        // with the same typeface and settings are cached apart.
        return weightAdjustment == other.weightAdjustment && Objects.equals(typeface, other.typeface) && Objects.equals(settings, other.settings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(typeface, settings, weightAdjustment);
    }
}
