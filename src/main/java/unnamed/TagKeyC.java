/*
 * Adds nothing to IterableAdapter; kind is passed straight to its constructor.
 */
package unnamed;

public final class TagKeyC extends IterableAdapter {
    public TagKeyC(int kind) {
        super(kind);
    }
}
