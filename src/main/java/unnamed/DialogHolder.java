/*
 * Holds one mutable dialog reference, null until assigned.
 */
package unnamed;

import android.content.DialogInterface;

/** The dialog whose item list MenuItemClickListener hears. */
public final class DialogHolder {
    public DialogInterface dialog;
}
