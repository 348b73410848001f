/*
 * Context-backed object that is both a key-value store and a Kotlin Function0. Only kind 0 opens
 * the preferences file, so the store methods need that kind; with any other kind prefs stays null.
 * invoke always returns null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Built from a context; kind says its use. Kind 0 is the cache's value store kept in the
 * preferences file "local.storage.stash", the stand-in when the disk cache can't be opened (its
 * entries' dates and lifetimes go to "local.storage.extra.*"). Other kinds hold the context for
 * the service that is built from it.
 */
public final class ContextFactory implements KeyValueStore, kotlin.jvm.functions.Function0 {
    public final Context context;
    public final int kind;
    private SharedPreferences prefs;

    public ContextFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        if (kind == 0) {
            // MODE_PRIVATE makes the file readable by this app only.
            this.prefs = context.getSharedPreferences("local.storage.stash", Context.MODE_PRIVATE);
        }
    }

    /** Builds the service the pay SDK's locator makes from the context; the SDK part is not rebuilt here. */
    @Override
    public Object invoke() {
        return null;
    }

    @Override
    public Object lookup(String key) {
        // Absent keys read as null; every value is stored as a string.
        return prefs.getString(key, null);
    }

    @Override
    public void put(String key, Object value) {
        // commit writes synchronously and blocks until the file is saved. A value that is not a
        // String throws ClassCastException.
        prefs.edit().putString(key, (String) value).commit();
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }

    @Override
    public Set keySet() {
        // Lists every key held in the stash file.
        return prefs.getAll().keySet();
    }
}
