/*
 * Describes one status of an object definition and is built either empty or from server data. The
 * data constructor joins the name words into status, then merge sets drawOrder and copies entries
 * from the room's own menu map. room must therefore be set before merge runs, since merge reads
 * it.
 */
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

    public ObjectSet() {
    }

    /**
     * A status sent by the server (OBJ_DEF_STATUS_ADD): its name words, the ids of the room's
     * object menus it offers, and its draw order. Menus the room does not hold yet stay null.
     */
    public ObjectSet(ChatRoom room, String[] words, String[] menuIds, int drawOrder) {
        StringBuilder name = new StringBuilder();
        for (String word : words) {
            // The words {"open","door"} become "open door"; trim removes the trailing space.
            name.append(word).append(" ");
        }
        this.status = name.toString().trim();
        this.room = room;
        merge(words, menuIds, drawOrder);
    }

    public ChatRoom room;

    /** Adds the further menus of a status sent again, and takes its draw order. */
    public void merge(String[] words, String[] menuIds, int drawOrder) {
        this.drawOrder = drawOrder;
        for (String menuId : menuIds) {
            int key = Integer.parseInt(menuId);
            // Takes whatever the room holds under that id at this moment and overwrites an earlier
            // entry for the same id. A non-numeric id throws NumberFormatException and stops the
            // loop partway through.
            menuesObject.put(key, room.menuesObject.get(key));
        }
    }
}
