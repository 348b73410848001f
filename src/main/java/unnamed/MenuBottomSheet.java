/*
 * Keeps its context and leaves the adapter, behaviour, root view, full-expansion flag and the two
 * state codes for its users to set. sheetBehavior stays null until assigned, the ints start at 0
 * and the flag starts false.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A list bottom sheet whose sheet state BottomSheetStateCallback tracks (peek height, hide, dismiss). */
public class MenuBottomSheet extends BottomSheetDialog {
    public Context context;
    public BaseAdapter adapter;
    public BottomSheetBehavior sheetBehavior;
    public View rootView;
    public boolean sheetFullExpanded;
    public int hiddenState;
    public int expandedState;

    public MenuBottomSheet(Context context) {
        super(context);
        this.context = context;
    }
}
