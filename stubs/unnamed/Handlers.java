// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Handlers {
    /** The result handler that ignores what it gets. */
    public static final Function1<Object, Object> DEFAULT = value -> Unit.INSTANCE;
}
