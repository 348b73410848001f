/*
 * Holds still images as Layer children; setBitmap swaps in a single bitmap that is already loaded.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A layer of still images.
 */
public class ImageLayer extends Layer {
    public ImageLayer() {
    }

    public ImageLayer(int id) {
        super(id);
    }

    public ImageLayer(String name) {
        tag = name;
    }

    // a layer made of one bitmap that is already loaded
    public void setBitmap(Bitmap bitmap, int x, int y, int gravity) {
        // Clearing first leaves the new image as the only child, and updateBounds then works out
        // the layer's extent from it.
        children.clear();
        add(new ImageItem(bitmap, x, y, gravity));
        updateBounds();
    }
}
