/*
 * Gives every scene object a position, a scale, a list of layers and a pending move, and draws it
 * through hooks that subclasses override. Each draw pass saves the canvas, moves the origin to (x,
 * y), runs its hooks and restores, so hooks draw in the object's own coordinates. moveTo only
 * records a move for the scene to advance. addLayer and updateBounds keep totalBounds the union of
 * the layers' bounds. rescale converts every stored coordinate when the scale changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * An object of the planet scene (a user's badge or a room object). PlanetView draws every object
 * in four passes (back, body, front, top), each translated to the object's position, and moves it
 * along a line or a jump. state: 1 not requested yet, 2 and 3 loading, 4 ready.
 */
public abstract class BaseOverlay {
    // layers are drawn by their order
    public static final Comparator comparator = new Comparator() {
        @Override
        public int compare(Object a, Object b) {
            // Integer.compare orders without subtracting, so large or opposite-signed order values
            // cannot overflow into the wrong sign.
            return Integer.compare(((Layer) a).order, ((Layer) b).order);
        }
    };

    public int id;
    public String name;
    public int order;
    public int state = 1;
    public float scale = 1.0f;
    public float x;
    public float y;
    public float offsetX;
    public float offsetY;
    public float progress;
    public final RectF bounds = new RectF();
    public final RectF totalBounds = new RectF();
    public ArrayList elements = new ArrayList();
    /**
     * This may be the very same list object as elements; addLayer checks for that.
     */
    public ArrayList drawables = new ArrayList();
    public final ArrayList animators = new ArrayList();
    public final ArrayList runningAnimations = new ArrayList();

    // movement, advanced by PlanetView.updateAnimations
    public int animationType;
    public long startTime;
    public double duration;
    public double timeScale = 1.0d;
    public double jumpSpeed;
    public double jumpAccel;
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public abstract int getType();

    /**
     * Horizontal extent in scene coordinates: with x = 100 and layer bounds from -20 to 30, the
     * object spans 80 to 130.
     */
    public float leftEdge() {
        return x + totalBounds.left;
    }

    public float rightEdge() {
        return x + totalBounds.right;
    }

    public final void drawBack(Canvas canvas) {
        // Restoring after each pass undoes the translation, so the next object's translation does
        // not stack onto this one.
        canvas.save();
        canvas.translate(x, y);
        drawBackground(canvas);
        drawWhenHidden(canvas);
        canvas.restore();
    }

    public final void drawBody(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        drawWhenIdle(canvas);
        canvas.restore();
    }

    public final void drawFront(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        drawForeground(canvas);
        drawWhenActive(canvas);
        canvas.restore();
    }

    public final void drawTop(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        drawOverlay(canvas);
        canvas.restore();
    }

    public void drawBackground(Canvas canvas) {
    }

    public void drawForeground(Canvas canvas) {
    }

    public void drawOverlay(Canvas canvas) {
    }

    public void drawWhenHidden(Canvas canvas) {
    }

    public void drawWhenIdle(Canvas canvas) {
    }

    public void drawWhenActive(Canvas canvas) {
    }

    // called on every animation tick
    public void update() {
    }

    // called when the object's layers have changed
    public void rebuild() {
    }

    public void refresh() {
        rebuild();
    }

    /**
     * Posting is left to postToHandler, which does nothing here; subclasses supply the loading
     * work.
     */
    public void requestLoad(Handler handler) {
        postToHandler(handler);
    }

    public void postToHandler(Handler handler) {
    }

    // a layer added while the object is shown: it is drawn in its order and counted in the bounds
    public void addLayer(Layer layer) {
        // The layer is attached before it is listed, and the bounds are recomputed last, so the
        // new layer's area counts at once.
        layer.attach(this);
        elements.add(layer);
        // When both fields hold one list, the layer is already in it, and adding it again would
        // draw it twice.
        if (drawables != elements) {
            drawables.add(layer);
        }
        updateBounds();
    }

    // Moves to (x, y) in the given time. A positive jump height moves along a parabola that
    // rises that high above the straight path; otherwise the move is straight.
    public void moveTo(float x, float y, float jumpHeight, int time) {
        startX = this.x;
        startY = this.y;
        endX = x;
        endY = y;
        // A time of zero or less becomes 1, so the duration is never zero.
        duration = time > 0 ? time : 1;
        timeScale = 1.0d;
        if (jumpHeight > 0) {
            animationType = 1;
            // For t from 0 to 1, speed·t + accel·t² equals 4h·t(1−t) + (startY − endY)·t. The
            // first part peaks at h when t = 0.5, and the whole reaches startY − endY at t = 1.
            // For example, h = 10, startY = 100, endY = 80 gives speed 60 and accel −40.
            jumpSpeed = 4.0d * jumpHeight + (startY - endY);
            jumpAccel = -4.0d * jumpHeight;
        } else {
            animationType = 2;
        }
        startTime = System.currentTimeMillis();
    }

    public void updateBounds() {
        // The total is rebuilt from nothing on every call rather than grown.
        totalBounds.setEmpty();
        for (int i = 0; i < elements.size(); i++) {
            Layer layer = (Layer) elements.get(i);
            // Each layer refreshes its own bounds before they are merged.
            layer.updateBounds();
            // While the total is still empty, the layer's bounds are copied in. A layer with empty
            // bounds leaves the total empty, so the next layer is copied instead.
            if (totalBounds.isEmpty()) {
                totalBounds.set(layer.bounds);
            }
            else {
                totalBounds.union(layer.bounds);
            }
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public final void setScale(float scale) {
        rescale(scale);
    }

    /**
     * Density and zoom share rescale, so a density change converts stored coordinates the same
     * way.
     */
    public final void applyDensity(float density) {
        rescale(density);
    }

    // positions are kept at the current scale and rescaled by the ratio new/old
    public void rescale(float scale) {
        // Stored values are at the old scale, and multiplying by new/old converts them: going from
        // 1.5 to 3 gives ratio 2, so x = 40 becomes 80. A scale of 0 would make every later ratio
        // infinite or NaN.
        float ratio = scale / this.scale;
        x *= ratio;
        y *= ratio;
        offsetX *= ratio;
        offsetY *= ratio;
        startX *= ratio;
        startY *= ratio;
        endX *= ratio;
        endY *= ratio;
        totalBounds.set(totalBounds.left * ratio, totalBounds.top * ratio, totalBounds.right * ratio, totalBounds.bottom * ratio);
        // Layers receive the new absolute scale, not the ratio.
        for (int i = 0; i < elements.size(); i++) {
            ((Layer) elements.get(i)).scale(scale);
        }
        // Stored last, because the ratio above needs the old value.
        this.scale = scale;
    }

    public void resumeAnimations() {
        for (int i = 0; i < runningAnimations.size(); i++) {
            ((Lifecycle) runningAnimations.get(i)).stop();
        }
    }
}
