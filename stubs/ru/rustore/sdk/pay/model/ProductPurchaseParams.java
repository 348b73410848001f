// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.ProductPurchaseParams (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class ProductPurchaseParams {
    private final ProductId productId;
    private final Quantity quantity;
    private final OrderId orderId;
    private final DeveloperPayload developerPayload;
    private final AppUserId appUserId;
    private final AppUserEmail appUserEmail;

    public ProductPurchaseParams(ProductId productId, Quantity quantity, OrderId orderId, DeveloperPayload developerPayload,
                                 AppUserId appUserId, AppUserEmail appUserEmail) {
        this.productId = productId;
        this.quantity = quantity;
        this.orderId = orderId;
        this.developerPayload = developerPayload;
        this.appUserId = appUserId;
        this.appUserEmail = appUserEmail;
    }

    public ProductId getProductId() {
        return productId;
    }

    public DeveloperPayload getDeveloperPayload() {
        return developerPayload;
    }

    public AppUserId getAppUserId() {
        return appUserId;
    }

    public AppUserEmail getAppUserEmail() {
        return appUserEmail;
    }
}
