/*
 * Gives the app's dialog fragments one call that picks their theme while keeping the normal dialog
 * style.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The base of the app's dialogs and sheets: a DialogFragment whose theme is set by resource id.
 */
public class BaseFragment extends DialogFragment {

    /** Keeps the normal dialog style and uses the given theme (0 keeps the default theme). */
    public final void setStyleResource(int themeResId) {
        // DialogFragment reads the style when it builds the dialog, so this must run before the
        // dialog is created.
        setStyle(STYLE_NORMAL, themeResId);
    }
}
