/*
 * Database step that writes one server menu entry into the shared menu_items table. The kind
 * column lets addons and menu items share the table.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/**
 * Stores one menu entry the server sent (kind 1: an addon from "870", kind 2: a menu item from
 * "858"). The first entry of a new list ({@code complete} still set from the last one) clears
 * the stored list of that kind.
 */
public final class AddonItemSaver implements DbQuery {
    public final MenuAddonItem item;
    public final boolean complete;
    public final int kind;

    public AddonItemSaver(MenuAddonItem item, boolean complete, int kind) {
        this.item = item;
        this.complete = complete;
        this.kind = kind;
    }

    @Override
    public Object run(SQLiteDatabase db) {
        // Tables are created before the delete, so a first save on a fresh database doesn't fail.
        DbQuery.ensureTables(db);
        // Only rows of this kind are wiped: starting a new addon list leaves stored menu items
        // untouched, and the reverse.
        if (complete) {
            db.delete("menu_items", "kind = ?", new String[]{String.valueOf(kind)});
        }
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("parent_id", item.parentId);
        values.put("item_id", item.id);
        values.put("icon_id", item.iconId);
        values.put("type", item.type);
        values.put("action", item.action);
        values.put("priority", item.priority);
        values.put("text", item.text);
        // CONFLICT_REPLACE lets a repeated entry overwrite its old row instead of aborting the
        // save.
        db.insertWithOnConflict("menu_items", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return Boolean.TRUE;
    }
}
