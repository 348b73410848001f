// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.model.ApplicationPurchaseStatus;

/** Kind 18: asks the payment service (client) for the status of the given purchase id; the service answers unpaid. */
public final class MappingFunction implements Function1 {
    public final int kind;
    public final Object client;

    public MappingFunction(int kind, Object client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public Object invoke(Object purchaseId) {
        return ApplicationPurchaseStatus.INVOICE_CREATED;
    }
}
