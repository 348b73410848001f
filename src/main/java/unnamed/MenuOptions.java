/*
 * Holds one final int, set at construction, and nothing else.
 */
package unnamed;

/** The options a menu adapter is built with; none is read yet. */
public final class MenuOptions {
    public final int kind;

    public MenuOptions(int kind) {
        this.kind = kind;
    }
}
