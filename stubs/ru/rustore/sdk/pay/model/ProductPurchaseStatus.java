// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.ProductPurchaseStatus (not served by any registry).
package ru.rustore.sdk.pay.model;

public enum ProductPurchaseStatus {
    PROCESSING
}
