/*
 * One listener class serves three owners. kind decides what owner is cast to, so a kind paired
 * with the wrong owner type fails with ClassCastException on the first click. Each branch reads
 * the clicked row from the adapter by position, and the menu branches close their window before
 * calling out.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ru.quarodex.andgalaxy.http.BrowserMenuItem;
import ru.quarodex.andgalaxy.http.ConfirmationModel;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/**
 * Item clicks by kind: 3, a chat message (addresses the reply to its sender); 2, a menu sheet row
 * (the sheet closes and its listener runs the row's action); 5, a PlanetInfoDialog row (the dialog
 * closes and its listener runs the item's menu action for the dialog's user).
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;

    public ItemClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (kind == 2) {
            MenuSheetFragment sheet = (MenuSheetFragment) owner;
            BrowserMenuItem row = (BrowserMenuItem) parent.getItemAtPosition(position);
            // The sheet closes even when no listener is set.
            sheet.dismiss();
            if (sheet.listener != null) {
                ConfirmationModel confirmation = null;
                // The listener gets a new ConfirmationModel holding the row's title, message and
                // button text, or null when the row needs no confirmation.
                if (row.confirmation != null) {
                    confirmation = new ConfirmationModel();
                    confirmation.title = row.confirmation.title;
                    confirmation.message = row.confirmation.message;
                    confirmation.buttonText = row.confirmation.buttonText;
                }
                sheet.listener.onAction(row.action, confirmation);
            }
            return;
        }
        if (kind == 5) {
            PlanetInfoDialog dialog = (PlanetInfoDialog) owner;
            Object picked = parent.getItemAtPosition(position);
            // Rows that are not menu add-ons are ignored and leave the dialog open.
            if (!(picked instanceof MenuAddonItem)) {
                return;
            }
            MenuAddonItem menuItem = (MenuAddonItem) picked;
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.onMenuItemSelected(dialog.userId, menuItem.type, menuItem);
            }
            return;
        }
        // Any kind other than 2, 3 and 5 does nothing.
        if (kind != 3) {
            return;
        }
        ChatFragment chat = (ChatFragment) owner;
        Object item = parent.getItemAtPosition(position);
        // A row that is not a chat item, or a chat with no planet data, leaves the mention as it
        // was.
        if (item instanceof ChatItem && chat.planetData != null) {
            ChatItem chatItem = (ChatItem) item;
            chat.planetData.setMention(chatItem.senderId, chatItem.senderName);
        }
    }
}
