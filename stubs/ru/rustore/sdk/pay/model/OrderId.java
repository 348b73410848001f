// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.OrderId (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class OrderId {
    private final String value;

    public OrderId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
