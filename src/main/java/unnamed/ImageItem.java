/*
 * Holds one positioned image for canvas drawing. The path constructor turns a name into an asset
 * or server URL and leaves the item in state 3 until the BaseTarget callbacks onResourceReady or
 * onLoadFailed run. The Bitmap constructor is ready at once. Once a bitmap is present, srcRect
 * covers it, and updateBounds anchors it at (posX, posY) by the gravity bits into the scaled
 * dstRectF and the unscaled integer bounds. drawImage then paints srcRect into dstRectF, and
 * setScale and offsetVertically adjust that rectangle afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class ImageItem extends BaseTarget {

    public Rect bounds;
    public String url;
    /**
     * Holds ItemUpdateListener objects; each gets onImageLoaded when the bitmap arrives, then the
     * list is emptied.
     */
    public ArrayList pendingCallbacks = new ArrayList();
    public Rect srcRect;
    public RectF dstRectF;
    public int posX;
    public int posY;
    public int overrideWidth;
    public int overrideHeight;
    public int state;
    public Bitmap bitmap;
    /**
     * 33 is 0x21, bits 1 and 0x20, so by default the image is centered horizontally on posX and
     * its bottom sits at posY.
     */
    public int gravity = 33;
    /**
     * Multiplies only dstRectF; bounds stays in unscaled units.
     */
    public float scale = 1.0f;

    public ImageItem(String path, int postX, int postY, int gravity) {
        this();
        int idx;
        // Asset URLs keep their path and gain .webp only when neither .png nor .webp ends them;
        // http and https URLs pass through untouched.
        if (path.startsWith("file:///android_asset") == true) {
            if (path.endsWith(".png") != true) {
                if (path.endsWith(".webp") != true)
                    path = path.concat(".webp");
            }
        } else if ((path.startsWith("http://") != true) && (path.startsWith("https://") != true))
            // Bundled images are served from the assets, everything else from the server
            for (idx=0; ; idx=(idx+1)) {
                String resourceUrl;
                // No entry matched exactly, so the name goes to the server with .png unless it
                // already ends in .png or .webp; foo becomes the server prefix plus foo.png.
                if (idx >= assetPaths.length) {
                    resourceUrl = "https://pics.example/server_pics/" + path;
                    if (resourceUrl.endsWith(".png") != true) {
                        if (resourceUrl.endsWith(".webp") != true)
                            resourceUrl = resourceUrl.concat(".png");
                    }
                    path = resourceUrl;
                    break;
                }
                // The match must be exact and without extension, so hb/7_ becomes the asset URL
                // for hb/7_.webp.
                if (assetPaths[idx].equals(path) == true) {
                    resourceUrl = "file:///android_asset/" + path;
                    if (resourceUrl.endsWith(".png") != true) {
                        if (resourceUrl.endsWith(".webp") != true)
                            resourceUrl = resourceUrl.concat(".webp");
                    }
                    path = resourceUrl;
                    break;
                }
            }
        this.url = path;
        this.posX = postX;
        // Y is stored negated, so a larger postY places the image higher on the canvas.
        this.posY = (-postY);
        this.srcRect = new Rect(0, 0, 0, 0);
        this.dstRectF = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.bounds = new Rect();
        this.gravity = gravity;
        this.state = 3;
    }

    public final void drawImage(Canvas canvas, Paint paint) {
        // Draws nothing before a bitmap arrives or after onLoadFailed clears it.
        if (this.bitmap != null)
            canvas.drawBitmap(this.bitmap, this.srcRect, this.dstRectF, paint);
        return;
    }

    public final void updateBounds() {
        this.dstRectF.setEmpty();
        Rect src = this.srcRect;
        int originalRight = src.right;
        int originalBottom = src.bottom;
        // Both override sizes must be nonzero to replace the bitmap size; one alone is ignored.
        if (this.overrideWidth != 0 && this.overrideHeight != 0) {
            originalRight = this.overrideWidth;
            originalBottom = this.overrideHeight;
        }
        // For example, posX 100, width 50 and gravity 1 give left 100 - 25 = 75; integer halving
        // turns a width of 51 into 25 as well.
        float left = this.posX;
        float top = this.posY;
        // Anchor flags: 1 = horizontal center, 8 = right, 2 = vertical center, 0x20 = bottom
        if ((gravity & 1) != 0)  left = this.posX - originalRight / 2;
        else if ((this.gravity & 8) != 0) left = this.posX - originalRight;
        if ((gravity & 2) != 0) top = this.posY - originalBottom / 2;
        else if ((this.gravity & 0x20) != 0) top = this.posY - originalBottom;
        // Anchoring happens in unscaled units and the whole rectangle is then multiplied, so scale
        // 2 with left 75 and width 50 yields 150 to 250.
        dstRectF.set(left * scale, top * scale, (left + originalRight) * scale, (top + originalBottom) * scale);
        int intLeft = (int) left;
        int intTop = (int) top;
        // bounds keeps unscaled integer coordinates and takes its size from srcRect, not from the
        // override size.
        bounds.set(intLeft, intTop, this.srcRect.right + intLeft, this.srcRect.bottom + intTop);
        return;
    }

    public final void offsetVertically(int offset) {
        // Recomputing first discards any earlier offset, so repeated calls do not accumulate.
        updateBounds();
        this.dstRectF.offset(0.0f, offset);
        // dstRectF moves by offset in scaled pixels, while bounds moves by offset divided by
        // scale, truncated; offset 30 at scale 2 shifts bounds by 15.
        this.bounds.offset(0, (int)(offset / scale));
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.state = 4;
        this.bitmap = null;
    }

    @Override
    public final void onResourceReady(Object resource) {
        resource = (Bitmap)resource;
        ArrayList iPendingCallbacks = this.pendingCallbacks;
        this.bitmap = ((Bitmap)resource);
        this.state = 2;
        int bitmapWidth = this.bitmap.getWidth();
        int bitmapHeight = this.bitmap.getHeight();
        // srcRect must be set before updateBounds, which reads its right and bottom as the image
        // size.
        this.srcRect.set(0, 0, bitmapWidth, bitmapHeight);
        updateBounds();
        try {
            int idx = 0;
            // Listeners run in list order, the size is read once, and the list is cleared only
            // after all have run.
            for(int size = iPendingCallbacks.size(); idx < size; ++idx)
                ((ItemUpdateListener) iPendingCallbacks.get(idx)).onImageLoaded();
            iPendingCallbacks.clear();
        } catch (NullPointerException ignored) {
        }
    }

    public final void setScale(float scale) {
        float oldScale = this.scale;
        this.scale = scale;
        // Each edge is rescaled by the ratio new/old, so left 20 at scale 1 becomes 40 at scale 2;
        // the current scale must not be zero.
        this.dstRectF.left = dstRectF.left * scale / oldScale;
        this.dstRectF.right = dstRectF.right * scale / oldScale;
        this.dstRectF.top = dstRectF.top * scale / oldScale;
        this.dstRectF.bottom = dstRectF.bottom * scale / oldScale;
    }

    public ImageItem() {
    }

    public ImageItem(Bitmap bitmap, int postX, int postY, int gravity) {
        this();
        // The bitmap is known up front, so bounds are computed immediately and url stays null.
        this.bitmap = bitmap;
        this.srcRect = new Rect();
        this.dstRectF = new RectF();
        this.bounds = new Rect();
        this.posX = postX;
        this.posY = (-postY);
        this.srcRect.set(0,0,bitmap.getWidth(), bitmap.getHeight());
        this.gravity = gravity;
        updateBounds();
        this.state = 2;
    }

    /**
     * Names looked up by the path constructor; only an exact match is served from the assets.
     */
    public static String[] assetPaths =
            {"hb/7_", "hb/8_", "hb/10_", "hb/11_", "hb/22_", "hb/45_", "hb/52_", "hb/53_", "hb/54_",
                    "hb/56_", "hb/61_", "hb/64_", "hb/65_", "hb/66_", "hb/69_", "hb/72_", "hb/75_", "hb/77_",
                    "hb/79_", "hb/86_", "hb/94_", "hb/206_", "hb/423_", "hb/437_", "hb/502_", "hb/701_",
                    "hb/702_", "hb/1309_", "hb/1401_", "hb/1402_", "hb/1933_", "hb/2805_", "hb/2807_",
                    "hb/3005_", "hb/3435_", "hb/3442_", "hb/3604_", "hb/3622_", "hb/3826_", "hb/4302_",
                    "hb/4347_", "hb/4421_", "hb/5008_", "hb/5058_", "hb/5301_", "hb/5507_", "hb/5510_",
                    "hb/5626_", "hb/5703_", "hb/5727_", "hb/5813_", "hb/5904_", "hb/6024_", "hb/6103_",
                    "hb/6105_", "hb/6527_", "hb/6833_", "hb/6839_", "hb/6840_", "hb/6909_", "hb/6952_",
                    "hb/7114_", "hb/7118_", "hb/7237_", "hb/7322_", "hb/7703_", "hb/7715_", "hb/7812_",
                    "hb/7813_", "hb/7907_", "hb/8021_", "hb/8318_", "hb/8704_", "hb/8903_", "hb/9202_",
                    "hb/9510_", "hb/9511_", "hb/9602_", "hb/9607_", "hb/9704_", "hb/9809_", "hb/9811_",
                    "hb/9909_", "hb/9911", "hb/b52_", "hb/b53_", "hb/b55_", "hb/b56_", "hb/b57_", "hb/b58_",
                    "hb/b59_", "hb/b60_", "hb/b61_", "hb/b62_", "hb/b101_", "hb/b102_", "hb/b104_", "hb/b108_",
                    "hb/b109_", "hb/b110_", "hb/b111_", "hb/b112_", "hb/b113_", "hb/b115_", "hb/b117_",
                    "hb/b118_", "hb/b119_", "hb/b123_", "hb/b124_", "hb/b128_", "hb/b129_", "hb/b132_",
                    "hb/b133_", "hb/b135_", "hb/b136_", "hb/b139_", "hb/b140_", "hb/b141_", "hb/b142_", "hb/b143_",
                    "hb/b145_", "hb/b146_", "hb/b147_", "hb/b148_", "hb/b149_", "hb/b150_", "hb/b151_",
                    "hb/b163_", "hb/b164_", "hb/b166_", "hb/b167_", "hb/b169_", "hb/b170_",
                    "hb/b171_", "hb/b172_", "hb/b173_", "hb/b174_", "hb/b175_", "hb/b176_",
                    "hb/b177_", "hb/b178", "aura/0_1_", "aura/0_2_", "aura/0_3_", "aura/0_4_", "aura/0_5_"};
}
