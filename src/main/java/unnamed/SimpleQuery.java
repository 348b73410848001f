/*
 * Runs one fixed SQLite query chosen by kind, after DbQuery.ensureTables, and copies each row into
 * a new ArrayList that is returned. Every cursor is closed in a finally block, so a failing row
 * read still releases it.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/**
 * A read of stored chat data, by kind: 23 the ignored user ids, 24 the stored menu items,
 * 25 the stored addons, 26 the stored rooms. The result is a list.
 */
public final class SimpleQuery implements DbQuery {
    public final int kind;

    public SimpleQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run(SQLiteDatabase db) {
        DbQuery.ensureTables(db);
        ArrayList result = new ArrayList();
        switch (kind) {
            case 23: {
                Cursor c = db.query("ignores", new String[]{"user_id"}, null, null, null, null, null);
                try {
                    while (c.moveToNext()) {
                        result.add(c.getString(0));
                    }
                } finally {
                    c.close();
                }
                break;
            }
            case 24:
            case 25: {
                // Kind 24 reads the menu_items rows stored with kind "2" and kind 25 those with
                // "1"; both are sorted by priority, highest first, so equal priorities come in no
                // set order.
                String menuKind = kind == 24 ? "2" : "1";
                Cursor c = db.query("menu_items", new String[]{"parent_id", "item_id", "icon_id", "type", "action", "priority", "text"},
                        "kind = ?", new String[]{menuKind}, null, null, "priority DESC");
                try {
                    while (c.moveToNext()) {
                        // Columns are read by position, so these indexes must match the projection
                        // order above: parent, item, icon, type, action, priority, text.
                        result.add(new MenuAddonItem(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3), c.getString(4), c.getInt(5), c.getString(6)));
                    }
                } finally {
                    c.close();
                }
                break;
            }
            case 26: {
                // Rooms come back sorted by room_id ascending, and each gets its name set after
                // construction.
                Cursor c = db.query("rooms", new String[]{"room_id", "name"}, null, null, null, null, "room_id");
                try {
                    while (c.moveToNext()) {
                        ChatRoom room = new ChatRoom(c.getInt(0));
                        room.name = c.getString(1);
                        result.add(room);
                    }
                } finally {
                    c.close();
                }
                break;
            }
            default:
                // Any other kind throws instead of returning a list, but only after ensureTables
                // has already run.
                throw new IllegalArgumentException("Unknown query " + kind);
        }
        return result;
    }
}
