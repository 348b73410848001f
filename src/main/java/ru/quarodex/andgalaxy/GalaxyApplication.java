/*
 * Application subclass that, at startup and on each configuration change, resolves the app's
 * language from the saved "lang" preference or the device locale and applies it with a fixed font
 * scale, then sets up analytics and a background startup task. Most other members are lazy getters
 * that build a network, caching, theme or settings component on first call and keep it in a field,
 * so later calls return the same object. The getters feed each other: the request context and
 * device info go into the net service, which in turn backs the HTTP, API and status components.
 * Getters that use networkHelper, prefs or the fallback sets rely on onCreate having run first,
 * and only the settings holder getter locks.
 */
package ru.quarodex.andgalaxy;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ComponentRegistry;
import unnamed.AppContext;
import unnamed.PlanetComparator;
import unnamed.ContentRouter;
import unnamed.ProtoBuilder;
import unnamed.FactoryHolder;
import unnamed.ItemValue;
import unnamed.MultiAdapter;
import unnamed.PlanetObserver;
import unnamed.PlanetRenderer;
import unnamed.DiskCache;
import unnamed.DbConnection;
import unnamed.ReportManagerHolder;
import unnamed.ValueWrapper;
import unnamed.OsNames;
import unnamed.GalaxyHeaderInterceptor;
import unnamed.ItemCache;
import unnamed.ResultCallback;
import unnamed.RequestRegistry;
import unnamed.ChatCallback;
import unnamed.ThemeInfo;
import unnamed.WaitTarget;
import unnamed.FeatureFlag;
import unnamed.AppInfo;
import unnamed.TaskScheduler;
import okhttp3.OkHttpClient;
import unnamed.KeyValueStore;
import unnamed.EmojiUtils;
import unnamed.NoSigner;
import unnamed.RequestContext;
import unnamed.ThemeCallback;
import unnamed.ContextFactory;
import unnamed.RequestSigner;
import unnamed.ServiceHolder;
import unnamed.SchedulerProvider;
import unnamed.MapUtils;
import unnamed.ViewDismisser;
import unnamed.MultiServiceAdapter;
import unnamed.ExtraConfig;
import unnamed.LazyValue;
import unnamed.MultiRoleHolder;
import unnamed.ContextHolder;
import unnamed.CompositeFactory;
import unnamed.ErrorCallbacks;
import unnamed.CacheHolder;
import unnamed.NetworkListener;
import unnamed.Translator;
import unnamed.AppServices;

public class GalaxyApplication extends Application implements Translator, AppServices {

    /**
     * Languages whose users get the Russian strings; onCreate copies them into ruFallbackSet for
     * lookup.
     */
    public static final String[] ruFallbackLanguages = { "uk", "kk", "az", "hy", "tg", "tk", "uz", "tt", "ky", "be"};
    /**
     * Languages mapped to Spanish, copied into esFallbackSet by onCreate.
     */
    public static final String[] esFallbackLanguages = { "ca" };

    /**
     * Memory layers of the cache store; both stay null until getCacheStore runs, and clearCaches
     * empties only these two.
     */
    public MultiAdapter cacheMemory;
    public ItemCache cacheValueStore;
    public ServiceHolder apiService = null;
    public MultiAdapter apiClient;
    public PlanetRenderer themeSettings;
    public PlanetObserver planetObserver;
    public MultiRoleHolder cacheStore;
    public DbConnection requestFactory;
    public ReportManagerHolder statusMapper;
    public ComponentRegistry webService;
    public ServiceHolder startup;
    public ContentRouter helper;
    public ServiceHolder listener;
    public AppInfo deviceInfo;
    public FirebaseAnalytics analytics;
    public HashSet esFallbackSet;
    public HashSet ruFallbackSet;
    public SharedPreferences prefs;
    public String language;
    public Locale locale;
    public WaitTarget networkHelper;
    /**
     * Built once by getOkHttpClient and null until then.
     */
    public ItemValue okHttpClient = null;
    public ComponentRegistry httpService = null;
    public String bufferedText = "";
    public ComponentRegistry netService;
    /**
     * Signs the canonical string in translateJson; starts as NoSigner.INSTANCE.
     */
    public RequestSigner translator = NoSigner.INSTANCE;
    public String lastMessage = null;
    public ChatCallback callback = null;
    public final RequestRegistry requestRegistry = new RequestRegistry();
    public final NetworkListener networkCallbacks;
    public final ExtraConfig flagSettings;
    /** The app update manager, made on first use (the planet screen's update check). */
    public final unnamed.UpdateManagerHolder updateManagerHolder = new unnamed.UpdateManagerHolder();

