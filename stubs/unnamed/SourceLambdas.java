// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

/** Sources of the SDK's operators. */
public final class SourceLambdas {
    public static final Function0 DEFAULT_SOURCE = () -> kotlin.Unit.INSTANCE;

    private SourceLambdas() {
    }
}
