/*
 * prepare computes the union of all layer bounds and marks the script finished when no actions
 * remain; copy builds a fresh instance at step zero with copied layers, a same-sized new buffer
 * and the shared helper.
 */
package unnamed;

import android.graphics.RectF;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * A view script playing on one or more badges: its layers by id, the actions still to run and the
 * step reached. PlanetView drops it from the badge once it is finished.
 */
public class ScriptAnimation extends DataHolder {
    public ArrayList activeItems;
    public ArrayList finishedItems;
    public int step;
    public SparseArray views;
    public ArrayList sequence;
    public RectF bounds;
    public ScriptBuffer buffer;
    public MenuView helper;

    // the bounds of all layers, ready for the first step
    public void prepare() {
        bounds.setEmpty();
        for (int i = 0; i < views.size(); i++) {
            Layer layer = (Layer) views.valueAt(i);
            layer.updateBounds();
            // While bounds is still empty the layer's bounds are set rather than unioned, so
            // layers with empty bounds that come before the first non-empty one leave no trace.
            if (bounds.isEmpty()) {
                bounds.set(layer.bounds);
            } else {
                bounds.union(layer.bounds);
            }
        }
        // finished depends only on whether the action list is empty, so a script with no actions
        // is done before its first step.
        finished = sequence.isEmpty();
    }

    // the same script from its start, for another badge
    public ScriptAnimation copy() {
        ScriptAnimation copy = new ScriptAnimation();
        copy.activeItems = new ArrayList<>();
        copy.finishedItems = new ArrayList<>();
        copy.step = 0;
        copy.views = new SparseArray<>();
        for (int i = 0; i < views.size(); i++) {
            // Each layer goes through Layer.copy and is stored under the same id it had here.
            copy.views.put(views.keyAt(i), ((Layer) views.valueAt(i)).copy());
        }
        // A new list with the same actions, so adding to or removing from one list does not change
        // the other.
        copy.sequence = new ArrayList<>(sequence);
        copy.bounds = new RectF(bounds);
        // Only the size carries over; every slot of the new buffer starts at zero.
        copy.buffer = new ScriptBuffer(buffer.values.length);
        copy.helper = helper;
        copy.finished = finished;
        return copy;
    }
}
