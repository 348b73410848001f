// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Shows a dialog through the navigator. */
public final class DialogShowAction {
    public final DialogNavigator navigator;
    public final int kind;
    public final androidx.fragment.app.DialogFragment dialog;

    public DialogShowAction(DialogNavigator navigator, int kind, androidx.fragment.app.DialogFragment dialog) {
        this.navigator = navigator;
        this.kind = kind;
        this.dialog = dialog;
    }
}
