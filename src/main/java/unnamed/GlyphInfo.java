/*
 * An immutable holder of one flags int, set once in the constructor.
 */
package unnamed;

/** An emoji's entry in the emoji font; bit 4 of flags means the system font draws it. */
public final class GlyphInfo {
    public final int flags;

    public GlyphInfo(int flags) {
        this.flags = flags;
    }
}
