/*
 * The owner's type depends on kind: a ConfirmationDialog for kind 1, and for every other kind a
 * WebPageDialog whose presenter is a BrowserTab.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Kind 0: a dismissed WebPageDialog closes the browser it showed the link in. Kind 1: a dismissed
 * ConfirmationDialog tells its planet screen, as BrowserFragment does, with the dialog's kind.
 */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;

    public DismissCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 1) {
            ConfirmationDialog confirmation = (ConfirmationDialog) owner;
            // A dialog not attached to a planet screen is dismissed without telling anyone.
            if (confirmation.planetActivity != null) {
                confirmation.planetActivity.onDialogAction(confirmation.dialogStyle);
            }
            // The return keeps kind 1 from falling through to the browser close below.
            return;
        }
        ((BrowserTab) ((WebPageDialog) owner).presenter).close();
    }
}
