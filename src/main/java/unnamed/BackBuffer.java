/*
 * Keeps the bitmap it draws into, so callers can later use the finished frame.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** A canvas drawing into its own off-screen bitmap. */
public final class BackBuffer extends Canvas {
    public Bitmap bitmap;

    public BackBuffer(Bitmap bitmap) {
        super(bitmap);
        this.bitmap = bitmap;
    }
}
