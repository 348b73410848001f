/*
 * A BottomSheetDialog built from a context, with one extra public field for the last edge
 * callback, which this class itself never reads.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A bottom sheet dialog that BottomSheetStateCallback cancels when its sheet is hidden. */
public class SheetDialog extends BottomSheetDialog {
    /** The edge-to-edge callback set on the sheet's behavior for the last window insets. */
    public EdgeCallback edgeCallback;

    public SheetDialog(Context context) {
        super(context);
    }
}
