/*
 * A Layer built from an id alone, adding nothing to its parent.
 */
package unnamed;

/**
 * Placeholder for a layer whose description has not been fetched yet; it has no images.
 */
public class PendingLayer extends Layer {
    public PendingLayer(int id) {
        super(id);
    }
}
