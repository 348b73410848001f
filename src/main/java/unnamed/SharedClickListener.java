package unnamed;

import android.view.View;

/** Click handler picked by kind; kind 14: the check box label of a ConfirmDialogFragment toggles its check box. */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SharedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 14:
            default:
                ConfirmDialogFragment dialog = (ConfirmDialogFragment) this.target;
                if (dialog.checkBox != null) {
                    dialog.checkBox.toggle();
                }
        }
    }
}
