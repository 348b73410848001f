// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.Url;

/** Builds the SDK's payment requests. */
public final class RequestBuilder {
    public final RequestExecutor executor = new RequestExecutor();

    /** The request for a payment of the given method; the mask names the arguments left at their defaults. */
    public static ExecutedTask build(RequestBuilder builder, Url url, Object a, Object b, Object c, Object d, String method, PurchaseId purchaseId, int mask) {
        RequestType type = new RequestType(method);
        return new ExecutedTask(new DeferredSingle(() -> type, 0), null, 0);
    }
}
