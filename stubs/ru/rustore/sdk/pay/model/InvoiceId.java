// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.InvoiceId (not served by any registry).
package ru.rustore.sdk.pay.model;

public final class InvoiceId {
    private final String value;

    public InvoiceId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InvoiceId && value.equals(((InvoiceId) other).value);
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
