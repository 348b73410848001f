/*
 * Holds only a name, which the constructor sets once.
 */
package unnamed;

/** The key of one stored value, known by its name. */
public final class KeyEntry {
    public final String name;

    public KeyEntry(String name) {
        this.name = name;
    }
}
