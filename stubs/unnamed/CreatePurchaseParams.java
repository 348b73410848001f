// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.rustore.sdk.pay.model.PurchaseId;

/** Supplies the request that creates a purchase of the given items and quantity. */
public final class CreatePurchaseParams implements Function0 {
    public final PurchaseId purchaseId;
    public final RequestHolder requestHolder;
    public final List items;
    public final int quantity;

    public CreatePurchaseParams(PurchaseId purchaseId, RequestHolder requestHolder, List items, int quantity) {
        this.purchaseId = purchaseId;
        this.requestHolder = requestHolder;
        this.items = items;
        this.quantity = quantity;
    }

    @Override
    public Object invoke() {
        return new RequestType("purchases/" + purchaseId.getValue());
    }
}
