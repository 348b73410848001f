/*
 * A map-like store that holds values by string key and can list its key set.
 */
package unnamed;

import java.util.Set;

public interface KeyValueStore {
    Object lookup(String key);

    void put(String key, Object value);

    void remove(String key);

    Set keySet();
}
