package unnamed;

import android.view.View;

/** Click on the chat's "more below" view: scrolls the chat to its last message. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatFragment chat;

    public ClickListener(int kind, ChatFragment chat) {
        this.kind = kind;
        this.chat = chat;
    }

    @Override
    public void onClick(View view) {
        chat.scrollToBottom();
    }
}
