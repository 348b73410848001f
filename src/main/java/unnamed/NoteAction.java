/*
 * Immutable command that carries the PlanetArgs it acts on.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class NoteAction extends Action {
    public final PlanetArgs args;

    public NoteAction(PlanetArgs args) {
        this.args = args;
    }
}
