/*
 * Key listener for the chat input that lets the back key close an open emoji panel before the key
 * reaches anything else.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/** Kind 0, the chat input: the back key closes the emoji panel when it is open. */
public final class ChatPanelKeyListener implements View.OnKeyListener {
    public final int kind;
    public final PlanetChatPanel panel;

    public ChatPanelKeyListener(int kind, PlanetChatPanel panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && panel.activity.emojiPanel.getVisibility() == View.VISIBLE) {
            // Both the down and the up event are consumed, but the panel is hidden only on
            // ACTION_UP, so one press closes it once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                panel.activity.hideEmojiPanel();
            }
            return true;
        }
        // Any other key, or back with the emoji panel hidden, passes on untouched.
        return false;
    }
}
