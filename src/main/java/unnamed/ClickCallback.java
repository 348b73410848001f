/*
 * Serves two roles chosen by kind. As an inset listener it pads its view by the system bar and
 * cutout insets, and for kind 3 it handles a row pick on a UserListSheet.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Inset listener of a screen, by kind: 1 keeps the start page's web view clear of the system bars
 * on every side, 19 keeps the settings list clear of them at the sides and the bottom. Kind 3 is the
 * row click of a UserListSheet (onItemClick).
 */
public final class ClickCallback implements PaddingListener {
    public final int kind;
    public final Object target;

    public ClickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 3: a menu row of the user list sheet was picked: the sheet closes and its listener runs the item for the sheet's user. */
    public void onItemClick(Object item) {
        // Any other kind, or an item that is not a MenuAddonItem, is ignored.
        if (kind != 3 || !(item instanceof ru.quarodex.andgalaxy.planet.MenuAddonItem)) {
            return;
        }
        UserListSheet sheet = (UserListSheet) target;
        ru.quarodex.andgalaxy.planet.MenuAddonItem menuItem = (ru.quarodex.andgalaxy.planet.MenuAddonItem) item;
        // The sheet is dismissed before the listener runs; with no listener the sheet simply stays
        // dismissed.
        sheet.dismiss();
        if (sheet.listener != null) {
            sheet.listener.onMenuItemSelected(sheet.userId, menuItem.type, menuItem);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, Rect padding) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Only kind 1 takes the top inset, while every kind adds the side and bottom insets.
        int top = kind == 1 ? bars.top : 0;
        // Padding is rebuilt from the given base padding on every pass, so repeated passes do not
        // stack. With a base of 8, a top bar of 24 and a bottom bar of 48, kind 1 gets top 32 and
        // bottom 56, and kind 19 gets top 8.
        view.setPadding(padding.left + bars.left, padding.top + top, padding.right + bars.right, padding.bottom + bars.bottom);
        return insets;
    }
}
