/*
 * Holds one key/value pair whose key is Comparable, so entries sort by key alone, while equals and
 * hashCode compare both key and value with null handling as Map.Entry requires. The key and owner
 * are fixed at construction. Replacing the value first calls b() on the owning py1.
 */
package unnamed;

import java.util.Map;

public final class ComparableMapEntry implements Map.Entry, Comparable {

    public ComparableMapEntry(py1 owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public int compareTo(Object o) {
        // Orders by key only; a null key or an argument that is not a ComparableMapEntry makes
        // this throw.
        return ((Comparable) this.key).compareTo(((ComparableMapEntry) o).getKey());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Comparable key = this.key;
            if (key != null ? key.equals(entry.getKey()) : entry.getKey() == null) {
                Object value = this.value;
                if (value != null ? value.equals(entry.getValue()) : entry.getValue() == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        Comparable key = this.key;
        int i = 0;
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = this.value;
        if (value != null) {
            i = value.hashCode();
        }
        // Example: a key hashing to 5 with a null value gives 5 ^ 0 = 5.
        return hashCode ^ i;
    }

    @Override
    public Object setValue(Object v) {
        // The owner is told before the swap, so if b() throws, the old value stays.
        this.owner.b();
        Object tmp = this.value;
        this.value = v;
        return tmp;
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }

    public final Comparable key;
    public final py1 owner;
    public Object value;
}
