/*
 * Copies the pressed item's text as a plain-text clip labelled "chat", but only when the item is a
 * ChatItem and the chat has a context.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/** Long click on a chat message: copies its text to the clipboard. */
public final class LongClickListener implements AdapterView.OnItemLongClickListener {
    public final ChatFragment chat;

    public LongClickListener(ChatFragment chat) {
        this.chat = chat;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Returning false leaves the long click unconsumed, so other handlers may still act on it.
        if (!(item instanceof ChatItem) || chat.context == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) chat.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("chat", ((ChatItem) item).text));
        // True consumes the long press, so the list does not also deliver an ordinary item click.
        return true;
    }
}
