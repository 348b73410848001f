// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.PackageName (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class PackageName {
    private final String value;

    public PackageName(String value) {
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
