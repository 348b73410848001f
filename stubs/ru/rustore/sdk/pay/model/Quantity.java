// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.Quantity (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class Quantity {
    private final int value;

    public Quantity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
