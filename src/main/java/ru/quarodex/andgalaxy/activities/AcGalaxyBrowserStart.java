/*
 * Runs the start screen, which shows the account start page in a web browser and reads the install
 * referrer once. onCreate styles the window edge to edge. It then builds the header, the HTML
 * template presenter and the BrowserTab controller from services held by the application. Last, it
 * fetches the service schema in the background and loads the start page on the main thread. If the
 * default preferences have no "referrer_string", it connects an InstallReferrerClient with this
 * activity as the listener. On an OK setup, handleInstallReferrer stores the utm parameters once,
 * broadcasts partner or invite data and sends the referrer on. Most interface getters forward to
 * GalaxyApplication, so the application object must be one.
 */
package ru.quarodex.andgalaxy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

import unnamed.ClickCallback;
import unnamed.BrowserHost;
import unnamed.ComponentRegistry;
import unnamed.AppContext;
import unnamed.ViewCompatUtils;
import unnamed.CommandRouterCommit;
import unnamed.HeaderMode;
import unnamed.ItemValue;
import unnamed.ActivityCallback;
import unnamed.LayoutListener;
import unnamed.BrowserHeader;
import unnamed.HtmlTemplate;
import unnamed.CoroutineHolder;
import unnamed.BrowserStateProvider;
import unnamed.AppInfo;
import unnamed.BackgroundTask;
import unnamed.InsetsHolder;
import unnamed.AppInfoProvider;
import unnamed.ViewDismisser;
import unnamed.BrowserTab;
import unnamed.ComponentAccessor;
import unnamed.FoldState;
import unnamed.AppServices;
import unnamed.MultiAdapter;
import unnamed.MultiServiceAdapter;
import unnamed.MultiRoleHolder;
import unnamed.BrowserAssetFile;
import unnamed.BrowserListeners;
import unnamed.OriginPartHelper;
import unnamed.ActivityCallbacks;
import unnamed.ActivityRouter;
import unnamed.ClientActionHandler;
import unnamed.ItemProvider;
import unnamed.PageChain;
import unnamed.RequestChain;
import unnamed.RequestContext;
import unnamed.ResultObserver;
import unnamed.ResourceSource;
import unnamed.SchedulerProvider;
import unnamed.ServiceHolder;
import unnamed.ToolbarHost;

/**
 * Implements the host and provider interfaces so the browser components can get the chains, caches
 * and services from this activity. getPrimaryChain, getSecondaryChain and onDestroy dereference
 * browserController, so they work only after onCreate has assigned it.
 */
