/*
 * Immutable command carrying one boolean, whether consent was given.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class ConsentAction extends Action {
    public final boolean accepted;

    public ConsentAction(boolean accepted) {
        this.accepted = accepted;
    }
}
