// Stands for the RuStore Pay SDK's mappers from the service's answer to the purchase availability result.
package unnamed;

import kotlin.jvm.functions.Function1;

public enum ResultMappers implements Function1 {
    TO_PURCHASES,
    TO_STATUS;

    /** The stand-in service answers with the availability result itself, so each step hands it on. */
    @Override
    public Object invoke(Object value) {
        return value;
    }
}
