// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.AmountLabel (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class AmountLabel {
    private final String value;

    public AmountLabel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AmountLabel && value.equals(((AmountLabel) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
