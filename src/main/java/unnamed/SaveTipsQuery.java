/*
 * Each run clears the tips table and writes the given array in order, so the stored list is always
 * the latest one sent.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Replaces the stored tips with the list the server sent ("887" lines ended by "888"). */
public final class SaveTipsQuery implements DbQuery {
    public final int kind;
    public final String[] tips;

    public SaveTipsQuery(int kind, String[] tips) {
        this.kind = kind;
        this.tips = tips;
    }

    @Override
    public Object run(SQLiteDatabase db) {
        DbQuery.ensureTables(db);
        db.beginTransaction();
        try {
            // Clearing inside the transaction means a failed insert rolls back to the old tips.
            db.delete("tips", null, null);
            for (int i = 0; i < tips.length; i++) {
                ContentValues values = new ContentValues();
                // position keeps array order: tips {a, b} become rows 0:a and 1:b, and an empty
                // array leaves the table empty.
                values.put("position", i);
                values.put("text", tips[i]);
                db.insert("tips", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return Boolean.TRUE;
    }
}
