// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.Title.
package ru.rustore.sdk.pay.model;

/** A product's title. */
public final class Title {
    public final String value;

    public Title(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
