package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

// Fragment for displaying web content
public final class BrowserFragment extends BaseFragment {

    /**
     * Every field down to browserActions is filled only by x(context); K throws through
     * PropertyChecks for any that is still null.
     */
    public ComponentRegistry systemDataSource;
    public BrowserHost browserHost;
    public ActivityCallbacks browserActions;
    public AppInfo staticPart;
    public DynamicPart dynamicPart;
    public SignedUserRepository signedUserRepository;
    public SignManager signManager;
    public WebFilesRepository webFilesRepository;
    public ViewDismisser ktmlRepository;
    public ReportManagerHolder ktmlConverter;
    public MultiRoleHolder storageRepository;
    public DismissAction dismissCallback = DismissActions.DEFAULT;
    public String url;
    public String html;
    public GalaxyWebView webView;
    public HtmlTemplate template;
    public AcGalaxyPlanet planet;
    public BrowserTab browserUI;

    /**
     * Rejects a null string. The HTML goes under "browser.html", the key y reads back, so a
     * fragment made here has no URL.
     */
    public static final BrowserFragment newInstance(String str) {
        Objects.requireNonNull(str);
        BrowserFragment browserFragment = new BrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("browser.html", str);
        browserFragment.T(bundle);
        return browserFragment;
    }

    @Override
    public final void K(View view, Bundle bundle) {
        Objects.requireNonNull(view);
        View webViewView = view.findViewById(R.id.webview_galaxy);
        Objects.requireNonNull(webViewView);
        this.webView = (GalaxyWebView) webViewView;
        View backButton = view.findViewById(R.id.button_back);
        backButton.setOnClickListener(new ClickListener(6, this));

        GalaxyWebView galaxyWebView = this.webView;
        if (galaxyWebView == null) {
            PropertyChecks.throwUninitialized("webView");
            throw null;
        }
        WebViewContainer webViewContainer = new WebViewContainer(galaxyWebView);
        ViewDismisser viewDismisser = this.ktmlRepository;
        if (viewDismisser == null) {
            PropertyChecks.throwUninitialized("ktmlRepository");
            throw null;
        }
        ReportManagerHolder ktmlReportManager = this.ktmlConverter;
        if (ktmlReportManager == null) {
            PropertyChecks.throwUninitialized("ktmlConverter");
            throw null;
        }
        MultiRoleHolder fileHandler = this.storageRepository;
        if (fileHandler == null) {
            PropertyChecks.throwUninitialized("storageRepository");
            throw null;
        }
        HtmlTemplate htmlTemplate = this.template;
        if (htmlTemplate == null) {
            PropertyChecks.throwUninitialized("template");
            throw null;
        }
        ComponentRegistry registry = this.systemDataSource;
        if (registry == null) {
            PropertyChecks.throwUninitialized("systemDataSource");
            throw null;
        }
        FragmentCallback fragmentCallback = new FragmentCallback(4, this);
        ActivityCallbacks activityCallbacks = this.browserActions;
        if (activityCallbacks == null) {
            PropertyChecks.throwUninitialized("browserActions");
            throw null;
        }
        SignManager signManager = this.signManager;
        if (signManager == null) {
            PropertyChecks.throwUninitialized("signManager");
            throw null;
        }
        WebFilesRepository filesRepository = this.webFilesRepository;
        if (filesRepository == null) {
            PropertyChecks.throwUninitialized("webFilesRepository");
            throw null;
        }
        BrowserHost browserHost = this.browserHost;
        // browserHost is the only dependency passed without a null check; it stays null when
        // neither the parent fragment nor the context is a BrowserHost.
        this.browserUI = new BrowserTab(galaxyWebView, webViewContainer, null, viewDismisser, ktmlReportManager, fileHandler, htmlTemplate, registry, null, fragmentCallback, activityCallbacks, signManager, filesRepository, browserHost, 196608);
        SignedUserRepository signedUserRepository = this.signedUserRepository;
        if (signedUserRepository == null) {
            PropertyChecks.throwUninitialized("signedUserRepository");
            throw null;
        }
        ScreenState screenState = signedUserRepository.getScreenState();
        BrowserTab browserUI = this.browserUI;
        if (browserUI == null) {
            PropertyChecks.throwUninitialized("browserUI");
            throw null;
        }
        int first = screenState.first;
        // The first value of the screen state is passed twice, in the first and third positions.
        browserUI.configure(first, screenState.second, first);
        String str = this.url;
        // A URL wins over HTML; the early return keeps both from being loaded.
        if (str != null) {
            BrowserTab urlTab = this.browserUI;
            if (urlTab != null) {
                urlTab.loadUrl(str, true);
                return;
            } else {
                PropertyChecks.throwUninitialized("browserUI");
                throw null;
            }
        }
        String str2 = this.html;
        if (str2 != null) {
            BrowserTab htmlTab = this.browserUI;
            if (htmlTab != null) {
                htmlTab.loadHtml(str2);
            } else {
                PropertyChecks.throwUninitialized("browserUI");
                throw null;
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Objects.requireNonNull(dialogInterface);
        super.onDismiss(dialogInterface);
        AcGalaxyPlanet acGalaxyPlanet = this.planet;
        if (acGalaxyPlanet != null) {
            acGalaxyPlanet.onBrowserDismissed(this.dismissCallback);
        }
    }

    @Override
    public final void x(Context context) {
        Objects.requireNonNull(context);
        super.x(context);
        // Add parent activity components
        if (context instanceof ComponentAccessor) {
            this.ktmlRepository = ((ComponentAccessor) context).getKtmlRepository();
            this.ktmlConverter = new ReportManagerHolder(((ComponentAccessor) context).getConverterSource(), KtmlDefaults.OPTIONS);
            this.storageRepository = ((ComponentAccessor) context).getStorageRepository();
            this.webFilesRepository = ((ComponentAccessor) context).getWebFilesRepository();
        }
        if (context instanceof AcGalaxyPlanet) {
            this.planet = (AcGalaxyPlanet) context;
        }
        if (context instanceof ItemProvider) {
            this.browserActions = ((ItemProvider) context).getBrowserActions();
        }
        if (context instanceof CoroutineHolder) {
            this.staticPart = ((CoroutineHolder) context).getStaticPart();
            this.dynamicPart = ((CoroutineHolder) context).getDynamicPart();
        }
        // Unlike the other dependencies, this one always ends up non-null, because of the empty
        // fallback.
        this.signedUserRepository = context instanceof SignedUserRepository ? (SignedUserRepository) context : EmptySignedUserRepository.INSTANCE;
        // staticPart and dynamicPart come only from a CoroutineHolder, so any other context throws
        // here unless they were set earlier.
        AppInfo appInfo = this.staticPart;
        if (appInfo == null) {
            PropertyChecks.throwUninitialized("staticPart");
            throw null;
        }
        DynamicPart systemScope = this.dynamicPart;
        if (systemScope == null) {
            PropertyChecks.throwUninitialized("dynamicPart");
            throw null;
        }
        ComponentRegistry templateDataSource = new ComponentRegistry(this.signedUserRepository, appInfo, systemScope);
        // Setup template generator
        DeviceInfoSource deviceInfoSource = new DeviceInfoSource(context);
        String contentTypeString = new BrowserAssetFile(context, 1).readText();
        String itemTable = new BrowserAssetFile(context, 0).readText();
        // The template needs both asset texts and the data source built just above, so it must be
        // created after them.
        this.template = new HtmlTemplate(templateDataSource, deviceInfoSource, contentTypeString, itemTable, 2);
        if (context instanceof ContextProvider2) {
            this.systemDataSource = ((ContextProvider2) context).getSystemDataSource();
        }
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        // The application object must implement SignManager; otherwise the cast throws
        // ClassCastException.
        this.signManager = (SignManager) applicationContext;
        // Find the browser host: parent fragment first, then the activity
        androidx.fragment.app.b parentFragment = this.u;
        BrowserHost parentHost;
        if (parentFragment != null && parentFragment instanceof BrowserHost) {
            parentHost = (BrowserHost) parentFragment;
        } else {
            parentHost = null;
        }
        BrowserHost host = null;
        if (parentHost != null) {
            host = parentHost;
        } else if (context instanceof BrowserHost) {
            host = (BrowserHost) context;
        }
        // Null when neither the parent fragment nor the context is a BrowserHost.
        this.browserHost = host;
    }

    @Override
    public final void y(Bundle bundle) {
        super.y(bundle);
        BaseBundle bundle2 = this.f_2;
        if (bundle2 != null) {
            this.url = bundle2.getString("browser.url");
            this.html = bundle2.getString("browser.html");
        }
        a0(R.style.ActionSheetTheme);
    }

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Objects.requireNonNull(layoutInflater);
        return layoutInflater.inflate(R.layout.fragment_chat_photos, viewGroup, false);
    }

}
