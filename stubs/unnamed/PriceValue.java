// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A price as the server writes it. */
public final class PriceValue {
    public final String value;

    public PriceValue(String value) {
        this.value = value;
    }
}
