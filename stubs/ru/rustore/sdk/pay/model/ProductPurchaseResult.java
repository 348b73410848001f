// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.ProductPurchaseResult (not served by any registry); the stand-in client never yields one (nothing is paid).
package ru.rustore.sdk.pay.model;

public final class ProductPurchaseResult {
    private ProductPurchaseResult() {
    }
}
