// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

/** Supplies a known payment status. */
public final class StatusSupplier implements Function0 {
    public final int kind;
    public final Object status;

    public StatusSupplier(int kind, Object status) {
        this.kind = kind;
        this.status = status;
    }

    @Override
    public Object invoke() {
        return status;
    }
}
