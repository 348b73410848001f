/*
 * Reacts to focus changes of the chat input through the panel it holds, reaching the emoji panel
 * through panel.activity and checking its visibility first so a hidden panel is not hidden again.
 */
package unnamed;

import android.view.View;

/**
 * Kind 0, the chat input: gaining focus closes the emoji panel (the keyboard takes its place);
 * losing it hides the keyboard.
 */
public final class ChatPanelFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final PlanetChatPanel panel;

    public ChatPanelFocusListener(int kind, PlanetChatPanel panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (panel.activity.emojiPanel.getVisibility() == View.VISIBLE) {
                panel.activity.hideEmojiPanel();
            }
        } else {
            // Any loss of focus collapses the panel, even when the emoji panel was never open.
            panel.collapse();
        }
    }
}
