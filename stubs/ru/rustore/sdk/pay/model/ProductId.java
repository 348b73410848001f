// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.ProductId (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class ProductId {
    private final String value;

    public ProductId(String value) {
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
