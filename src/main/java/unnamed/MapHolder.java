/*
 * Keeps the given map by reference, so later changes to it show through here.
 */
package unnamed;

import java.util.Map;

/** Holds a map for a stream step to look values up in. */
public final class MapHolder {
    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }
}
