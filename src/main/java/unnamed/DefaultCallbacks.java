/*
 * Holds shared no-op lambdas; fallback accepts any value and returns Unit, as a Kotlin Function1
 * must.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Callbacks used where a caller gives none. */
public final class DefaultCallbacks {
    /** Ignores the result. */
    public static final Function1 fallback = value -> Unit.INSTANCE;

    private DefaultCallbacks() {
    }
}
