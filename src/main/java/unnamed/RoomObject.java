/*
 * views starts empty for each object; the SparseArray maps int view ids to groups without boxing
 * the keys.
 */
package unnamed;

import android.util.SparseArray;

/**
 * What a user and a room object share on the planet: the id and the views (ItemGroup by view id)
 * the server has added to it.
 */
public class RoomObject {
    public int id;
    public SparseArray<ItemGroup> views = new SparseArray<>();
}
