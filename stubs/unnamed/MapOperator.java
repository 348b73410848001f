// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A Single whose value a supplier gives. */
public final class MapOperator extends Single {
    public final Function0 supplier;
    public final int kind;

    public MapOperator(Function0 supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        new DeferredSingle(supplier, kind).subscribe(observer);
    }
}
