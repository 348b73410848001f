/*
 * Deletes by user_id, turning the int into its decimal string to match the TEXT column, and
 * returns the count of rows removed, 0 or 1 since user_id is the primary key.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Removes the stored account of a user who logged out or whose login was refused. */
public final class DeleteAccountQuery implements DbQuery {
    public final int userId;

    public DeleteAccountQuery(int userId) {
        this.userId = userId;
    }

    @Override
    public Object run(SQLiteDatabase db) {
        return db.delete("accounts", "user_id = ?", new String[]{String.valueOf(userId)});
    }
}
