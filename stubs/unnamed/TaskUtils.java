// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Chains the steps of a request. */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static ResultMapper2 chain(Single source, Function1 mapper) {
        return new ResultMapper2(source, mapper, 0);
    }
}
