/*
 * An ArrayMapBase that caches its hash code in hashCache and resets the cache to 0 in every
 * overridden mutating method before delegating.
 */
package unnamed;

public final class HashCachedMap extends ArrayMapBase {
    public int hashCache;

    @Override
    public final void clear() {
        this.hashCache = 0;
        super.clear();
    }

    @Override
    public final void putAll(final ArrayMapBase map) {
        this.hashCache = 0;
        super.putAll(map);
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a map whose real hash is 0 recomputes on every call.
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }
        return this.hashCache;
    }

    @Override
    public final Object removeAt(final int index) {
        this.hashCache = 0;
        return super.removeAt(index);
    }

    @Override
    public final Object setValueAt(final int index, final Object value) {
        this.hashCache = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final Object put(final Object key, final Object value) {
        // Reset first so the next hashCode call recomputes from the new contents.
        this.hashCache = 0;
        return super.put(key, value);
    }

    public HashCachedMap(final int capacity) {
        super(capacity);
    }
}
