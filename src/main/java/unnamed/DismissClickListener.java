/*
 * Click listener that dismisses the given SheetFragment through dismissInternal(false, false),
 * whichever index it was created with.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final SheetFragment target;
    public final int index;

    public DismissClickListener(SheetFragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BaseDialogFragment fragment = this.target;
        // Both branches make the same call, so index does not change the result.
        switch(this.index) {
            case 0:
                fragment.dismissInternal(false, false);
                return;
            default:
                fragment.dismissInternal(false, false);
                return;
        }
    }
}
