// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds one lazily supplied object. */
public final class ObjectHolder {
    public Object value;
}
