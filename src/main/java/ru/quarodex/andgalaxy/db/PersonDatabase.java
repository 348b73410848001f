/*
 * SQLite store with one table, persons, keyed by a text id. open() caches the writable database in
 * db, which every query uses. Callers must therefore call open() before any query and close()
 * afterwards, because a query before open() or after close() finds db null.
 */
package ru.quarodex.andgalaxy.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The characters stored on this device (id, two pictures, code), listed by the start screen's pager.
 */
public class PersonDatabase {
    private final SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    public PersonDatabase(Context context) {
        // Built on the application context, so the helper holds no activity. The schema is version
        // 1 and is created on the first open.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "persons.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE persons (id TEXT PRIMARY KEY, img0 TEXT, img1 TEXT, code TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
        db = null;
    }

    public int getPersonCount() {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM persons", null);
        try {
            // COUNT(*) always yields exactly one row, so the 0 fallback covers only an empty
            // cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** Adds the character, or replaces the stored one with the same id. */
    public void addPerson(String id, String img0, String img1, String code) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("img0", img0);
        values.put("img1", img1);
        values.put("code", code);
        // CONFLICT_REPLACE deletes the row with the same id and inserts a new one. A replaced
        // character therefore gets a new rowid and moves to the end of getPersons.
        db.insertWithOnConflict("persons", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored code of the character with this id, or null. */
    public String getCode(String id) {
        Cursor cursor = db.query("persons", new String[]{"code"}, "id = ?", new String[]{id}, null, null, null);
        try {
            // An unknown id gives an empty cursor and so returns null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Columns: id, img0, img1, in the order they were stored. */
    public Cursor getPersons() {
        // The caller owns the returned cursor and must close it. Ordering by rowid gives insertion
        // order, counting a replacement as a new insertion.
        return db.query("persons", new String[]{"id", "img0", "img1"}, null, null, null, null, "rowid");
    }
}
