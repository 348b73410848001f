/*
 * Ties snapshot results to the planet fragment that asked for them.
 */
package unnamed;

/**
 * Snapshot work of the planet view: it belongs to the planet fragment that receives the result.
 */
public class RenderTask {
    public final PlanetFragment fragment;

    public RenderTask(PlanetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing here; the class is open, so a subclass can override it to use the bitmap.
     */
    public void onRendered(android.graphics.Bitmap bitmap) {
    }
}
