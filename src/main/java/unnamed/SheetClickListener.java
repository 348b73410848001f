/*
 * One listener class serves several views of the browser sheet, told apart by the kind given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Taps on the browser sheet: kind 0 the scrim and 1 the close button close it, kind 2 reloads its
 * page, kind 3 (the title) expands it.
 */
public final class SheetClickListener implements View.OnClickListener {
    public final BrowserSheet sheet;
    public final int kind;

    public SheetClickListener(BrowserSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 both close; 2 reloads the sheet's url only while the browser has a current
        // page, otherwise the tap does nothing; any other kind, not just 3, expands the sheet.
        switch (kind) {
            case 0:
            case 1:
                sheet.close();
                return;
            case 2:
                if (sheet.browser.currentPage != null) {
                    sheet.browser.reloadPage(sheet.url);
                }
                return;
            default:
                sheet.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
