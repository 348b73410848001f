/*
 * Drawing state for a sprite. The bitmaps and rects are static and shared by all instances, while
 * paint, position, size and bounds are kept per instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public final class SpriteState
{
    public static Bitmap bitmap;
    public static Bitmap scaledBitmap;
    public static Rect srcRect;
    public static Rect dstRect;

    public Paint paint;
    public PointF position;

    public float width;
    public float height;

    public RectF bounds;
    public RectF clipBounds;
    public RectF hitBounds;

}
