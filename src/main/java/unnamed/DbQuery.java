/*
 * A single run method that takes an open database, plus a static helper that creates the chat
 * tables.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * A database task of the chat controller, run by {@link DbConnection#execute}. The tables of the
 * chat data are made on first use (CREATE TABLE IF NOT EXISTS).
 */
public interface DbQuery {
    /**
     * Receives the writable database from DbConnection.execute and returns whatever the task
     * produces.
     */
    Object run(SQLiteDatabase db);

    /**
     * Can run on every use: IF NOT EXISTS makes each statement a no-op once its table exists, and
     * existing tables are never altered.
     */
    static void ensureTables(SQLiteDatabase db) {
        // Keyed by kind and item_id together, so the same item_id can appear once per kind.
        db.execSQL("CREATE TABLE IF NOT EXISTS menu_items (kind INTEGER, parent_id INTEGER, item_id INTEGER, icon_id INTEGER, type INTEGER, action TEXT, priority INTEGER, text TEXT, PRIMARY KEY (kind, item_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS tips (position INTEGER PRIMARY KEY, text TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS ignores (user_id TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE IF NOT EXISTS rooms (room_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_objects (object_id INTEGER PRIMARY KEY, room_id INTEGER, kind INTEGER, x REAL, y REAL, label TEXT)");
    }
}
