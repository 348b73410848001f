/*
 * A Consumer applied to one panel button holder. It re-enables the button's root view and sets its
 * title and icon back to full opacity.
 */
package unnamed;

import java.util.function.Consumer;

/** Shows a panel button enabled and at full opacity again. */
public final class PanelResetAction implements Consumer {
    public final int kind;

    public PanelResetAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        // Any argument that is not a MenuAddonHolder throws ClassCastException.
        MenuAddonHolder button = (MenuAddonHolder) o;
        button.rootView.setEnabled(true);
        button.title.setAlpha(1.0F);
        button.icon.setAlpha(1.0F);
    }
}
