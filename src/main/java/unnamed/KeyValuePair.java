/*
 * The constructor copies key into first, so those two fields always hold the same name.
 */
package unnamed;

/** A name and its value, e.g. a header or a stored preference; first is the name. */
public final class KeyValuePair {
    public final String key;
    public final String value;
    public final String first;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
        this.first = key;
    }
}
