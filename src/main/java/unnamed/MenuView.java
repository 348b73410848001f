/*
 * Holds one delegate object and reads it as whatever type a method expects, so the constructor an
 * instance is built with fixes its role: push-notification parameters in a Bundle, a blocking
 * queue over a Vector, RecyclerView layout measurements, package lookups, metrics-event deletion,
 * chat-room persistence, viewer-panel control or framework callbacks. The notification getters all
 * route through getParam, which also accepts the "gcm.notification." form of a key, and the typed
 * getters turn empty or malformed values into null. A method whose cast does not match the stored
 * delegate throws ClassCastException.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.widget.NestedScrollView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import ru.quarodex.andgalaxy.views.planetview.PlanetView;
import ru.rustore.sdk.metrics.MetricsException;
import ru.rustore.sdk.pay.model.PackageName;

public final class MenuView implements javax.inject.Provider, ModelLoaderFactory, MenuBuilder.Callback {
    /**
     * Set by a constructor, and its runtime type decides which methods work: for example a Bundle
     * for the parameter getters, a Vector for enqueue and dequeue, or a RecyclerView.LayoutManager
     * for c, u, v, f and r.
     */
    public Object delegate;
    /** For an instance made with no delegate: the planet fragment's weather effects by key (a SparseArray). */
    public Object effects;
    public MenuView() {
    }

    /**
     * Parses the vibrate timings array into longs and rejects fewer than two entries, so [200]
     * gives null with a warning while [0,200,100] gives {0, 200, 100}. Entries that are not
     * numbers become 0 through optLong instead of failing.
     */
    public long[] getVibratePattern() {
        JSONArray jsonArrayParam = getJsonArrayParam("gcm.n.vibrate_timings");
        if (jsonArrayParam == null) {
            return null;
        }
        try {
            if (jsonArrayParam.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArrayParam.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                timings[i] = jsonArrayParam.optLong(i);
            }
            return timings;
        } catch (JSONException | NumberFormatException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArrayParam + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    // Blocks until an element is queued; returns null when interrupted while waiting.
    public Object dequeue() {
        // Consumer side of a queue shared with enqueue; both lock the Vector itself, which is also
        // the monitor for wait and notify.
        Vector vector = (Vector) this.delegate;
        synchronized (vector) {
            // A while loop rather than an if, because a thread can wake up and find the Vector
            // still empty.
            while (vector.size() == 0) {
                try {
                    vector.wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
            try {
                Object element = vector.firstElement();
                vector.removeElementAt(0);
                return element;
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new InternalError("Race hazard in Queue object.");
            }
        }
    }

    public void enqueue(String str) {
        Vector vector = (Vector) this.delegate;
        synchronized (vector) {
            vector.addElement(str);
            // notify wakes one waiting dequeue, matching the single element just added.
            vector.notify();
        }
    }

    /**
     * Bottom limit of the content area, the height minus the bottom padding, e.g. 1000 - 40 = 960.
     */
    public final int c() {
        return ((RecyclerView.LayoutManager) this.delegate).getHeight() - ((RecyclerView.LayoutManager) this.delegate).getPaddingBottom();
    }

    /**
     * Only the exact string "1" counts, under either the short key or its "gcm.notification.e"
     * spelling.
     */
    public static boolean isNotificationFlagSet(Bundle extras) {
        return "1".equals(extras.getString("gcm.n.e")) || "1".equals(extras.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Removes the six-character prefix for log messages, e.g. "gcm.n.title" becomes "title"; other
     * keys pass unchanged.
     */
    public static String stripNotificationPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    public final Bundle getFilteredData() {
        // Works on a copy while iterating the original's keys, so removals do not disturb the
        // loop. Only keys starting with "google.c.a." and the "from" key survive.
        Bundle bundle = new Bundle((Bundle) this.delegate);
        for (String str : ((Bundle) this.delegate).keySet()) {
            if ((!str.startsWith("google.c.a.")) && (!str.equals("from"))) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    // Falls back to the "gcm.notification." spelling of a "gcm.n." key.
    public String getParam(String str) {
        Bundle bundle = (Bundle) this.delegate;
        // Example: if "gcm.n.title" is absent but "gcm.notification.title" is present, the latter
        // is read. If neither exists, the original key is read and getString yields null.
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String replace = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(replace)) {
                str = replace;
            }
        }
        return bundle.getString(str);
    }

    public Integer getIntParam(String str) {
        String param = getParam(str);
        // Null, empty and unparseable values all yield null, and only the parse failure logs.
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return Integer.parseInt(param);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + param + ") into an int");
            return null;
        }
    }

    /**
     * Shared by the vibrate, light and localization-argument getters, which all treat a null
     * result as "not set".
     */
    public JSONArray getJsonArrayParam(String str) {
        String param = getParam(str);
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return new JSONArray(param);
        } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + param + ", falling back to default");
            return null;
        }
    }

    public int[] getLightSettings() {
        JSONArray jsonArrayParam = getJsonArrayParam("gcm.n.light_settings");
        if (jsonArrayParam == null) {
            return null;
        }
        // Expects exactly [color string, int, int], e.g. ["#FF0000", 100, 200] gives {the parsed
        // color, 100, 200}.
        int[] settings = new int[3];
        try {
            if (jsonArrayParam.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // Color.parseColor throws IllegalArgumentException for an unrecognised string, and the
            // first catch logs that with its message, the same way it logs the rejected-value case
            // below.
            int parseColor = Color.parseColor(jsonArrayParam.optString(0));
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            settings[0] = parseColor;
            settings[1] = jsonArrayParam.optInt(1);
            settings[2] = jsonArrayParam.optInt(2);
            return settings;
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". Skipping setting LightSettings");
            return null;
        }
    }

    /**
     * Reads the key with "_loc_args" appended, e.g. "gcm.n.body_loc_args", and returns every
     * element as a string for use as format arguments.
     */
    public Object[] getLocalizationArgs(String str) {
        JSONArray jsonArrayParam = getJsonArrayParam(str.concat("_loc_args"));
        if (jsonArrayParam == null) {
            return null;
        }
        int length = jsonArrayParam.length();
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = jsonArrayParam.optString(i);
        }
        return args;
    }

    public String getLocalizationKey(String str) {
        return getParam(str.concat("_loc_key"));
    }

    /**
     * str is the package searched for the string resource, and str2 is the parameter key. A
     * literal value wins; otherwise the "_loc_key" resource name is resolved in that package and
     * formatted with the "_loc_args" array when one is present.
     */
    public String getLocalizedParam(Resources resources, String str, String str2) {
        String param = getParam(str2);
        if (!TextUtils.isEmpty(param)) {
            return param;
        }
        String localizationKey = getLocalizationKey(str2);
        if (TextUtils.isEmpty(localizationKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(localizationKey, "string", str);
        // getIdentifier returns 0 when no such resource exists.
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        Object[] localizationArgs = getLocalizationArgs(str2);
        if (localizationArgs == null) {
            return resources.getString(identifier);
        }
        try {
            // A format string that needs more arguments than the array supplies throws
            // MissingFormatArgumentException, which is logged and turned into null.
            return resources.getString(identifier, localizationArgs);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * Same rules as getIntParam, null for empty and null on a parse failure, but the value is a
     * long.
     */
    public Long getEventTime() {
        String param = getParam("gcm.n.event_time");
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return Long.parseLong(param);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + param + ") into a long");
            return null;
        }
    }

    /**
     * "1", or "true" in any letter case, gives true; a missing key reads as null, which
     * parseBoolean treats as false.
     */
    public boolean getBoolParam(String str) {
        String param = getParam(str);
        return "1".equals(param) || Boolean.parseBoolean(param);
    }

    /**
     * Removes the listener from every group registered for the type and signals each group's
     * change, even for groups that did not hold it.
     */
    public void removeListener(PlanetEventType type, PlanetEventListener listener) {
        ArrayList groups = (ArrayList) ((PlanetView) this.delegate).listenerGroups.get(type);
        for (int i = 0; i < groups.size(); i++) {
            ListenerGroup group = (ListenerGroup) groups.get(i);
            group.listeners.remove(listener);
            group.listenersChanged();
        }
    }

    public String a(DisplayItem item) {
        return ((ViewerPanel) this.delegate).formatter.format(item);
    }

    public void b(Disposable handle) {
    }

    // Reports whether the package is installed; any lookup failure counts as not installed.
    public Boolean checkPackageInstalled(PackageName name) {
        // Holds either the Boolean answer or the caught Throwable, and a Throwable is mapped to
        // FALSE below.
        Object result;
        int sdkInt = Build.VERSION.SDK_INT;
        PackageManager packageManager = (PackageManager) this.delegate;
        try {
            // On API 33 and later the flags are passed as PackageInfoFlags; earlier versions pass 0.
            PackageInfo info = sdkInt >= 33 ? packageManager.getPackageInfo(name.getValue(), PackageManager.PackageInfoFlags.of(0))
                    : packageManager.getPackageInfo(name.getValue(), 0);
            result = Boolean.valueOf(info != null);
        } catch (Throwable e) {
            result = e;
        }
        Boolean notInstalled = Boolean.FALSE;
        return (Boolean) (result instanceof Throwable ? notInstalled : result);
    }

    public void g() {
        // Starts the panel fully transparent but visible, so the animation at the end fades it in.
        ViewerPanel panel = (ViewerPanel)this.delegate;
        panel.panelView.setAlpha(0);
        panel.panelView.setVisibility(View.VISIBLE);
        // The previous and next arrows are only ever shown here, never hidden, and only when a
        // navigator exists and reports a marked neighbour in that direction.
        if (panel.navigator!=null&&panel.navigator.hasPreviousMarked(true))
            panel.previousView.setVisibility(View.VISIBLE);
        if (panel.navigator!=null&&panel.navigator.hasNextMarked(true))
            panel.nextView.setVisibility(View.VISIBLE);
        panel.controlsView.setVisibility(View.VISIBLE);
        // Fades to full opacity over 300 ms. The listener is set to null so that one left by an
        // earlier animation on this view does not fire.
        panel.panelView.animate().alpha(1).setDuration(300).setListener(null);
    }

    @Override
    public Object get() {
        // The delegate must be a Provider of Context; the database name and schema version are
        // fixed.
        Context context = (Context) ((javax.inject.Provider) this.delegate).get();
        // 5 is SchemaManager.SCHEMA_VERSION, which the library keeps package-private.
        return SchemaManager_Factory.newInstance(context, "com.google.android.datatransport.events", 5);
    }

    @Override
    public void teardown() {
    }

    public void onError(Throwable th) {
    }

    public void i(int i) {
    }

    /**
     * Any panel event triggers a full refresh of the panel.
     */
    public void k(PanelEvent event) {
        ((ViewerPanel)this.delegate).refresh();
    }

    public void h(String str) {
    }

    // Deletes the given events from the metrics table in one transaction.
    public void deleteEvents(List list) {
        try {
            MetricsEventStore storage = (MetricsEventStore) this.delegate;
            // Each entry pairs an event's uuid with its encoded event as UTF-8 bytes, and these
            // entries feed the IN list below.
            ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (MetricsEventEntity event : (List<MetricsEventEntity>) list) {
                entries.add(new Pair(event.uuid, MetricsEventEncoder.encode(event.event).getBytes(Charsets.UTF_8)));
            }
            Lazy database = (Lazy) storage.database;
            // Builds one DELETE whose IN list joins every entry with ", " as rendered by
            // QUOTED_UUID. A limit of -1 means no truncation, so the "..." marker never appears.
            String sql = StringsKt.trimIndent("\n            DELETE FROM metrics_event_table\n            WHERE _id IN (\n                SELECT _id FROM metrics_event_table\n                WHERE uuid IN ("
                    + CollectionsKt.joinToString(entries, ", ", "", "", -1, "...", MetricsEventEntity.QUOTED_UUID) + ")\n            )\n        ");
            // Non-exclusive transaction: endTransaction in the finally block commits only if
            // setTransactionSuccessful ran. Any failure skips that call, rolls the delete back and
            // is rethrown as MetricsDbError.
            try {
                ((SQLiteDatabase) database.getValue()).beginTransactionNonExclusive();
                ((SQLiteDatabase) database.getValue()).execSQL(sql);
                ((SQLiteDatabase) database.getValue()).setTransactionSuccessful();
            } catch (Throwable e) {
                throw new MetricsException.MetricsDbError("Interaction with database failed", e);
            } finally {
                ((SQLiteDatabase) database.getValue()).endTransaction();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Returns false, so the selection is not consumed here.
        return false;
    }

    public CornerSize wrapWithLimit(CornerSize a) {
        // Relative sizes are returned unchanged. Any other size is wrapped with the negated stroke
        // inset, read from the delegate's getStrokeInsetLength through LibraryAccess, so the
        // corner is reduced by that inset.
        if (a instanceof RelativeCornerSize) {
            return a;
        }
        return new AdjustedCornerSize(-(Float) LibraryAccess.call(this.delegate, "getStrokeInsetLength", new Class<?>[0]), a);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // If the overflow menu is showing, the callback is told the panel closed. Otherwise it is
        // told the menu opened, but only when onPreparePanel accepts it.
        MenuDelegate actionBar = (MenuDelegate) this.delegate;
        boolean overflowShowing = actionBar.toolbar.isOverflowMenuShowing();
        Window.Callback callback = actionBar.windowCallback;
        if (overflowShowing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    public void p(boolean z) {
    }

    public Object q(SQLiteDatabase database) {
        // Serializes the chat room definition into one JSON document and stores it, with the id as
        // _Id, in OBJ_DEFS; replace inserts the row or overwrites it on a key conflict.
        ChatRoom definition = (ChatRoom) this.delegate;
        ContentValues values = new ContentValues();
        values.put("_Id", Integer.valueOf(definition.id));
        JSONObject object = null;
        try {
            object = new JSONObject();
            String version = definition.version;
            HashMap statuses = definition.statuses;
            ArrayList views = definition.views;
            SparseArray statusUserMenus = definition.statusUserMenues;
            SparseArray userMenus = definition.menuesUser;
            SparseArray objectMenus = definition.menuesObject;
            object.put("version", version);
            object.put("lngg", definition.language);
            // "type" is written from the id, the same value used for _Id.
            object.put("type", definition.id);
            object.put("name", definition.name);
            JSONArray viewsArray = new JSONArray();
            for (int i = 0; i < views.size(); i++) {
                viewsArray.put(NullSentinels.objectStateToJson((PlanetItem) views.get(i)));
            }
            object.put("views", viewsArray);
            // Each SparseArray becomes an array of {key, value} objects, e.g. key 5 becomes
            // {"key":5,"value":{...}}. For the status menus, the value is an array of integer ids.
            JSONArray objectMenusArray = new JSONArray();
            for (int i = 0; i < objectMenus.size(); i++) {
                JSONObject entry = new JSONObject();
                entry.put("key", objectMenus.keyAt(i));
                entry.put("value", NullSentinels.menuItemToJson((MenuAddonItem) objectMenus.valueAt(i)));
                objectMenusArray.put(entry);
            }
            object.put("menuesObject", objectMenusArray);
            JSONArray userMenusArray = new JSONArray();
            for (int i = 0; i < userMenus.size(); i++) {
                JSONObject entry = new JSONObject();
                entry.put("key", userMenus.keyAt(i));
                entry.put("value", NullSentinels.menuItemToJson((MenuAddonItem) userMenus.valueAt(i)));
                userMenusArray.put(entry);
            }
            object.put("menuesUser", userMenusArray);
            JSONArray statusUserMenusArray = new JSONArray();
            for (int i = 0; i < statusUserMenus.size(); i++) {
                JSONObject entry = new JSONObject();
                entry.put("key", statusUserMenus.keyAt(i));
                JSONArray ids = new JSONArray();
                ArrayList list = (ArrayList) statusUserMenus.valueAt(i);
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object id = list.get(index);
                    index++;
                    ids.put((Integer) id);
                }
                entry.put("value", ids);
                statusUserMenusArray.put(entry);
            }
            object.put("statusUserMenues", statusUserMenusArray);
            JSONArray statusesArray = new JSONArray();
            for (String key : (Set<String>) statuses.keySet()) {
                JSONObject entry = new JSONObject();
                entry.put("key", key);
                entry.put("value", NullSentinels.statusToJson((ObjectSet) statuses.get(key)));
                statusesArray.put(entry);
            }
            object.put("statuses", statusesArray);
        } catch (JSONException e) {
            // A JSON failure only prints the trace, and the partly filled object is still stored
            // below, since it was created before any put.
            e.printStackTrace();
        }
        values.put("_obj_def", object.toString());
        database.replace("OBJ_DEFS", null, values);
        return Boolean.TRUE;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        // Builds a loader over the delegate Resources, backed by the unit loader.
        return new ResourceLoader((Resources) this.delegate, UnitModelLoader.getInstance());
    }

    /**
     * Top limit of the content area, the counterpart of c.
     */
    public int u() {
        return ((RecyclerView.LayoutManager) this.delegate).getPaddingTop();
    }

    public int v(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        // Bottom edge including the bottom decoration and margin, e.g. bottom 500 + decoration 8 +
        // margin 12 = 520.
        return view.getBottom() + ((RecyclerView.LayoutManager) this.delegate).getBottomDecorationHeight(view) + layoutParams.bottomMargin;
    }

    public int f(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        // Top edge including the decoration and margin, e.g. top 100 - decoration 8 - margin 12 =
        // 80.
        return view.getTop() - ((RecyclerView.LayoutManager) this.delegate).getTopDecorationHeight(view) - layoutParams.topMargin;
    }

    public View r(int index) {
        return ((RecyclerView.LayoutManager) this.delegate).getChildAt(index);
    }

    public void onSuccess(Object obj) {
        ChatController session = (ChatController) obj;
        SvGalaxy svGalaxy = (SvGalaxy) this.delegate;
        try {
            // Copies the service's weatherEnabled flag into the session and its dataModel before
            // any connecting.
            boolean weatherEnabled = session.notificationsEnabled = svGalaxy.weatherEnabled;
            UserRegistry info = session.dataModel;
            if (info != null) {
                info.weatherEnabled = weatherEnabled;
            }
            // When the given session is already connected, the service's stored session is
            // disconnected and cleared and a new one is obtained from getSession. The old session
            // then sends the new-connection event, and the new session is the one connected below.
            if (session.isConnectionActive()) {
                ChatController chatController = svGalaxy.session;
                if (chatController != null) {
                    chatController.disconnect();
                    svGalaxy.session = null;
                }
                ChatController newSession = svGalaxy.getSession();
                session.sendEvent("ru.quarodex.andgalaxy.new_connection");
                session = newSession;
            }
            session.connectWithRetries();
        } catch (Exception e) {
            // Any Exception during this sequence hands recovery to scheduleReconnect with 10000.
            svGalaxy.scheduleReconnect(10000);
        }
    }

    public MenuView(Object avidManagerProvider) {
        this.delegate = avidManagerProvider;
    }

    public MenuView(int i) {
        // 13 gives a LinkedHashSet, 24 a cached thread pool, and any other value an empty
        // access-ordered LinkedHashMap, in which get moves an entry to the end.
        switch (i) {
            case 13:
                this.delegate = new LinkedHashSet();
                break;
            case 24:
                AtomicInteger counter = new AtomicInteger(0);
                // Threads are named pool-thread-1, pool-thread-2 and so on, from a counter shared
                // by this pool.
                ExecutorService service = Executors.newCachedThreadPool(runnable -> new Thread(runnable, "pool-thread-" + counter.incrementAndGet()));
                this.delegate = service;
                break;

            default:
                this.delegate = new LinkedHashMap(0, 0.75f, true);
                break;
        }
    }

    public MenuView(NestedScrollView view) {
        // API 35 and later use the platform's scroll feedback provider; earlier versions have none.
        if (Build.VERSION.SDK_INT >= 35) {
            this.delegate = android.view.ScrollFeedbackProvider.createProvider(view);
        } else {
            this.delegate = null;
        }
    }

    public MenuView(Context context, int i) {
        // 28 keeps the PackageManager that checkPackageInstalled reads; any other value keeps the
        // "metrics_sdk_sp" SharedPreferences.
        switch (i) {
            case 28:
                this.delegate = context.getPackageManager();
                break;
            default:
                this.delegate = context.getSharedPreferences("metrics_sdk_sp", 0);
                break;
        }
    }

    public MenuView(Bundle bundle) {
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        // Keeps its own Bundle, so later changes to the caller's mappings do not reach the
        // parameter getters.
        this.delegate = new Bundle(bundle);
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves the caller without a
     * throws clause. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
