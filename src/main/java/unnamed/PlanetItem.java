/*
 * Each item gets its own empty cells list, which is never replaced. The id can still be
 * reassigned.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One view of an object definition: its id and the layers (cells) it is made of.
 */
public class PlanetItem {
    public int id;
    public final ArrayList<ItemPosition> cells = new ArrayList<>();

    public PlanetItem(int id) {
        this.id = id;
    }
}
