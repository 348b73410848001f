/*
 * Gathers one pending value per slot of its cache for a single record until the edit ends.
 */
package unnamed;

/**
 * An edit of one key of a {@link DiskCache}: the values set here are written when the edit is
 * completed with success, and dropped otherwise.
 */
public final class CacheEditor {
    public final DiskCache cache;
    public final CacheRecord record;
    public final String[] values;
    /** Set when writing a value failed; such an edit must not be committed. */
    public boolean failed;

    public CacheEditor(DiskCache cache, CacheRecord record) {
        this.cache = cache;
        this.record = record;
        // Has one slot per cache value, each null until set. An index outside 0..valueCount-1
        // makes set throw.
        this.values = new String[cache.valueCount];
    }

    public void set(int index, String value) {
        values[index] = value;
    }
}
