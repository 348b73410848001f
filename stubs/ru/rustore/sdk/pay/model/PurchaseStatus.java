// Stands for the RuStore SDK type ru.rustore.sdk.pay.model.PurchaseStatus (not served by any registry).
package ru.rustore.sdk.pay.model;

/** A purchase's status as the service reports it. */
public interface PurchaseStatus {
}
