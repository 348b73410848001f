/*
 * One class serves three roles, chosen by the constructor. The no-argument constructor gives a
 * RequestContext whose getters read screen, version and theme values from appContext, renderer and
 * its own fields. The (Context, kind) constructor opens galaxy.db; execute routes a task by its
 * runtime type to a DbQuery, a DbOperation, or the account listing, lookup and saving methods,
 * which all share the one SQLiteOpenHelper. The (tab, name, value) constructor makes a
 * SingleObserver whose success stores the header in the tab's customHeaders.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's account database (registration writes it, the login screen lists it), and, built
 * without arguments, the request context that the application fills with its shared objects.
 * Built from a browser tab, a name and a value, it is a page's command run on the main thread:
 * the tab sends the header with that name and value on its next requests.
 */
public final class DbConnection implements RequestContext, SingleObserver {
    public AppContext appContext;
    public WaitTarget waitTarget;
    public PlanetRenderer renderer;

    /**
     * 0 for the no-argument and header constructors; otherwise whatever the database constructor
     * was given.
     */
    public final int kind;
    /**
     * Set only by the database constructor, so execute and the account methods work only on an
     * object built that way.
     */
    private final SQLiteOpenHelper helper;

    /** The open SQLiteDatabase while a {@link DbOperation} runs through execute. */
    public Object database;

    /** The navigation bar's height in pixels, as the screen measured it. */
    public int navBarHeight;
    /** The version of the browser script now loaded, "" before one is. */
    public String scriptVersion = "";
    /** The browser style now loaded, "" before one is. */
    public String style = "";

    /** Weak references whose objects were collected; DispatchRunnable kind 4 drains it on its own thread. */
    public final java.lang.ref.ReferenceQueue refQueue = new java.lang.ref.ReferenceQueue();

    /** Drops a collected object's reference taken from refQueue. */
    public void removeRef(ReferenceWrapper ref) {
        ref.clear();
    }

    /**
     * Used directly for the request-context role and through this() by the header constructor:
     * kind 0, no helper.
     */
    public DbConnection() {
        this.kind = 0;
        this.helper = null;
    }

    /** The tab, header name and value of a page's header command. */
    public BrowserTab tab;
    public String headerName;
    public String headerValue;

    public DbConnection(BrowserTab tab, String name, String value) {
        // Chains to the no-argument constructor so that the final kind and helper get assigned;
        // the header role never uses the database.
        this();
        this.tab = tab;
        this.headerName = name;
        this.headerValue = value;
    }

    @Override
    public void onSuccess(Object value) {
        // The header is recorded only on success, so an error leaves customHeaders unchanged.
        this.tab.customHeaders.put(this.headerName, this.headerValue);
    }

    @Override
    public void onError(Throwable error) {
        // Only throws, with NullPointerException, when error is null; otherwise the error is
        // dropped.
        error.getClass();
    }

    @Override
    public int getScreenWidth() {
        // appContext must be set before these getters run; they read it at call time, not at
        // construction.
        return appContext.screenWidth;
    }

    @Override
    public int getScreenHeight() {
        return appContext.screenHeight;
    }

    @Override
    public int getScreenDpi() {
        return appContext.screenDpi;
    }

    @Override
    public int getNavBarHeight() {
        // Unlike the screen getters, this reads a field of this object, which is 0 until assigned.
        return navBarHeight;
    }

    @Override
    public String getOrientation() {
        return appContext.orientation;
    }

    @Override
    public String getUserAgent() {
        return appContext.userAgent;
    }

    @Override
    public String getJsVersion() {
        // Returns the same field as getScriptVersion.
        return scriptVersion;
    }

    @Override
    public String getScriptVersion() {
        return scriptVersion;
    }

    @Override
    public String currentStyle() {
        return style;
    }

    @Override
    public String getCurrentChatTheme() {
        // renderer must be set; the theme name and dark mode are read live from it on every call.
        return renderer.themeName;
    }

    @Override
    public boolean isDarkMode() {
        return renderer.isDark();
    }

