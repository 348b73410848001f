/*
 * An entry-set view of an ImmutableMap, backed by an entries array and a size. Membership is
 * answered by looking the key up in the map. Copying and iteration both go through the list view
 * that createAsList builds.
 */
package unnamed;

import java.util.Map;

public final class MapEntrySet extends ImmutableSet {

    public final transient ImmutableMap map;

    public final transient Object[] entries;

    public final transient int size;

    public MapEntrySet(ImmutableMap immutableMap, Object[] entries, int size) {
        this.map = immutableMap;
        this.entries = entries;
        this.size = size;
    }

    /**
     * True only for a Map.Entry whose value is non-null and equals the map's value for the entry's
     * key. Entries with null values never match.
     */
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {

            Map.Entry entry = (Map.Entry) obj;

            Object key = entry.getKey();
            Object value = entry.getValue();

            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates to the list view and returns whatever that returns.
     */
    @Override
    public final int copyIntoArray(Object[] array) {
        return asList().copyIntoArray(array);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final UnmodifiableIterator listIterator2() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList createAsList() {
        return new EntryList(this);
    }

    @Override
    public final int size() {
        return this.size;
    }

}
