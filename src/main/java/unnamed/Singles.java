// Part of the RuStore SDK's reactive library: Single.map.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Singles {
    /**
     * Holds only static helpers; no instance is ever made.
     */
    private Singles() {
    }

    /**
     * Builds a new MappedSingle of kind 0 over source and mapper.
     */
    public static MappedSingle map(Single source, Function1 mapper) {
        return new MappedSingle(source, mapper, 0);
    }
}
