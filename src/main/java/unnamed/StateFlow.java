/*
 * Adapts two kinds of provider to LazyValue. A Function0 is passed straight through, and a
 * ResultSupplier is wrapped as its invoke method.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The service locator's holder of one dependency: a LazyValue, built on first use by its provider. */
public final class StateFlow extends LazyValue {
    public StateFlow(Function0 initializer) {
        super(initializer);
    }

    public StateFlow(ResultSupplier supplier) {
        super(supplier::invoke);
    }
}
