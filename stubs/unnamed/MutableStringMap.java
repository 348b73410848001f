// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.LinkedHashMap;

/** String parameters of an analytics event (or the SDK's properties). */
public final class MutableStringMap extends LinkedHashMap {
    /** An unmodifiable copy. */
    public java.util.Map toImmutable() {
        return java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap(this));
    }

    public java.util.Map toMap() {
        return toImmutable();
    }

    public MutableStringMap build() {
        return this;
    }
}
