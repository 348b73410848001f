/*
 * Function2 that wraps markup and a snapshot into a ConversionResult. It also carries a fixed kind
 * and a mutable value slot for its owner.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A cache slot of the kind given; the report manager built by the application keeps one (kind 5).
 * Kind 5 is also the page markup converter the report manager calls with the page's html and a
 * snapshot of the registry: the page's own converter is not in the sources, so the html is passed
 * on as it is, with the snapshot as the extras.
 */
public class CacheHolder implements Function2 {
    public final int kind;
    public Object value;

    public CacheHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object html, Object snapshot) {
        // The html argument must be a String or the cast throws. The snapshot goes into the result
        // unchanged, and kind is not consulted here.
        return new ConversionResult((String) html, snapshot);
    }
}
