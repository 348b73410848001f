// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.PurchaseType.
package ru.rustore.sdk.pay.model;

public enum PurchaseType {
    ONE_STEP,
    TWO_STEP,
    UNDEFINED
}
