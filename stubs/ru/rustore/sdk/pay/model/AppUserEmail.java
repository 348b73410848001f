// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.AppUserEmail (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class AppUserEmail {
    private final String value;

    public AppUserEmail(String value) {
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
