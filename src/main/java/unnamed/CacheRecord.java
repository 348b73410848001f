/*
 * Names one cache entry by a string key fixed at construction.
 */
package unnamed;

/** One key of a {@link DiskCache}. */
public final class CacheRecord {
    public final String key;

    public CacheRecord(String key) {
        this.key = key;
    }
}
