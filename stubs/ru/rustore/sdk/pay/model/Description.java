// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.Description.
package ru.rustore.sdk.pay.model;

/** A product's description. */
public final class Description {
    public final String value;

    public Description(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
