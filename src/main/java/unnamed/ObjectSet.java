package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * A named status of an object definition: its draw order, its layers, and the object menus it
 * offers (keyed by menu id).
 */
public class ObjectSet {
    public String status;
    public int drawOrder;
    public ArrayList<ItemPosition> views = new ArrayList<>();
    public final SparseArray menuesObject = new SparseArray();
}
