/*
 * Caches bitmaps by string key, with entry sizes and capacity counted in whole kilobytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int i) {
        super(i);
    }

    // Entry size in kilobytes.
    @Override
    public int sizeOf(String key, Bitmap value) {
        // Integer division rounds down, so a bitmap under 1024 bytes counts as zero.
        return value.getByteCount() / 1024;
    }
}
