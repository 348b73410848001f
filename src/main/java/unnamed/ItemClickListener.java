package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** Click on a chat message: addresses the reply to its sender. */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final ChatFragment chat;

    public ItemClickListener(int kind, ChatFragment chat) {
        this.kind = kind;
        this.chat = chat;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof ChatItem && chat.planetData != null) {
            ChatItem chatItem = (ChatItem) item;
            chat.planetData.setMention(chatItem.senderId, chatItem.senderName);
        }
    }
}
