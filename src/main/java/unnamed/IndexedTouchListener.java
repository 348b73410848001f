/*
 * Reaches the emoji panel through the chat panel's activity, and only the lift of a touch counts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Kind 2, the chat input: a touch closes the emoji panel so the keyboard takes its place. */
public final class IndexedTouchListener implements View.OnTouchListener {
    public final int kind;
    public final PlanetChatPanel panel;

    public IndexedTouchListener(int kind, PlanetChatPanel panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && panel.activity.emojiPanel.getVisibility() == View.VISIBLE) {
            panel.activity.hideEmojiPanel();
        }
        // Returning false leaves the touch unconsumed, so the input view still handles it as
        // usual, including focus and cursor.
        return false;
    }
}
