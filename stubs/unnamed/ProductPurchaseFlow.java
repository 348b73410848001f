// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

/** Pays for a product purchase; the payment service is not rebuilt, so the payment fails as unavailable. */
public final class ProductPurchaseFlow {
    public Single createPayment(PurchaseId purchaseId, InvoiceId invoiceId) {
        return new DeferredSingle(() -> {
            throw new ru.rustore.sdk.core.exception.RuStoreNotInstalledException();
        }, 0);
    }
}
