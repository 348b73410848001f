/*
 * Immutable pair of a stored time and a lifetime, both fixed at construction.
 */
package unnamed;

// When a cached value was stored (ms since the epoch) and how long it lives (seconds, 0 = forever).
public final class CacheEntry {
    public final long createdAt;
    public final long ttlSeconds;

    public CacheEntry(long createdAt, long ttlSeconds) {
        this.createdAt = createdAt;
        this.ttlSeconds = ttlSeconds;
    }
}
