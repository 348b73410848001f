/*
 * Chooses how values and iterables are written to a Visitor. It looks up adapters keyed by
 * TypedIdentifier and falls back to a default value adapter or an optional iterable fallback.
 * Child registries start as copies of a parent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class SerializerRegistry {
    public static final ValueAdapter defaultValueWriter = new ValueAdapter(0);
    public static final IterableAdapter defaultCollectionWriter = new IterableAdapter(0);
    public final HashMap typeAdapters;
    public final HashMap collectionAdapters;

    public IterableAdapter fallback;
    public final ValueAdapter defaultAdapter;

    public SerializerRegistry(SerializerRegistry parentRegistry) {
        HashMap map = new HashMap();
        this.typeAdapters = map;
        HashMap map2 = new HashMap();
        this.collectionAdapters = map2;
        // Copying the parent's maps lets the child add adapters without changing the parent's
        // maps.
        map.putAll(parentRegistry.typeAdapters);
        map2.putAll(parentRegistry.collectionAdapters);
        this.defaultAdapter = parentRegistry.defaultAdapter;
        this.fallback = parentRegistry.fallback;
    }

    public void writeValue(TypedIdentifier s, Object o, Visitor f) {
        ValueAdapter m = (ValueAdapter) this.typeAdapters.get(s);
        if (m != null) {
            m.write(s, o, f);
        } else {
            this.defaultAdapter.write(s, o, f);
        }
    }

    public void writeIterable(TypedIdentifier s, Iterator iterator, Visitor f) {
        IterableAdapter iterableAdapter = (IterableAdapter) this.collectionAdapters.get(s);
        if (iterableAdapter != null) {
            iterableAdapter.writeAll(s, iterator, f);
            return;
        }
        IterableAdapter fallbackAdapter = this.fallback;
        // When there is no fallback, or when a value adapter is registered for this key, elements
        // are written one at a time through writeValue.
        if (fallbackAdapter == null || this.typeAdapters.containsKey(s)) {
            while (iterator.hasNext()) {
                writeValue(s, iterator.next(), f);
            }
            return;
        }
        fallbackAdapter.writeAll(s, iterator, f);
    }

    public SerializerRegistry() {
        // A root registry has empty maps, no iterable fallback, and ViewCompatUtils.cacheKeyB as
        // its default value adapter.
        ValueAdapter defaultValueWriter = ViewCompatUtils.cacheKeyB;
        this.typeAdapters = new HashMap();
        this.collectionAdapters = new HashMap();
        this.fallback = null;
        this.defaultAdapter = defaultValueWriter;
    }
}
