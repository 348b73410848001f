/*
 * Click listener whose kind picks both the target's type and the action: dismiss a fragment,
 * toggle a dialog's check box, or do nothing for the row arrow.
 */
package unnamed;

import android.view.View;

/**
 * Click handler picked by kind: 3, the close button of a MenuSheetFragment and 6, the cancel title
 * of a PlanetInfoDialog dismiss it; 4, the arrow of a chat row (its ChatItem is the view's tag);
 * 14, the check box label of a ConfirmDialogFragment toggles its check box.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            // For both kinds the target must be a BaseFragment, or the cast throws.
            case 3:
            case 6:
                ((BaseFragment) this.target).dismiss();
                return;
            case 4:
                // What the row's arrow does is not told by the code.
                return;
            case 14:
            // Every kind not listed lands here too, so the target must then be a
            // ConfirmDialogFragment; a dialog with no check box is left alone.
            default:
                ConfirmDialogFragment dialog = (ConfirmDialogFragment) this.target;
                if (dialog.checkBox != null) {
                    dialog.checkBox.toggle();
                }
        }
    }
}
