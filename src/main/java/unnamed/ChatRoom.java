/*
 * Holds one room type's definition, which callers fill in: its views and menus, plus named
 * statuses, each built from a subset of the room's object menus.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/**
 * A room (object type) definition: its views, object and user menus, the user menus of each
 * status, and the named statuses.
 */
public class ChatRoom {
    public int id;
    public String name;
    public String version;
    public String language;
    public final ArrayList<PlanetItem> views = new ArrayList<>();
    public final SparseArray<MenuAddonItem> menuesObject = new SparseArray<>();
    public final SparseArray<MenuAddonItem> menuesUser = new SparseArray<>();
    /**
     * Each value is a raw list, so its element type is set by whoever fills it.
     */
    public final SparseArray<ArrayList> statusUserMenues = new SparseArray<>();
    public final HashMap<String, ObjectSet> statuses = new HashMap<>();

    public ChatRoom(int id) {
        this.id = id;
    }

    /**
     * The status keeps the object menus whose keys are listed, taken from this room's menus.
     */
    public void addStatus(int drawOrder, String status, ArrayList views, ArrayList menuKeys) {
        ObjectSet set = new ObjectSet();
        set.status = status;
        set.drawOrder = drawOrder;
        set.views = views;
        // Each key must be an Integer or the cast throws; a key that menuesObject does not hold
        // stores null in the status's menus.
        for (Object key : menuKeys) {
            int k = (Integer) key;
            set.menuesObject.append(k, menuesObject.get(k));
        }
        // A second status with the same name replaces the first.
        statuses.put(status, set);
    }
}
