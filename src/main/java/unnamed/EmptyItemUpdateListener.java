/*
 * No-op listener: image-loaded notifications are dropped without side effects.
 */
package unnamed;

/**
 * Listener that ignores loaded images; used before the view has items.
 */
public class EmptyItemUpdateListener implements ItemUpdateListener {
    @Override
    public void onImageLoaded() {
    }
}
