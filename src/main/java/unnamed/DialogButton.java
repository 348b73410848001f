/*
 * Two mutable fields, unset until filled: the listener starts null and dismissOnClick false.
 */
package unnamed;

import android.content.DialogInterface;

/** A dialog's item list as MenuItemClickListener reads it: the listener a picked item goes to, and the flag that keeps the dialog open. */
public final class DialogButton {
    public DialogInterface.OnClickListener listener;
    public boolean dismissOnClick;
}
