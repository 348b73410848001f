/*
 * A plain Dialog subclass that keeps a reference to its owning screen and adds no behaviour of its
 * own.
 */
package ru.quarodex.andgalaxy;

import android.app.Dialog;
import android.content.Context;

/** The game's text input dialog (dialog 0 of the screen). */
final class InputDialog extends Dialog {
    private final GalaxyScreen screen;

    InputDialog(final Context context, final GalaxyScreen screen) {
        super(context);
        this.screen = screen;
    }
}