    public DbConnection(Context context, int kind) {
        this.kind = kind;
        // SQLiteOpenHelper opens lazily: the file is created and onCreate runs on the first
        // getReadableDatabase or getWritableDatabase, not here.
        this.helper = new SQLiteOpenHelper(context.getApplicationContext(), "galaxy.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // user_id is the primary key; saveAccount tries an update first, so an existing id
                // is never inserted a second time.
                db.execSQL("CREATE TABLE accounts (user_id TEXT PRIMARY KEY, name TEXT, password TEXT, picture TEXT)");
            }

            // Called only when the stored version is below the helper's version 1, so with this
            // helper it has nothing to do.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Runs one database task: {@link QueryCallable} lists the accounts, {@link NetRequest} with an
     * {@link AuthData} saves one account, {@link UserListTask} saves its list.
     */
    public Object execute(Object task) {
        // The checks run top to bottom and the first match wins, so a task implementing two of
        // these types takes the earlier branch.
        if (task instanceof DbQuery) {
            // The query gets the writable database even when it only reads, so one open helper
            // serves both.
            return ((DbQuery) task).run(helper.getWritableDatabase());
        }
        if (task instanceof DbOperation) {
            // Stored in the field before seedTips runs because the operation receives only this
            // connection, not the database; the field is not cleared afterwards.
            database = helper.getWritableDatabase();
            return ((DbOperation) task).seedTips(this);
        }
        if (task instanceof QueryCallable) {
            return listAccounts();
        }
        if (task instanceof IdFilter) {
            return findAccount(((IdFilter) task).id);
        }
        if (task instanceof UserListTask) {
            saveAccounts(((UserListTask) task).users);
            return Boolean.TRUE;
        }
        // Only a NetRequest whose target is an AuthData matches; any other NetRequest falls
        // through to the exception.
        if (task instanceof NetRequest && ((NetRequest) task).target instanceof AuthData) {
            saveAccount((AuthData) ((NetRequest) task).target);
            return Boolean.TRUE;
        }
        // Anything unmatched, null included, throws here, since instanceof is false for null.
        throw new IllegalArgumentException("Unknown database task " + task);
    }

    /**
     * Reads all four columns ordered by rowid, so accounts come back in insertion order (an update
     * keeps a row's rowid); an empty table gives an empty list.
     */
    public ArrayList listAccounts() {
        ArrayList accounts = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query("accounts",
                new String[]{"user_id", "name", "password", "picture"}, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 user_id, 1 name, 2 password, 3 picture.
                accounts.add(new AuthData(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        } finally {
            // Closed in finally so that a failing read still releases the cursor.
            cursor.close();
        }
        return accounts;
    }

    /** The stored account with this user id, or null. */
    public AuthData findAccount(String id) {
        Cursor cursor = helper.getReadableDatabase().query("accounts",
                new String[]{"user_id", "name", "password", "picture"}, "user_id = ?", new String[]{id}, null, null, null);
        try {
            // user_id is the primary key, so at most one row matches; moveToFirst is false when
            // none does, giving null.
            return cursor.moveToFirst() ? new AuthData(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Inserts the account or updates the stored one with the same id; a null picture keeps the
     * stored picture.
     */
    public void saveAccount(AuthData data) {
        // With no id there is no key to update or insert by, so the call returns without writing.
        if (data == null || data.id == null) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", data.name);
        values.put("password", data.password);
        // Leaving picture out of the values means the update doesn't touch that column, and on
        // insert it stays NULL.
        if (data.picture != null) {
            values.put("picture", data.picture);
        }
        // Update first, insert only when no row had this id. Example: a stored id "7" with a new
        // name updates 1 row and the insert is skipped; an unknown id updates 0 rows, so user_id
        // is added to the values and a new row is inserted.
        if (db.update("accounts", values, "user_id = ?", new String[]{data.id}) == 0) {
            values.put("user_id", data.id);
            db.insert("accounts", null, values);
        }
    }

    public void saveAccounts(List users) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // SQLiteOpenHelper hands saveAccount the same open database, so its writes join this
        // transaction, and either every account lands or none does.
        db.beginTransaction();
        try {
            for (Object user : users) {
                // Each element must be an AuthData or the cast throws, which rolls back the whole
                // list.
                saveAccount((AuthData) user);
            }
            // Marked successful only after every save; endTransaction then commits, and without
            // the mark it rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
