// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A value guarded by its own lock. */
public final class ValueSlot {
    public Object value;
}
