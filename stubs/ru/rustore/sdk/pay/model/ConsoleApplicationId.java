// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.ConsoleApplicationId (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class ConsoleApplicationId {
    private final String value;

    public ConsoleApplicationId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
