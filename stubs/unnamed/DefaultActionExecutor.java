// Stands for a RuStore SDK reactive internal; the SDK itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Passes a value on unchanged. */
public final class DefaultActionExecutor implements Function1 {
    public static final DefaultActionExecutor INSTANCE = new DefaultActionExecutor();

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
