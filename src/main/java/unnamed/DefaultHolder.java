/*
 * An immutable object told apart only by its int kind, set once in the constructor.
 */
package unnamed;

/** A default placeholder of the kind given (ReportManagerHolder's shared DEFAULT_HOLDER is kind 4). */
public final class DefaultHolder {
    public final int kind;

    public DefaultHolder(int kind) {
        this.kind = kind;
    }
}
