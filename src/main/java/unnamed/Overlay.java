/*
 * Holds the drawing state of one overlay: a gradient band bounded by left and right, a line paint,
 * and, for tiled styles, a grid of falling icons. setColors and setStyle configure it. resetRow
 * places one row of drops in dropX and dropY and rebuilds the icon arrays that drawing reads. The
 * static scale and viewHeight are shared by every overlay and must be set before construction,
 * since the constructor copies viewHeight into top.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import java.util.Random;

/**
 * A scan effect drawn over a badge: a gradient band that widens to the view width (phase 1),
 * shrinks back (phase 2) and ends (phase 3), with falling lines, or with a tiled icon that drops
 * down row by row. PlanetView.updateAnimations advances it.
 */
public class Overlay {
    public static float scale = 1.0f;
    public static int viewHeight;

    public int style;
    public String styleName;
    public GradientDrawable background = new GradientDrawable();
    /**
     * drawable starts as the same object as background, so colours set on background also show
     * through drawable.
     */
    public GradientDrawable drawable = background;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float[] lines;
    public ImageItem icon;
    public ImageItem image;
    public boolean tiled;
    public float[] iconX = new float[0];
    public float[] iconY = new float[0];
    public boolean[] iconVisible = new boolean[0];
    public final Random random = new Random();

    public boolean initialized;
    public boolean frozen;
    public int phase = 1;
    public float left = -1.0f;
    public float right = 1.0f;
    public float top;
    public float speed = 10.0f;
    public int width;
    public int rows;
    public int columns;
    public int imageWidth;
    public int imageHeight;
    public int totalHeight;
    public int[] dropX;
    public int[] dropY;
    public int[] rowOffsets;
    public boolean[] dropActive;

    public Overlay() {
        top = -viewHeight;
    }

    // each color gets its alpha in percent, 0xRRGGBB with 50 gives 0x7FRRGGBB
    public void setColors(int[] colors, int[] alphas) {
        int[] argb = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Integer math turns the percent into 0 to 255, so 100 gives 255; a colour with no
            // matching alpha stays fully opaque.
            int alpha = i < alphas.length ? alphas[i] * 255 / 100 : 255;
            argb[i] = (alpha << 24) | (colors[i] & 0xFFFFFF);
        }
        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        background.setColors(argb);
        if (argb.length > 1) {
            // Lines take the second colour at full opacity; with a single colour the paint keeps
            // whatever colour it had before.
            linePaint.setColor(argb[1] | 0xFF000000);
        }
        linePaint.setStrokeWidth(scale);
    }

    public void setStyle(int style, String name) {
        this.style = style;
        this.styleName = name;
        if (name != null && !name.isEmpty()) {
            icon = new ImageItem(name, 0, 0, 33);
            image = icon;
            tiled = true;
        }
    }

    // places the icons of one row above the view again; the first call spreads them over it
    public void resetRow(int row, boolean initial) {
        // The first call staggers row r at -r*imageHeight; later calls start the row at
        // -totalHeight.
        int base = initial ? -row * imageHeight : -totalHeight;
        rowOffsets[row] = base;
        for (int j = 0; j < columns; j++) {
            int k = columns * row + j;
            // dropX, dropY and dropActive must already hold rows*columns slots, and rowOffsets
            // must hold rows slots. For width 100, nextInt(100)-50 spreads the drops over -50 to
            // 49.
            dropX[k] = width > 0 ? random.nextInt(Math.max(1, width)) - width / 2 : 0;
            dropY[k] = base;
            dropActive[k] = true;
        }
        iconX = new float[dropX.length];
        iconY = new float[dropY.length];
        iconVisible = new boolean[dropActive.length];
        for (int k = 0; k < dropX.length; k++) {
            iconX[k] = dropX[k];
            iconY[k] = dropY[k] - viewHeight;
            iconVisible[k] = dropActive[k] && dropX[k] >= left && dropX[k] <= right;
        }
    }
}
