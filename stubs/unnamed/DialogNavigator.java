// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Shows dialogs of the pay sheet. */
public final class DialogNavigator {
    public FragmentManager fragmentManager;

    public void show(DialogFragment dialog, DialogShowAction action) {
        if (fragmentManager != null) {
            dialog.show(fragmentManager, dialog.getClass().getSimpleName());
        }
    }
}
