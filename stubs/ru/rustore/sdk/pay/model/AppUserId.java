// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.AppUserId (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class AppUserId {
    private final String value;

    public AppUserId(String value) {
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
