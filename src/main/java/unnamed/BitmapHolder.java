/*
 * Carries one bitmap, held as an untyped object, to background work.
 */
package unnamed;

/**
 * Holds a snapshot bitmap handed to a background task.
 */
public class BitmapHolder {
    public Object bitmap;

    public BitmapHolder(Object bitmap) {
        this.bitmap = bitmap;
    }
}
