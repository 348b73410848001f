/*
 * Implementers receive the action as a plain string and interpret it themselves.
 */
package unnamed;

/** A dialog that runs an action when it is dismissed. */
public interface DismissAware {
    void onDismissAction(String action);
}
