// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.*;

/** A product purchase's error result: a PurchaseResult under the name the purchase screen's model finishes with. */
public final class ProductPurchaseError extends PurchaseResult {
    public ProductPurchaseError(OrderId orderId, PurchaseId purchaseId, ProductId productId, InvoiceId invoiceId, Quantity quantity,
            PurchaseType purchaseType, Boolean sandbox, ProductType productType, Throwable error) {
        super(orderId, purchaseId, productId, invoiceId, quantity, purchaseType, sandbox, productType, error);
    }
}