    /**
     * Turns on the mentions_flag feature by default and hands this instance to the network
     * listener; everything else waits for onCreate.
     */
    public GalaxyApplication() {
        HashMap flags = new HashMap<>();
        FeatureFlag mentionsFlag = new FeatureFlag();
        mentionsFlag.enabled = true;
        flags.put("mentions_flag", mentionsFlag);
        ExtraConfig settings = new ExtraConfig();
        settings.flags = flags;
        this.flagSettings = settings;
        this.networkCallbacks = new NetworkListener(this);
    }

    /**
     * Re-resolves the language the same way as onCreate whenever the configuration changes. For
     * example, a device switch to Kazakh ("kk") yields "ru", Catalan ("ca") yields "es" and German
     * ("de") yields "en", while a saved "lang" other than "default" wins over the new
     * configuration. It needs prefs and both fallback sets from onCreate, and it forces fontScale
     * to 1.0 so the system text size setting does not scale the app's text.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String defLocale = Locale.getDefault().toString();
        language = prefs.getString("lang", "default");
        if(language.equals("default")) {
            language = newConfig.getLocales().get(0).getLanguage();
        }
        if(ruFallbackSet.contains(language)) {
            language = "ru";
        } else if(esFallbackSet.contains(language)) {
            language = "es";
        }
        // Only es, pt, ru and en are kept; the fallback mapping has to come first so that mapped
        // languages pass this check.
        if(!language.equals("es") && !language.equals("pt") && !language.equals("ru") && !language.equals("en")) {
            language = "en";
        }

        locale = new Locale(language);
        Locale.setDefault(locale);
        // A copy is changed so the configuration passed in stays untouched.
        Configuration config = new Configuration(newConfig);
        config.fontScale = 1.0f;
        config.setLocales(new LocaleList(locale));

        AppContext.getInstance().language = language;

        // Pushes the forced locale and font scale into the base context's resources, so strings
        // loaded afterwards use the resolved language.
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        AppContext.getInstance().context = getApplicationContext();
    }

    /**
     * Initialises Firebase, resolves and applies the language, then creates networkHelper,
     * activates app metrics with crash reporting off and activity auto-tracking on, and starts a
     * startup task on background schedulers.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        this.analytics = FirebaseAnalytics.getInstance(this);
        // The fallback sets must exist before the language is resolved below, since that step
        // looks languages up in them.
        ruFallbackSet = new HashSet(Arrays.asList(ruFallbackLanguages));
        esFallbackSet = new HashSet(Arrays.asList(esFallbackLanguages));
        String defLocale = Locale.getDefault().toString();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Related languages are mapped to a supported one, anything else falls back to English
        language = prefs.getString("lang", "default");
        if(language.equals("default")) {
            language = getResources().getConfiguration().getLocales().get(0).getLanguage();
        }
        if(ruFallbackSet.contains(language)) {
            language = "ru";
        } else if(esFallbackSet.contains(language)) {
            language = "es";
        }
        if(!language.equals("es") && !language.equals("pt") && !language.equals("ru") && !language.equals("en")) {
            language = "en";
        }

        locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(getResources().getConfiguration());
        config.fontScale = 1.0f;
        config.setLocales(new LocaleList(locale));

        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        AppContext.getInstance().context = getApplicationContext();
        AppContext.getInstance().language = language;

        // getRequestFactory and getApiService pass this field on, so they need onCreate to have
        // run.
        networkHelper = new WaitTarget(getApplicationContext(), 2);

        YandexMetricaConfig ymConfig = YandexMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_api_key))
                .withCrashReporting(false)
                .build();

        YandexMetrica.activate(getApplicationContext(), ymConfig);
        YandexMetrica.enableActivityAutoTracking(this);
        Context applicationContext = getApplicationContext();
        ContextHolder contextHolder = new ContextHolder(applicationContext, 1);
        ValueWrapper task = new ValueWrapper(contextHolder, 1);
        TaskScheduler defaultScheduler = SchedulerProvider.background();
        TaskScheduler taskContext = SchedulerProvider.background();
        // Combines the context-wrapping task with a background scheduler and collects it, with the
        // shared error handler as the error callback.
        EmojiUtils.collectWith(ProtoBuilder.combine(taskContext, task, taskContext), ErrorCallbacks.ERROR_HANDLER);
        this.startup = new ServiceHolder(applicationContext, 23);
    }

    /** Removes the app's notifications from the status bar (before the planet screen connects). */
    public final void cancelNotifications() {
        ((android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /** The settings component holder (kind 8), shared by the whole process. */
    public final unnamed.ComponentHolder getSettingsHolder() {
        // Locking on the shared lock class means the process-wide holder is created once even when
        // several threads call this together; the instance lives in a static field, so every
        // caller gets the same one.
        synchronized (unnamed.InstanceLock.class) {
            if (unnamed.ComponentHolder.instance == null) {
                unnamed.ComponentHolder.instance = new unnamed.ComponentHolder(getApplicationContext(), 8);
            }
            return unnamed.ComponentHolder.instance;
        }
    }

    /**
     * Empties only the in-memory layers built by getCacheStore, and the disk caches keep their
     * data. Before getCacheStore has run, both fields are null and this does nothing.
     */
    public final void clearCaches() {
        ItemCache localValueStore = this.cacheValueStore;
        if(localValueStore != null) {
            localValueStore.entries.clear();
        }
        MultiAdapter localMemory = this.cacheMemory;
        if(localMemory != null) {
            ((HashMap) localMemory.delegate).clear();
        }
    }

    /**
     * Builds the request context on first call from AppContext, networkHelper and the theme
     * settings (creating those if needed), then reuses it.
     */
    public final RequestContext getRequestFactory() {
        if(this.requestFactory == null) {
            WaitTarget waitTarget = this.networkHelper;
            PlanetRenderer renderer = this.getThemeSettings();
            DbConnection factory = new DbConnection();
            factory.appContext = AppContext.getInstance();
            factory.waitTarget = waitTarget;
            factory.renderer = renderer;
            this.requestFactory = factory;
        }
        return this.requestFactory;
    }

    /**
     * Builds the HTTP engine once from the net service, the AppContext factory, the device info
     * and the request context. When the AppContext factory is unset, it is filled with
     * FactoryHolder.primaryFactory and that default is stored back. One header interceptor
     * instance is shared by both OkHttp clients, so default and polling requests go through the
     * same interceptor.
     */
    public final ItemValue getOkHttpClient() {
        if (this.okHttpClient == null) {
            ComponentRegistry service = this.getNetService();
            AppContext ctx = AppContext.getInstance();
            if(ctx.factory == null) ctx.factory = FactoryHolder.primaryFactory;
            LazyValue factory = (LazyValue) ctx.factory;
            AppInfo appInfo = this.getDeviceInfo();
            RequestContext scope = this.getRequestFactory();

            ItemValue engine = new ItemValue();
            engine.registry = service;
            engine.factory = factory;
            engine.interceptors = new ArrayList<>();
            engine.signer = NoSigner.INSTANCE;
            GalaxyHeaderInterceptor interceptor = new GalaxyHeaderInterceptor(appInfo, scope);
            engine.headerInterceptor = interceptor;

            engine.config = this.buildDefaultEngineConfig(interceptor);
            engine.pollConfig = this.buildPollEngineConfig(interceptor);

            this.okHttpClient = engine;
        }
        return this.okHttpClient;
    }

    /**
     * Client for ordinary calls: redirects are followed and connect, read and write timeouts are
     * 10 seconds. The header interceptor is added as an application interceptor, so OkHttp runs it
     * once per call rather than once per redirect hop.
     */
    private OkHttpClient buildDefaultEngineConfig(GalaxyHeaderInterceptor interceptor) {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.followRedirects(true);
        b.interceptors().add(interceptor);
        b.connectTimeout(10L, TimeUnit.SECONDS);
        b.readTimeout(10L, TimeUnit.SECONDS);
        b.writeTimeout(10L, TimeUnit.SECONDS);
        return new OkHttpClient(b);
    }

    /**
     * Retries are off and the ping interval is 30 seconds.
     */
    private OkHttpClient buildPollEngineConfig(GalaxyHeaderInterceptor interceptor) {
        // Same timeouts and interceptor as the default client. With retryOnConnectionFailure off,
        // a dropped connection fails the call at once, and OkHttp applies the ping interval only
        // to HTTP/2 and web socket connections.
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.followRedirects(true);
        b.retryOnConnectionFailure(false);
        TimeUnit unit = TimeUnit.SECONDS;
        b.pingInterval(30L, unit);
        b.interceptors().add(interceptor);
        b.connectTimeout(10L, TimeUnit.SECONDS);
        b.readTimeout(10L, TimeUnit.SECONDS);
        b.writeTimeout(10L, TimeUnit.SECONDS);
        return new OkHttpClient(b);
    }

    /**
     * Builds a separate registry (kind 4) backed by the net service, with its own OkHttp client
     * and interceptor instance. Redirects are not followed, so 3xx responses reach the caller as
     * they are. The field is set first, and the client is then attached through the self alias.
     */
    public final ComponentRegistry getHttpService() {
        if(this.httpService == null) {
            ComponentRegistry hc = new ComponentRegistry(4);
            ComponentRegistry netService = this.getNetService();
            hc.source = netService;
            this.httpService = hc;
            ComponentRegistry self = this.httpService;
            AppInfo appInfo = this.getDeviceInfo();
            RequestContext scope = this.getRequestFactory();

            OkHttpClient.Builder b = new OkHttpClient.Builder();
            b.followRedirects(false);
            GalaxyHeaderInterceptor interceptor = new GalaxyHeaderInterceptor(appInfo, scope);
            b.interceptors().add(interceptor);
            b.connectTimeout(10L, TimeUnit.SECONDS);
            b.readTimeout(10L, TimeUnit.SECONDS);
            b.writeTimeout(10L, TimeUnit.SECONDS);
            self.holder = new OkHttpClient(b);

        }
        return this.httpService;
    }

    /**
     * Created once; building it also creates the device info and request context if they do not
     * exist yet.
     */
    public final ComponentRegistry getNetService() {
        if(this.netService == null) {
            this.netService = new ComponentRegistry(
                    new ContextFactory(this, 1), 18,
                    new MultiServiceAdapter(this.getDeviceInfo(), this.getRequestFactory())
            );
        }
        return this.netService;
    }

    /**
     * After the first call builds the net service, both getNetService calls return that same
     * registry. The API service stacks a composite factory and an outer registry on the net
     * service, device info and request context, then pairs the result with networkHelper.
     */
    public final ServiceHolder getApiService() {
        ServiceHolder requestFactory = this.apiService;
        if (requestFactory == null) {
            Object defaultValue = ServiceHolder.defaultValue;
            ComponentRegistry factoryHolder = this.getNetService();
            ComponentRegistry preferences = this.getNetService();
            AppContext appContext = AppContext.getInstance();
            if(appContext.factory == null) appContext.factory = FactoryHolder.primaryFactory;
            LazyValue mapper = (LazyValue) appContext.factory;
            CompositeFactory adapter = new CompositeFactory(preferences, mapper, this.getDeviceInfo(), this.getRequestFactory());
            ComponentRegistry encryption = new ComponentRegistry(factoryHolder, adapter, this.getDeviceInfo(), this.getRequestFactory());
            requestFactory = new ServiceHolder(encryption, this.networkHelper);
            this.apiService = requestFactory;
        }
        return requestFactory;
    }

    /**
     * Wraps the engine from getOkHttpClient and builds that engine too on the first call.
     */
    public final ViewDismisser getApiClient() {
        MultiAdapter httpClient = this.apiClient;
        if(httpClient == null) {
            httpClient = new MultiAdapter(this.getOkHttpClient());
            this.apiClient = httpClient;
        }
        return httpClient;
    }

    /**
     * The listener and the content router are made together, and only while helper is still null.
     * The registry then combines AppContext, the device info and that router.
     */
    public final ComponentRegistry getWebService() {
        if(this.webService == null) {
            AppInfo appInfo = this.getDeviceInfo();
            if(this.helper == null) {
                this.listener = new ServiceHolder(this, 2);
                this.helper = new ContentRouter(25, this);
            }
            ContentRouter cookieJar = this.helper;
            ComponentRegistry registry = new ComponentRegistry(21, false);
            registry.holder = AppContext.getInstance();
            registry.source = appInfo;
            registry.target = cookieJar;
            this.webService = registry;
        }
        return this.webService;
    }

    /**
     * Builds a layered cache: a memory pair (cacheMemory and cacheValueStore) and a disk pair in
     * the "stash" and "extra" folders under the app cache directory, joined by an outer holder of
     * kind 14. If opening either disk cache throws IOException, both disk layers are replaced by
     * context-backed stores, so a cache store is still built without the files.
     */
    public final MultiRoleHolder getCacheStore() {
        if(this.cacheStore == null) {
            this.cacheMemory = new MultiAdapter(18);
            this.cacheValueStore = new ItemCache(2);
            KeyValueStore diskCacheSize2;
            KeyValueStore diskCacheSize;
            try {
                // The appended separator makes "stash" and "extra" subfolders of the cache
                // directory.
                String diskCacheDir = this.getCacheDir().getAbsolutePath() + File.separator;
                DiskCache diskCache = DiskCache.open(new File(diskCacheDir + "stash"), 1);
                diskCacheSize = new MultiServiceAdapter(diskCache);
                DiskCache urlCache3 = DiskCache.open(new File(diskCacheDir + "extra"), 2);
                diskCacheSize2 = new MultiAdapter(3, urlCache3);
            }
            catch (IOException failureCache) {
                diskCacheSize = new ContextFactory(this.getApplicationContext(), 0);
                diskCacheSize2 = new ReportManagerHolder(this.getApplicationContext());
            }
            MultiRoleHolder diskCacheSize3 = new MultiRoleHolder(diskCacheSize, diskCacheSize2);
            MultiRoleHolder urlCache4 = new MultiRoleHolder(this.cacheMemory, this.cacheValueStore);
            this.cacheStore = new MultiRoleHolder(diskCacheSize3, 14, urlCache4);
        }
        return this.cacheStore;
    }

    /**
     * Built once from the net service and a cache holder of kind 5.
     */
    public final ReportManagerHolder getStatusMapper() {
        if(this.statusMapper == null) {
            this.statusMapper = new ReportManagerHolder(this.getNetService(), new CacheHolder(5));
        }
        return this.statusMapper;
    }

    /**
     * Built once and then fixed, so later changes to the carrier or device id are not seen. The
     * carrier name is read from the telephony service only when AppContext has a context and no
     * carrier yet, and it is stored there for reuse; without a context it stays null. The version
     * code is fixed at "525".
     */
    public final AppInfo getDeviceInfo() {
        if(this.deviceInfo == null) {
            AppContext keyStore = AppContext.getInstance();
            Context context = keyStore.context;
            if(context != null && keyStore.carrier == null) {
                keyStore.carrier = ((TelephonyManager) context.getSystemService("phone")).getNetworkOperatorName();
            }
            String carrier3 = keyStore.carrier;
            String versionCode = String.valueOf(525);
            String deviceModel = Build.MODEL;
            String androidVersion = Build.VERSION.RELEASE;
            String deviceOs = OsNames.describe(Build.VERSION.SDK_INT);
            String deviceId = AppContext.getInstance().getDeviceId();
            AppInfo appInfo = new AppInfo(versionCode, deviceOs, deviceId, carrier3);
            this.deviceInfo = appInfo;
        }
        return this.deviceInfo;
    }

    /**
     * Reads the theme from the registry's SharedPreferences: "current_theme" (default "1"),
     * "current_theme_auto" (default false) and "current_theme_setting" (default "system"). The
     * found theme and the auto flag pass through a Pair before being copied onto the renderer. The
     * renderer's name comes from the theme, so findTheme must return a non-null theme.
     */
    public final PlanetRenderer getThemeSettings() {
        if(this.themeSettings == null) {
            ComponentRegistry settings = new ComponentRegistry(this);
            ThemeCallback callbacks = new ThemeCallback(this);

            PlanetRenderer loader = new PlanetRenderer();
            loader.listeners = new HashSet<>();
            loader.registry = settings;
            SharedPreferences themePrefs = (SharedPreferences) settings.source;
            String themeName = themePrefs.getString("current_theme", "1");
            boolean autoTheme = themePrefs.getBoolean("current_theme_auto", false);
            ThemeInfo found = settings.findTheme(themeName);
            Boolean auto = autoTheme;
            Pair base = new Pair<>(found, auto);
            ThemeInfo theme = (ThemeInfo) base.first;
            loader.theme = theme;
            loader.themeName = theme.name;
            loader.auto = (Boolean) base.second;

            loader.setting = ((SharedPreferences) settings.source).getString("current_theme_setting", "system");
            loader.callback = callbacks;
            this.themeSettings = loader;
        }
        return this.themeSettings;
    }

    /**
     * Turns a JSON object into a canonical string and signs it. Each key and its string value go
     * into a TreeMap ordered by PlanetComparator(11), which MapUtils.canonicalize then flattens;
     * for {"b":"2","a":"1"}, both pairs end up in comparator order, not input order. A
     * JSONException is swallowed, and whatever entries were added so far are still signed, so bad
     * input yields the signature of an empty or partial map.
     */
    @Override
    public final String translateJson(String json) {
        // The signer is read once at the start, so replacing translator during parsing does not
        // affect this call.
        RequestSigner lang = this.translator;
        TreeMap map = new TreeMap<>(new PlanetComparator(11));
        try {
            JSONObject js = new JSONObject(json);
            Iterator<String> keys = js.keys();

            while(keys.hasNext()) {
                String keyStr = keys.next();
                String keyName = keyStr;
                map.put(keyName, js.getString(keyStr));
            }
        } catch (JSONException ignored) {}

        return lang.sign(MapUtils.canonicalize(map));
    }
}
