// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.Url (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class Url implements java.io.Serializable {
    private final String value;

    public Url(String value) {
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
