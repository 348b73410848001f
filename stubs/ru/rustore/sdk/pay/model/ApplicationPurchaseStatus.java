// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.ApplicationPurchaseStatus (not served by any registry).
package ru.rustore.sdk.pay.model;

public enum ApplicationPurchaseStatus {
    CANCELLED, EXPIRED, PAID, REFUNDED, REJECTED, CONSUMED, REVERSED, PROCESSING, INVOICE_CREATED, EXECUTING, CONFIRMED
}
