// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the boolean parser. */
public final class BooleanHolder {
    public BooleanParser parser = new BooleanParser();
}
