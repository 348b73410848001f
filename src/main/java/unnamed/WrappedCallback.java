/*
 * Each ActionMode.Callback method performs or returns what the wrapped callback does, so the
 * action mode behaves exactly as it would with the wrapped callback alone; the text view is stored
 * beside it for callers.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

// Passes every call to the wrapped action mode callback of the text view.
public final class WrappedCallback implements ActionMode.Callback {
    /**
     * Must be non-null: every method dereferences it without a check, so a null here throws
     * NullPointerException on the first action mode event.
     */
    public final ActionMode.Callback wrapped;
    public final TextView textView;

    public WrappedCallback(ActionMode.Callback wrapped, TextView textView) {
        this.wrapped = wrapped;
        this.textView = textView;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // When the wrapped callback returns false, creation of the action mode is cancelled, and
        // that result is passed on unchanged.
        return wrapped.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return wrapped.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return wrapped.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        wrapped.onDestroyActionMode(mode);
    }
}
