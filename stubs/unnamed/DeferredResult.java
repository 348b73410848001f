// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A Single whose value a supplier gives when it is subscribed (as DeferredSingle). */
public final class DeferredResult extends Single {
    public final Function0 supplier;
    public final int kind;

    public DeferredResult(Function0 supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        new DeferredSingle(supplier, kind).subscribe(observer);
    }
}
