/*
 * Adds nothing to ValueAdapter; kind is passed straight to its constructor.
 */
package unnamed;

public final class TagKeyB extends ValueAdapter {
    public TagKeyB(int kind) {
        super(kind);
    }
}
