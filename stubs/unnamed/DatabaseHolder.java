// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the SDK database helper. */
public final class DatabaseHolder {
    public Object helper;
}
