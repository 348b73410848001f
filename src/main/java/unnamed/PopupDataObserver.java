/*
 * Keeps a ListPopupWindow in step with its adapter: a data change shows the window again only if
 * its popup is already on screen, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupDataObserver extends DataSetObserver {
    public final ListPopupWindow window;

    public PopupDataObserver(ListPopupWindow window) {
        super();
        this.window = window;
    }

    @Override
    public final void onChanged() {
        ListPopupWindow window = this.window;
        // mPopup is read through LibraryAccess, so a data change never reopens a closed window.
        if (((android.widget.PopupWindow) LibraryAccess.get(window, "mPopup")).isShowing()) {
            window.show();
        }
    }

    @Override
    public final void onInvalidated() {
        this.window.dismiss();
    }
}
