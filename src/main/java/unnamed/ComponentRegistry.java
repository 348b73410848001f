package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Components registered by their type; getDefault() is the process-wide registry.
public class ComponentRegistry {
    private static final ComponentRegistry DEFAULT = new ComponentRegistry();
    public final Map components = new HashMap<>();
    /** The service schema (a ServerConfig) once it has been fetched. */
    public volatile Object target;

    /** What the registry was built over: a service factory, a parent registry, or the theme preferences. */
    public Object source;
    /** The built config, the request builder or the app context the registry hands out. */
    public Object holder;
    public int kind;
    public AppInfo appInfo;
    public RequestContext requestContext;
    /** The colour themes the user can pick (registry built from a context). */
    public final List<ThemeInfo> themes = new ArrayList<>();

    public ComponentRegistry() {
    }

    public ComponentRegistry(int kind) {
        this.kind = kind;
    }

    public ComponentRegistry(int kind, boolean flag) {
        this.kind = kind;
    }

    public ComponentRegistry(Object source, int kind, Object target) {
        this.source = source;
        this.kind = kind;
        this.target = target;
    }

    public ComponentRegistry(Object source, Object holder, AppInfo appInfo, RequestContext requestContext) {
        this.source = source;
        this.holder = holder;
        this.appInfo = appInfo;
        this.requestContext = requestContext;
    }

    /** The theme registry: its source is the app's default preferences. */
    public ComponentRegistry(Context context) {
        this.source = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The theme called name, or null when there is none. */
    public ThemeInfo findTheme(String name) {
        for (ThemeInfo theme : themes) {
            if (theme.name.equals(name)) {
                return theme;
            }
        }
        return null;
    }

    public List<ThemeInfo> getThemes() {
        return themes;
    }

    public static ComponentRegistry getDefault() {
        return DEFAULT;
    }

    public synchronized Object get(Class type) {
        return components.get(type);
    }
}
