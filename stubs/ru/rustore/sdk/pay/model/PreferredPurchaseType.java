// Stands for the RuStore SDK enum ru.rustore.sdk.pay.model.PreferredPurchaseType (not served by any registry).
package ru.rustore.sdk.pay.model;

public enum PreferredPurchaseType {
    ONE_STEP,
    TWO_STEP
}
