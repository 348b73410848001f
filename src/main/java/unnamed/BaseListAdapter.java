/*
 * Records which row a sheet's list picked last and forwards that row's item to a single click
 * callback; subclasses supply the rows. Callers set clickCallback, rows call onRowClicked, and
 * release drops the callback.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the sheets' row adapters: a RecyclerView adapter that tells its click callback which
 * row was picked, keeps the selected row (the sheet keeps it in view above the keyboard) and lets
 * go of what it holds when the sheet closes.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ClickCallback clickCallback;
    /** The row picked last, -1 before one is. */
    public int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Hands the picked row's item to the click callback. */
    public void onRowClicked(int position, Object item) {
        // Set before the callback runs, so the callback already sees the new row through
        // getSelectedPosition.
        selectedPosition = position;
        // Before a callback is set, or after release, a click still moves the selection but
        // reaches no one.
        if (clickCallback != null) {
            clickCallback.onItemClick(item);
        }
    }

    /** Drops the click callback (the sheet is closing). */
    public void release() {
        clickCallback = null;
    }
}
