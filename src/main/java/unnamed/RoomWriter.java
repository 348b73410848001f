/*
 * Writes the room's id and name as one rooms row and returns the same room.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Stores a room (floor) of the planet the server described. */
public final class RoomWriter implements DbQuery {
    public final ChatRoom room;

    public RoomWriter(ChatRoom room) {
        this.room = room;
    }

    @Override
    public Object run(SQLiteDatabase db) {
        // Creating the tables first lets this run on a fresh database.
        DbQuery.ensureTables(db);
        ContentValues values = new ContentValues();
        values.put("room_id", room.id);
        values.put("name", room.name);
        // CONFLICT_REPLACE removes any row that clashes on a constraint before inserting, instead
        // of failing the insert.
        db.insertWithOnConflict("rooms", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return room;
    }
}
