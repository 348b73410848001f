/*
 * A plain holder: layers and emptyLayers are keyed by layer id, and states are keyed by status
 * name.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Layout of one room, shared by its objects: the layers by id, the layers still without images,
 * and the entries of each status by name.
 */
public class StateSet {
    public int locationId;
    public SparseArray layers;
    public SparseArray emptyLayers;
    public HashMap<String, StateEntry> states;
}
