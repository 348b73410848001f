/*
 * Routes the inherited ToolbarHost.onCallback to onPermissionResult, so an implementer writes only
 * that one method.
 */
package unnamed;

/** The planet screen's answer hook for a confirmation; it is the ToolbarHost the dialog reports to. */
public interface PermissionDialogListener extends ToolbarHost {
    void onPermissionResult(boolean granted);

    @Override
    default void onCallback(boolean value) {
        onPermissionResult(value);
    }
}
