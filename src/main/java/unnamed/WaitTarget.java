package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A unit of work for a {@link RequestChain}: with a {@link DbConnection} as source it runs the task
 * against the database. Built from a context alone (kind 2) it holds that context and its default
 * preferences, where the downloaded web script and stylesheet are remembered. Kind 10, run on the
 * main thread for a page's wait command: the tab takes no new request until a page answers, at
 * most {@link #WAIT_MILLIS}; then the callback task runs.
 */
public final class WaitTarget implements SingleObserver {
    public static final long WAIT_MILLIS = 10000;

    public final Object source;
    public final Object task;
    public final int kind;
    public final boolean flag;
    /** Kind 2: the application context and its default preferences. */
    public Object context;
    public Object prefs;

    public WaitTarget(Object source, Object task, int kind, boolean flag) {
        this.source = source;
        this.task = task;
        this.kind = kind;
        this.flag = flag;
    }

    public WaitTarget(Context context, int kind) {
        this(context, null, kind, false);
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The script remembered in the preferences (version and md5 of web.js), not yet ready. */
    public AssetVersion storedJs() {
        SharedPreferences preferences = (SharedPreferences) this.prefs;
        return new AssetVersion(preferences.getInt("js_version", 0), preferences.getString("js_md5", ""));
    }

    /** The stylesheet remembered in the preferences (version and md5 of web.css), not yet ready. */
    public AssetVersion storedCss() {
        SharedPreferences preferences = (SharedPreferences) this.prefs;
        return new AssetVersion(preferences.getInt("css_version", 0), preferences.getString("css_md5", ""));
    }

    /** The bundled script: version 0, not yet ready. */
    public AssetVersion loadDefaultJs() {
        return new AssetVersion(0, "");
    }

    /** The bundled stylesheet: version 0, not yet ready. */
    public AssetVersion loadDefaultCss() {
        return new AssetVersion(0, "");
    }

    @Override
    public void onSuccess(Object value) {
        BrowserTab tab = (BrowserTab) this.source;
        Function1 callback = (Function1) this.task;
        tab.loading = true;
        tab.backTimer.schedule(WAIT_MILLIS, () -> callback.invoke(Unit.INSTANCE));
    }

    @Override
    public void onError(Throwable error) {
        error.getClass();
    }

    /** Runs the task and gives its result. */
    public Object call() {
        return ((DbConnection) this.source).execute(this.task);
    }
}
