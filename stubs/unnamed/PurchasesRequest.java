// Stands for the RuStore Pay SDK's purchase availability request; the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PurchasesRequest implements Function0 {
    public final PurchaseSource source;
    public final int kind;

    public PurchasesRequest(PurchaseSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return source.answer();
    }
}
