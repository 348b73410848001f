// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.DeveloperPayload (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class DeveloperPayload {
    private final String value;

    public DeveloperPayload(String value) {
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
