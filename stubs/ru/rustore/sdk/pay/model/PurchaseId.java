// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.PurchaseId (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class PurchaseId implements java.io.Serializable {
    private final String value;

    public PurchaseId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PurchaseId && value.equals(((PurchaseId) other).value);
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
