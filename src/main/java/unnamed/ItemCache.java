/*
 * A plain HashMap backs the KeyValueStore calls. lookup gives null for absent keys, and kind does
 * not change behavior.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

/** In-memory store of the cache's entries (when each value was stored and how long it lives). */
public final class ItemCache implements KeyValueStore {
    public final int kind;
    public final HashMap entries = new HashMap<>();

    public ItemCache(int kind) {
        this.kind = kind;
    }

    @Override
    public Object lookup(String key) {
        return entries.get(key);
    }

    @Override
    public void put(String key, Object value) {
        entries.put(key, value);
    }

    @Override
    public void remove(String key) {
        entries.remove(key);
    }

    @Override
    public Set keySet() {
        // A live view of the map: removing from it removes entries, and changing the map while
        // iterating it may throw ConcurrentModificationException.
        return entries.keySet();
    }
}
