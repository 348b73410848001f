// Stands for the RuStore SDK's reactive library (ru.rustore.sdk.reactive, internal part); not served by any registry.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A Single that turns an error into a value with the fallback. */
public final class ErrorResumeSingle {
    public final Function1 fallback;

    public ErrorResumeSingle(Function1 fallback) {
        this.fallback = fallback;
    }
}
