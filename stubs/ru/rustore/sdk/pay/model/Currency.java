// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.Currency.
package ru.rustore.sdk.pay.model;

/** A price's currency code. */
public final class Currency {
    public final String value;

    public Currency(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
