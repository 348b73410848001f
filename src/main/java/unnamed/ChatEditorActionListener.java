/*
 * Turns the keyboard's send action into a line break inserted at the caret.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's send action on the chat input: puts a line break at the caret, which the input's
 * text watcher (PlanetTextWatcher) takes as "send".
 */
public final class ChatEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false so the default handling applies.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        // With no selection the end is -1, which is clamped to 0, so the break then goes at the
        // start.
        int end = Math.max(view.getSelectionEnd(), 0);
        view.getEditableText().insert(end, "\n");
        // Returning true consumes the action, so the keyboard does nothing further with it.
        return true;
    }
}
