// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.rustore.sdk.pay.model.ProductPurchaseParams;

/** A purchase the pay sheet is to make; as a supplier it gives the request that creates the purchase. */
public final class PurchaseRequest implements Function0 {
    public final ProductPurchaseParams params;
    public final PurchaseFlowType flow;
    /** The purchase a workflow step makes, with its items and quantity. */
    public ru.rustore.sdk.pay.model.PurchaseId purchaseId;
    public java.util.List items;
    public int quantity;
    /** The client the request is sent with, and whether promotions are asked for. */
    public RequestClient client;
    public boolean promotionsEnabled;

    public PurchaseRequest(ProductPurchaseParams params, PurchaseFlowType flow) {
        this.params = params;
        this.flow = flow;
    }

    public PurchaseRequest(RequestClient client, ProductPurchaseParams params, PurchaseOrigin origin, boolean promotionsEnabled) {
        this(params, origin);
        this.client = client;
        this.promotionsEnabled = promotionsEnabled;
    }

    @Override
    public Object invoke() {
        return new RequestType("purchases");
    }
}
