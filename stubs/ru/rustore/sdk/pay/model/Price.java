// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.Price.
package ru.rustore.sdk.pay.model;

/** A product's price in minor units. */
public final class Price {
    public final int value;

    public Price(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
