// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds one value, set later. */
public final class Holder {
    public Object value;
}
