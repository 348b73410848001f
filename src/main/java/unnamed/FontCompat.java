/*
 * Static holders only; the private constructor stops instances. CACHE keeps at most 30 entries and
 * evicts the least recently used one. sharedPaint stays null until it is assigned.
 */
package unnamed;

import android.graphics.Paint;
import android.util.LruCache;

/** Shared state of the font-variation helper (HttpRequest2, type 1): built typefaces and one paint to build them with. */
public final class FontCompat {
    /** Typefaces already built, by FontCacheKey. */
    public static final LruCache CACHE = new LruCache(30);
    public static Paint sharedPaint;

    private FontCompat() {
    }
}
