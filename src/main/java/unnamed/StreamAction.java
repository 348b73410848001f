/*
 * An immutable pair of an action code and its target, both fixed at construction.
 */
package unnamed;

/** An action run for the values of a stream; kind names the action, target is what it acts on. */
public final class StreamAction {
    public final int kind;
    public final Object target;

    public StreamAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
