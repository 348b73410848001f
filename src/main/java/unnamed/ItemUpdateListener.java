/*
 * A no-argument callback, so the listener itself must hold the items it watches.
 */
package unnamed;

/**
 * Told when an ImageItem it waits for has loaded its bitmap.
 */
public interface ItemUpdateListener {
    void onImageLoaded();
}
