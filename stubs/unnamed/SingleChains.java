// Stands for the RuStore SDK's reactive library (ru.rustore.sdk.reactive); not served by any registry.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Chains a step after a Single: the step's result (a value or a further Single) becomes the chain's value. */
public final class SingleChains {
    public static MappedSingle then(Single source, Function1 step) {
        return new MappedSingle(source, step, 0);
    }
}
