/*
 * Callers send a list's first batch with firstBatch true and later batches with false. After [a,
 * b] and then [c], the table holds a, b and c only.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Stores a batch of ignored user ids; the first batch of a list replaces the stored one. */
public final class SaveIgnoresQuery implements DbQuery {
    public final String[] userIds;
    public final boolean firstBatch;

    public SaveIgnoresQuery(String[] userIds, boolean firstBatch) {
        this.userIds = userIds;
        this.firstBatch = firstBatch;
    }

    @Override
    public Object run(SQLiteDatabase db) {
        DbQuery.ensureTables(db);
        // The delete and the inserts share one transaction, so a failure rolls back to the
        // previous table.
        db.beginTransaction();
        try {
            if (firstBatch) {
                db.delete("ignores", null, null);
            }
            for (String userId : userIds) {
                // Empty ids are skipped rather than stored.
                if (userId.length() == 0) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("user_id", userId);
                // CONFLICT_IGNORE skips an insert that clashes on a constraint without aborting
                // the batch.
                db.insertWithOnConflict("ignores", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return Boolean.TRUE;
    }
}
