// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the key parser. */
public final class KeyParserHolder {
    public KeyParser parser = new KeyParser();
}
