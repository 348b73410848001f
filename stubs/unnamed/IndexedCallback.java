// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.pay.model.PurchaseId;

/** A step of a purchase's payment chain, chosen by its index; the stand-in passes the payment on unchanged. */
public final class IndexedCallback implements Function1 {
    public final PurchaseId purchaseId;
    public final int index;
    public final Object owner;

    public IndexedCallback(PurchaseId purchaseId, int index, Object owner) {
        this.purchaseId = purchaseId;
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
