package unnamed;

import android.view.View;

/** Click on the chat's "more below" view: scrolls the chat to its last message. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatFragment chat;

    /** Kind 4: BrowserBottomSheetFragment's root (outside the sheet); kind 5: WebPageDialog's close button; kind 6: BrowserFragment's back button. */
    public final Object target;

    public ClickListener(int kind, ChatFragment chat) {
        this.kind = kind;
        this.chat = chat;
        this.target = chat;
    }

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.chat = null;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((BrowserBottomSheetFragment) target).close();
                return;
            case 5:
                ((android.app.Dialog) ((WebPageDialog) target).dialog).dismiss();
                return;
            case 6:
                ((BrowserFragment) target).dismiss();
                return;
            default:
                chat.scrollToBottom();
        }
    }
}
