/*
 * Acts as a different service depending on which constructor built it. It can be a
 * type-to-component map, a theme catalogue parsed from a raw JSON resource, a lazily fetched
 * server schema, a web-asset bundle with its own HTTP client, or a referrer reporter. The theme
 * constructor fills themes once, and findTheme and getThemes read that list. config() caches the
 * fetched ServerConfig in the volatile target under the instance lock. Fields that the chosen
 * constructor does not use stay null or zero.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.R;

// Components registered by their type; getDefault() is the process-wide registry.
public class ComponentRegistry {
    /**
     * Created eagerly when the class loads, so getDefault never returns null.
     */
    private static final ComponentRegistry DEFAULT = new ComponentRegistry();
    /**
     * Keyed by Class objects; a lookup matches the exact class only, so a subclass key does not
     * answer a superclass lookup.
     */
    public final Map components = new HashMap<>();
    /** The service schema (a ServerConfig) once it has been fetched. */
    public volatile Object target;

    /** What the registry was built over: a service factory, a parent registry, or the theme preferences. */
    public Object source;
    /** The built config, the request builder or the app context the registry hands out. */
    public Object holder;
    /**
     * Set by the int constructors and the schema constructor; config() decides whether to fetch by
     * the holder's type, not by this kind.
     */
    public int kind;
    /** The registry a Glide loader built over this one sends its requests through. */
    public ComponentRegistry delegate;
    /**
     * These two hold the client description and request scope that the asset constructor hands to
     * its header interceptor.
     */
    public AppInfo appInfo;
    public RequestContext requestContext;
    /** Install-referrer report (kind 1): the device's ANDROID_ID and the decoded referrer. */
    public String id;
    public Object data;
    /** The script engine's state (a ComponentState) while its evaluators run. */
    public Object state;
    // The web asset services: the host list registry, the asset fetcher and the HTTP client.
    public Object registry;
    public Object fetcher;
    public Object client;
    /** The colour themes the user can pick (registry built from a context). */
    public final List<ThemeInfo> themes = new ArrayList<>();

    /**
     * Empty registry, the form DEFAULT uses; only the components map and the theme list are ready.
     */
    public ComponentRegistry() {
    }

    public ComponentRegistry(int kind) {
        this.kind = kind;
    }

    /**
     * The flag is accepted but not stored, so the result equals the kind-only constructor.
     */
    public ComponentRegistry(int kind, boolean flag) {
        this.kind = kind;
    }

    /** The service schema registry (kind 18): the adapter that fetches the schema is its holder; the schema goes to target. */
    public ComponentRegistry(Object source, int kind, Object adapter) {
        this.source = source;
        this.kind = kind;
        this.holder = adapter;
    }

    /** A page data source over source (the screen's signed-in user data) with the client's description and scope. */
    public ComponentRegistry(Object source, AppInfo appInfo, RequestContext requestContext) {
        this.source = source;
        this.appInfo = appInfo;
        this.requestContext = requestContext;
    }

    /**
     * Asset constructor: source also serves as the host list registry. Each instance builds its
     * own OkHttp client and so its own connection pool.
     */
    public ComponentRegistry(Object source, Object holder, AppInfo appInfo, RequestContext requestContext) {
        this.source = source;
        this.registry = source;
        this.holder = holder;
        this.appInfo = appInfo;
        this.requestContext = requestContext;
        // The web asset services: the asset fetcher (holder) and a client sending the app's headers.
        this.fetcher = holder;
        // Every request through this client passes the header interceptor, which gets the same
        // appInfo and requestContext stored above.
        this.client = new okhttp3.OkHttpClient.Builder().addInterceptor(new GalaxyHeaderInterceptor(appInfo, requestContext)).build();
    }

    /** The theme registry: its source is the app's default preferences; the themes come from res/raw/themes.json. */
    public ComponentRegistry(Context context) {
        // The preferences are kept only as source; the theme list is read from the raw resource,
        // not from them.
        this.source = PreferenceManager.getDefaultSharedPreferences(context);
        // try-with-resources closes the Scanner, and with it the raw resource stream, even when
        // parsing throws.
        try (Scanner in = new Scanner(context.getResources().openRawResource(R.raw.themes), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one string. An empty file makes next() throw NoSuchElementException, which
            // this block does not catch.
            JSONArray list = new JSONArray(in.useDelimiter("\\A").next());
            for (int i = 0; i < list.length(); i++) {
                JSONObject theme = list.getJSONObject(i);
                // Each entry needs name, light and dark. A missing key throws JSONException, which
                // aborts the whole load rather than skipping that theme.
                themes.add(new ThemeInfo(theme.getString("name"), palette(theme.getJSONObject("light")),
                        palette(theme.getJSONObject("dark"))));
            }
        } catch (JSONException e) {
            // A malformed file surfaces as an unchecked exception, so no theme registry is built
            // from it.
            throw new IllegalStateException("res/raw/themes.json", e);
        }
    }

    /** A palette's colours by their ColorTheme field names. */
    private static ColorTheme palette(JSONObject colours) throws JSONException {
        // Keys absent from the JSON leave their field at ColorTheme's default.
        ColorTheme palette = new ColorTheme();
        for (Iterator<String> names = colours.keys(); names.hasNext(); ) {
            String name = names.next();
            try {
                // getField finds only public fields. The value is set as a String, so a matching
                // field of another type throws IllegalArgumentException, which is unchecked and
                // not caught below.
                ColorTheme.class.getField(name).set(palette, colours.getString(name));
            } catch (ReflectiveOperationException e) {
                // Unknown or inaccessible field names become a JSONException, which the
                // constructor then turns into IllegalStateException.
                throw new JSONException("no colour " + name);
            }
        }
        return palette;
    }

    /**
     * Sends the install referrer with a result code (the advertising id, or "E_1" without Play
     * services) and its source to the tracking service, together with the ANDROID_ID in id.
     */
    public void sendReport(String referrer, String code, String source) {
        // A null referrer or code is sent as an empty field. source is added as it is, and
        // FormBody's add throws on a null value.
        okhttp3.FormBody body = new okhttp3.FormBody.Builder()
                .add("referrer", referrer == null ? "" : referrer)
                .add("code", code == null ? "" : code)
                .add("source", source)
                .build();
        // id is concatenated into the query as it stands; a null id becomes the text null.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("https://tracking.example/sms_services/tracking/android.php?androidId=" + id)
                .post(body)
                .build();
        // Each report uses a fresh client, and enqueue returns at once; the callbacks run on
        // OkHttp's dispatcher threads.
        new okhttp3.OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                // The body is never read; closing the response releases its connection.
                response.close();
            }
        });
    }

    /** The theme called name, or null when there is none. */
    public ThemeInfo findTheme(String name) {
        // Linear scan in file order, so with duplicate names the first theme wins. A null name
        // matches nothing, because equals(null) is false.
        for (ThemeInfo theme : themes) {
            if (theme.name.equals(name)) {
                return theme;
            }
        }
        return null;
    }

    public List<ThemeInfo> getThemes() {
        // Returns the live list, so changes made by a caller also show up in findTheme.
        return themes;
    }

    /**
     * The service schema this registry fetched (its target). The schema registry (kind 18) fetches it
     * through its adapter from the hosts in res/values api_hosts when it has none, or the one it has
     * belongs to a closed session; a failed fetch keeps what it had.
     */
    public synchronized ServerConfig config() {
        // Reads the volatile target once so the checks below all see one value. The method is
        // synchronized, so concurrent callers wait for a single fetch instead of each starting
        // their own.
        ServerConfig config = (ServerConfig) this.target;
        // Only a registry whose holder is a MultiServiceAdapter fetches; any other registry
        // returns whatever target holds, possibly null.
        if ((config == null || config.closed) && this.holder instanceof MultiServiceAdapter) {
            // Expects source to be a ContextFactory; any other source here throws
            // ClassCastException.
            Context context = ((ContextFactory) this.source).context;
            ServerConfig fetched = ((MultiServiceAdapter) this.holder).fetchConfig(java.util.Arrays.asList(context.getResources().getStringArray(R.array.api_hosts)));
            // When the fetch yields null, the caller can still get null or a closed config back
            // and must check for both.
            if (fetched != null) {
                this.target = fetched;
                config = fetched;
            }
        }
        return config;
    }

    /** The asset manifest of a /v1/browser answer's data: the script's and stylesheet's version and md5. */
    public static AssetManifest parseManifest(JSONObject data) throws JSONException {
        // Example: data {js_version:3, js_md5:"a", css_version:5, css_md5:"b"} gives
        // AssetVersion(3,"a") for the script and AssetVersion(5,"b") for the stylesheet. A missing
        // key or a non-integer version throws JSONException.
        return new AssetManifest(new AssetVersion(data.getInt("js_version"), data.getString("js_md5")),
                new AssetVersion(data.getInt("css_version"), data.getString("css_md5")));
    }

    public static ComponentRegistry getDefault() {
        return DEFAULT;
    }

    /**
     * Returns null for a type that was never registered.
     */
    public synchronized Object get(Class type) {
        return components.get(type);
    }

    /** A copy of the registered components as they are now, for a converter that must not see later changes. */
    public Map snapshot() {
        // Locks the map itself, not the registry, while it copies, so writers that lock the map
        // cannot change it mid-copy.
        synchronized (this.components) {
            return new HashMap<>(this.components);
        }
    }

    /** Hands a page's emoji listener to the smile box the activity shows ("smileBox"), if one is showing. */
    public static void register(androidx.fragment.app.FragmentActivity activity, EmojiListener listener) {
        // Looks the dialog up by tag. A missing fragment, or one of another type, leaves the
        // listener unset without any error.
        androidx.fragment.app.Fragment box = activity.getSupportFragmentManager().findFragmentByTag("smileBox");
        if (box instanceof SmileDialog) {
            ((SmileDialog) box).mCallBack = listener;
        }
    }
}
