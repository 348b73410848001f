/*
 * Stateless action shared through one INSTANCE, since it carries no data.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class EmptyConfirmation extends Action {
    public static final EmptyConfirmation INSTANCE = new EmptyConfirmation();
}
