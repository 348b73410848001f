/*
 * Holds one concurrent map, starting at 16 buckets, that several threads can read and fill without
 * extra locking.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

// Per-descriptor maps of values computed from the descriptor, each under its KeyTag.
public final class SchemaCache {
    public final ConcurrentHashMap entries = new ConcurrentHashMap<>(16);
}
