/*
 * Layer passes itself, so one listener can serve many layers.
 */
package unnamed;

/**
 * Told when a layer it was added to has finished loading its images.
 */
public interface LayerListener {
    void onLayerChanged(Layer layer);
}
