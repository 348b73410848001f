/*
 * Holds a single int, kind, which the constructor sets once.
 */
package unnamed;

// Key of one entry in a descriptor's schema cache.
public final class KeyTag {
    public final int kind;

    public KeyTag(int kind) {
        this.kind = kind;
    }
}
