// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Single.map. */
public final class Results {
    private Results() {
    }

    public static MappedResult map(Single source, Function1 mapper) {
        return new MappedResult(source, mapper, 0);
    }
}