public class AcGalaxyBrowserStart extends AppCompatActivity
        implements ResourceSource, BrowserHost, ItemProvider, CoroutineHolder, ComponentAccessor,
        ToolbarHost, InstallReferrerStateListener {

    public BrowserTab browserController;
    public BrowserHeader browserOverlay;

    public View mainContainer;
    public GalaxyWebView webView;


    /**
     * Wraps the client returned by the application's getOkHttpClient. It is handed to BrowserTab
     * and also returned by getDispatcher.
     */
    public MultiAdapter installState;
    public OriginPartHelper permissionHelper;
    public HtmlTemplate startupPresenter;
    /**
     * Set to "E_1" by onResume when the Play services check fails. Nothing in this class resets it
     * to null afterwards.
     */
    public String errorCode = null;

    /**
     * One-shot callback. onCallback runs it once and then clears it, so later callbacks are
     * ignored until another one is stored.
     */
    public kotlin.jvm.functions.Function1 pendingCallback;

    /**
     * Created only in onCreate, and only when "referrer_string" is missing. Otherwise it stays
     * null.
     */
    public InstallReferrerClient referrerClient;
    public final InsetsHolder lifecycleHolder = new InsetsHolder();

    public final ActivityRouter navigationListener = new ActivityRouter(this, 2);

    /**
     * The display density is read in onCreate. The field holds 1.0 until then.
     */
    public float density = 1.0F;
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCallback(boolean allowed) {
        if (pendingCallback != null) {
            // Clearing the field right after the call keeps a second callback from running the
            // same continuation again.
            pendingCallback.invoke(allowed);
            pendingCallback = null;
        }
    }

    @Override
    public final ClientActionHandler getHandlerHolder() { return null; }

    @Override
    public final ToolbarHost getHost() { return this; }

    @Override
    public final PageChain getSecondaryChain() { return browserController.secondaryChain; }

    @Override
    public final ViewDismisser getDispatcher() { return installState; }

    @Override
    public final ServiceHolder getCache() { return ((GalaxyApplication) getApplication()).getApiService(); }

    @Override
    public final AppInfo getJob() { return ((GalaxyApplication) getApplication()).getDeviceInfo(); }

    @Override
    public final ActivityCallbacks getConfig() { return navigationListener; }

    @Override
    public final RequestContext getScope() { return ((GalaxyApplication) getApplication()).getRequestFactory(); }

    @Override
    public final PageChain getPrimaryChain() { return browserController.primaryChain; }

    @Override
    public final ComponentRegistry getRegistry() { return ((GalaxyApplication) getApplication()).getWebService(); }

    @Override
    public final MultiRoleHolder getPolicy() { return ((GalaxyApplication) getApplication()).getCacheStore(); }

    @Override
    public final ComponentRegistry getCallbacks() { return ((GalaxyApplication) getApplication()).getNetService(); }

    /** This screen's browser keeps the default loading cover timing. */
    @Override
    public final FoldState getTipsSource() { return () -> null; }

    public final void openLoginScreen() {
        Intent intent = new Intent(this, AcGalaxyLogin.class);
        // AcGalaxyLogin turns this flag into autoLogin = false. The login screen is then shown
        // instead of jumping straight back into the saved planet.
        intent.putExtra("afterExit", true);
        // finish() removes this screen from the back stack, so Back on the login screen does not
        // return here.
        startActivity(intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Back never pops to an earlier activity. It always opens the login screen and finishes
        // this one.
        openLoginScreen();
    }

    /**
     * Called only from onInstallReferrerSetupFinished after an OK response. If getInstallReferrer
     * throws RemoteException, the caller swallows it, and nothing below runs, endConnection
     * included.
     */
    public final void handleInstallReferrer() throws RemoteException {
        ReferrerDetails response = referrerClient.getInstallReferrer();
        String referrer = response.getInstallReferrer();
        response.getReferrerClickTimestampSeconds();
        response.getInstallBeginTimestampSeconds();
        response.getGooglePlayInstantParam();

        ComponentRegistry datas = new ComponentRegistry(1, false);
        datas.id = "";
        datas.target = this;
        // The report payload is keyed by the device's Settings.Secure.ANDROID_ID. The empty id set
        // just above is replaced here.
        datas.id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null referrer stores "empty". "referrer_string" then exists, so onCreate will not open
        // another referrer connection on later launches.
        if(referrer == null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            if (!settings.contains("referrer_string")) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("referrer_string", "empty");
                editor.commit();
            }
        } else {
            // The decoded text in datas.data is what gets parsed. The raw string is what gets
            // stored, re-encoded when it contains '='. For example,
            // "utm_medium=invite&utm_content=42" is stored as
            // "utm_medium%3Dinvite%26utm_content%3D42".
            datas.data = URLDecoder.decode(referrer);
            if (referrer.contains("="))
                referrer = URLEncoder.encode(referrer);
            if (((String) datas.data) != null && ((String) datas.data).length() != 0) {
                String partner = "";
                String medium = "";
                String content = "";
                boolean isPartner = false;
                boolean isInvite =  false;
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
                // The referrer is handled only on the first run. If "referrer_string" already
                // exists, nothing is parsed, stored, broadcast or reported.
                if (!settings.contains("referrer_string")) {
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("referrer_string", referrer);
                    if(((String) datas.data).contains("utm_campaign")) {
                        // Splits into key/value pairs.
                        // "utm_medium=invite&utm_content=42&utm_campaign=7" becomes the map
                        // {utm_medium: invite, utm_content: 42, utm_campaign: 7}. A piece with no
                        // '=' maps to "". For "a=b=c", only "b" is kept.
                        String[] params = ((String) datas.data).split("&");
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        for(String param : params) {
                            String[] keys = param.split("=");
                            if(keys.length >= 2) {
                                hashMap.put(keys[0], keys[1]);
                            } else if(keys.length == 1) {
                                hashMap.put(keys[0], "");
                            }
                        }

                        if(hashMap.containsKey("utm_medium")) {
                            String type = hashMap.get("utm_medium");
                            editor.putString("utm_medium", type);
                            medium = type;
                            // Only the invite medium stores utm_content and sets isInvite. A
                            // partner medium skips straight to the campaign check.
                            if(medium.equals("invite")) {
                                content = hashMap.get("utm_content");
                                editor.putString("utm_content", content);
                                isInvite = true;
                            }
                            try {
                                // Both partner and invite media take utm_campaign as the partner
                                // id. A missing or non-numeric campaign makes parseInt throw. The
                                // outer catch then leaves isPartner false, and no campaign is
                                // stored.
                                if(type.equals("partner") || type.equals("invite")) {
                                    partner = hashMap.get("utm_campaign");
                                    // only a numeric campaign counts as a partner id
                                    Integer.parseInt(partner);
                                    try {
                                        editor.putString("utm_campaign", partner);
                                    } catch (Exception e) { }
                                    // Traced: "utm_campaign=7" reaches this line with partner "7".
                                    // "utm_campaign=spring" throws at parseInt and never gets
                                    // here.
                                    isPartner = true;
                                }
                            }
                            catch (Exception e) { }
                        }
                        if(hashMap.containsKey("utm_source")) {
                            String type = hashMap.get("utm_source");
                            editor.putString("utm_source", type);
                        }
                        if(hashMap.containsKey("utm_term")) {
                            String type = hashMap.get("utm_term");
                            editor.putString("utm_term", type);
                        }
                    }
                    // commit() writes synchronously, so "referrer_string" and the utm keys are
                    // saved before the broadcast and the report go out.
                    editor.commit();
                    if(isInvite || isPartner) {
                        // A local broadcast reaches only receivers in this app's process.
                        // "partner" carries the numeric campaign and "referrer" carries
                        // utm_content for invites.
                        Intent intentData = new Intent("ru.mobtudio.andgalaxy.REFERRER");
                        if(isPartner)
                            intentData.putExtra("partner", partner);
                        if(isInvite)
                            intentData.putExtra("referrer", content);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intentData);
                    }

                    // A nonzero result means Play services are not usable on this device, since 0
                    // means success. In that case the decoded referrer is reported with code "E_1"
                    // and tag "INSTALL_REFERRER". Otherwise datas is handed to a background task.
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) != 0) {
                        datas.sendReport((String) datas.data, "E_1", "INSTALL_REFERRER");
                    } else {
                        new BackgroundTask(2, datas).execute(new Context[]{this, null, null});
                    }
                }
            }
        }
        // Releases the referrer service binding once the data has been handled. The null and the
        // non-null branches both reach this line.
        referrerClient.endConnection();
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // On any non-OK setup code, nothing is stored. "referrer_string" stays absent, so the next
        // onCreate connects again.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        try {
            handleInstallReferrer();
        } catch (RemoteException e) {
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onDestroy() {
        // Flags the controller's page handler as destroyed before the activity tears down. This
        // needs browserController from onCreate.
        browserController.pageHandler.destroyed = true;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Checks Play services against the version code passed here. 0 means available.
        int googleCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this, 12451000);

        if (googleCode != 0) {
            errorCode = "E_1";
        } else {
            // Runs on every resume while Play services are available, not only the first time.
            new BackgroundTask(0, this).execute(new Void[]{null, null, null});
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge must be enabled before super.onCreate and setContentView so the window is
        // set up before the content is laid out.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_start);

        Window window = getWindow();
        // Passing false keeps the status bar icons light-colored over the screen's dark content.
        // The same applies to the navigation bar below.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);

        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(false);

        // setNavigationBarContrastEnforced exists only from API 29, hence the version guard.
        if (Build.VERSION.SDK_INT >= 29) {
            getWindow().setNavigationBarContrastEnforced(false);
        }

        this.density = getResources().getDisplayMetrics().density;

        permissionHelper = new OriginPartHelper(this, 2);

        // installState must exist before BrowserTab is built, because it is passed in as the
        // dispatcher.
        ItemValue client = ((GalaxyApplication) getApplication()).getOkHttpClient();
        MultiAdapter adapter = new MultiAdapter(2);
        adapter.delegate = client;
        this.installState = adapter;

        AppContext config = AppContext.getInstance();
        // Configuration orientation 1 is portrait. Any other value, including undefined (0), is
        // recorded as "landscape".
        String orientation = getResources().getConfiguration().orientation == 1 ? "portrait" : "landscape";
        // The shared AppContext singleton is attached to this activity. Its orientation and state
        // are then set, with state reset to 0.
        AppContext.attach(this);
        config.orientation = orientation;
        AppContext.getInstance().state = 0;


        webView = (GalaxyWebView) findViewById(R.id.browser_web_view);
        ViewCompatUtils.applyPaddingListener(this.webView, new ClickCallback(1, this));

        browserOverlay = new BrowserHeader(
                webView,
                findViewById(R.id.browserSplash),
                HeaderMode.DEFAULT,
                (TextView) findViewById(R.id.headerTop),
                (TextView) findViewById(R.id.footerTop)
        );

        BrowserStateProvider source = new BrowserStateProvider();
        // The presenter combines a registry built from a new state provider, device info and the
        // request factory with two asset files. The files are read here in onCreate, before the
        // browser exists.
        HtmlTemplate helper = new HtmlTemplate(
                new ComponentRegistry(source, getJob(), getScope()),
                new AppInfoProvider(this),
                new BrowserAssetFile(this, 1).read(),
                new BrowserAssetFile(this, 0).read(),
                4);
        this.startupPresenter = helper;
        // The quit callback goes to the presenter, and the retry callback comes back to this
        // activity.
        ActivityCallback onQuitCallback = new ActivityCallback(1, helper);
        CommandRouterCommit unavailable = new CommandRouterCommit(this.startupPresenter, 1);
        ActivityCallback onRetryCallback = new ActivityCallback(2, this);
        BrowserListeners appCallBack = new BrowserListeners(onQuitCallback, unavailable, onRetryCallback, 5);

        // Slots this screen does not use are passed as null. The application object is passed both
        // as AppServices and as the source of several services.
        this.browserController = new BrowserTab(
                this.webView,
                this.browserOverlay,
                null,
                appCallBack,
                this.installState,
                ((GalaxyApplication) getApplication()).getStatusMapper(),
                this.getPolicy(),
                this.startupPresenter,
                ((GalaxyApplication) getApplication()).getNetService(),
                null,
                new ActivityCallback(1, this),
                this.navigationListener,
                (AppServices) getApplication(),
                ((GalaxyApplication) getApplication()).getApiService(),
                null,
                null,
                null,
                this.lifecycleHolder
        );
        this.mainContainer = findViewById(R.id.browser_main_container);
        // Listens for global layout passes on the main container, with this activity as the
        // target.
        mainContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(1, this));
        // The screen's own page: the account services' start page on the service schema's first API
        // provider (the schema is fetched off the main thread, as the chat's connect does).
        new RequestChain(1, getCallbacks()).map(schema -> "https://" + ((ComponentRegistry) schema).config().apiProviders.get(0) + "/services/?a=start")
                .subscribeOn(SchedulerProvider.background()).observeOn(SchedulerProvider.main()).subscribe(new ResultObserver(0) {
            @Override
            public void onSuccess(Object url) {
                // observeOn(main) delivers the URL on the main thread, so loadPage touches the web
                // view from the UI thread. The true flag goes to loadPage as given.
                browserController.loadPage((String) url, true);
            }
        });

        SharedPreferences pref = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = pref.edit();
        // Sets isFirstRun to true in the private pref file on every creation of this screen. That
        // file is separate from the default preferences used for the referrer. apply() saves it
        // asynchronously.
        ed.putBoolean(getString(R.string.isFirstRun), true);
        ed.apply();

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        if (!settings.contains("referrer_string")) {
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            // The connection is asynchronous. The outcome arrives in
            // onInstallReferrerSetupFinished on this activity.
            referrerClient.startConnection(this);
        }
    }
}
