/*
 * Holds a layer's images, offset and scale, and tracks when loading is complete. add either checks
 * a ready image at once or queues the layer on the image. onImageLoaded then recomputes bounds and
 * notifies the listeners. scale rescales the offset and every image together, and drawWithPaint
 * draws the images shifted by the offset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A drawable layer of a scene object: a group of images placed at an offset. It follows the
 * loading of its images; status 2 means every image has loaded.
 */
public class Layer implements ItemUpdateListener {
    public int id;
    public int order;
    public int mode;
    public int kind;
    public int status;
    public boolean visible = true;
    public boolean running;
    public float posX;
    public float posY;
    public float scaleFactor = 1.0f;
    public float progress;
    public float timingStart;
    public float timingEnd;
    public Object tag;
    public ItemGroup data;
    public BaseOverlay owner;
    public ArrayList children = new ArrayList();
    public ArrayList<LayerListener> listeners = new ArrayList<>();
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint(6);

    public Layer() {
    }

    public Layer(int id) {
        this.id = id;
    }

    public void add(ImageItem item) {
        if (item == null) {
            return;
        }
        children.add(item);
        item.setScale(scaleFactor);
        // An image already at state 2 triggers the completion check at once. Any other image sets
        // the layer back to status 1, even if it was at 2, and puts the layer in the item's
        // pendingCallbacks.
        if (item.state == 2) {
            onImageLoaded();
        }
        else {
            status = 1;
            item.pendingCallbacks.add(this);
        }
    }

    // the layer counts as loaded once none of its images is still waiting
    @Override
    public void onImageLoaded() {
        for (int i = 0; i < children.size(); i++) {
            // Only a child at state 3 holds up completion. With no children the loop finds
            // nothing, and the layer completes at once.
            if (((ImageItem) children.get(i)).state == 3) {
                return;
            }
        }
        status = 2;
        updateBounds();
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onLayerChanged(this);
        }
    }

    public void addListener(LayerListener listener) {
        // Null and repeated listeners are ignored, so each listener hears once per completion.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setTiming(float start, float end) {
        timingStart = start;
        timingEnd = end;
    }

    public void setOffset(float x, float y) {
        posX = x;
        posY = y;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void attach(BaseOverlay owner) {
        this.owner = owner;
    }

    public void refresh() {
        onImageLoaded();
    }

    public void reset() {
        posX = 0;
        posY = 0;
    }

    public void applyDensity(float density) {
        scale(density);
    }

    public void scale(float scale) {
        // The old scaleFactor is divided out before the new one is applied, so the offset is
        // always the base offset times the current scale, e.g. posX 10 at scale 2 becomes 15 at
        // scale 3. A scale of 0 would make the next call divide by zero.
        posX = posX * scale / scaleFactor;
        posY = posY * scale / scaleFactor;
        scaleFactor = scale;
        for (int i = 0; i < children.size(); i++) {
            ((ImageItem) children.get(i)).setScale(scale);
        }
    }

    public void updateBounds() {
        bounds.setEmpty();
        for (int i = 0; i < children.size(); i++) {
            ImageItem item = (ImageItem) children.get(i);
            // While bounds is still empty, the next rectangle replaces it instead of joining it,
            // so the setEmpty origin never becomes part of the union.
            if (bounds.isEmpty()) {
                bounds.set(item.dstRectF);
            }
            else {
                bounds.union(item.dstRectF);
            }
        }
        // Shifting by posX and posY puts the bounds where drawWithPaint draws the images.
        bounds.offset(posX, posY);
    }

    public void draw(Canvas canvas) {
        drawWithPaint(canvas, paint);
    }

    public void drawWithPaint(Canvas canvas, Paint paint) {
        canvas.save();
        canvas.translate(posX, posY);
        for (int i = 0; i < children.size(); i++) {
            ((ImageItem) children.get(i)).drawImage(canvas, paint);
        }
        canvas.restore();
    }

    public Layer copy() {
        Layer layer = new Layer(id);
        layer.order = order;
        layer.mode = mode;
        layer.kind = kind;
        layer.posX = posX;
        layer.posY = posY;
        layer.scaleFactor = scaleFactor;
        // The copy shares the same children list, so an image added to either layer shows in both.
        // Listeners, owner, timing and progress start fresh in the copy.
        layer.children = children;
        layer.status = status;
        layer.tag = tag;
        return layer;
    }
}
