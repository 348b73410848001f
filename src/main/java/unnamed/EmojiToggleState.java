/*
 * Holds whether emoji drawing is on for one edit text and the callback waiting for EmojiCompat to
 * load. A static step reprocesses text already typed once loading succeeds.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/** Whether emoji are drawn in an edit text, and the callback waiting for the emoji font. */
public final class EmojiToggleState {
    public boolean enabled = true;
    public EmojiCompat.InitCallback initCallback;
    public EditText target;

    /** Once the emoji font has loaded (state 1), turns the emoji already typed into spans, keeping the selection. */
    public static void applyState(EditText editText, int loadState) {
        // Skips pending or failed loads, null views and views not attached to a window, so text is
        // only processed when it can be shown.
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            // The selection is saved before processing and put back afterwards, so the cursor
            // stays where the user left it.
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat.get().process(editable);
            // Each bound is restored only if it was set (>= 0). With just one set, the selection
            // collapses to that point; for example, start 5 and end -1 gives a cursor at 5.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }
}
