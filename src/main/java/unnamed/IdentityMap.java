/*
 * A plain HashMap with Object keys and values, offering only the constructor that takes an initial
 * capacity.
 */
package unnamed;

import java.util.HashMap;

/**
 * Key/value pairs of a card description, "type=2" stored as "type" -> "2".
 */
public class IdentityMap extends HashMap<Object, Object> {
    public IdentityMap(int initialCapacity) {
        super(initialCapacity);
    }
}
