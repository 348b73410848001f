/*
 * One database step that saves a placed object's id, kind, position and label for a room.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Stores an object placed in a room; the result is the object, handed back to the controller. */
public final class ActivityHolder implements DbQuery {
    public final int roomId;
    public final GameObject object;

    public ActivityHolder(int roomId, GameObject object) {
        this.roomId = roomId;
        this.object = object;
    }

    @Override
    public Object run(SQLiteDatabase db) {
        // Creating the tables first lets the insert work on a fresh database.
        DbQuery.ensureTables(db);
        ContentValues values = new ContentValues();
        values.put("object_id", object.id);
        values.put("room_id", roomId);
        values.put("kind", object.kind);
        values.put("x", object.x);
        values.put("y", object.y);
        values.put("label", object.label);
        // On a conflict with an existing row, that row is replaced instead of the insert failing.
        // The returned row id is not used.
        db.insertWithOnConflict("room_objects", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return object;
    }
}
