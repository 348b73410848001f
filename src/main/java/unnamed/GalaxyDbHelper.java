/*
 * An SQLiteOpenHelper whose onCreate and onUpgrade leave the database untouched. The constructor
 * passes name, factory and version straight to the base class, which opens nothing until a
 * database is asked for. A database opened through it would get no tables, and a version change
 * would alter nothing.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The planet screen's helper for its "GALAXY" database (version 7). The screen only makes it on
 * create and opens no database through it, so it creates and upgrades no tables.
 */
public final class GalaxyDbHelper extends SQLiteOpenHelper {
    public GalaxyDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
