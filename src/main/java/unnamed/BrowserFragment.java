/*
 * Dialog-style fragment that shows either a page URL or an HTML string in a GalaxyWebView with a
 * back button. onAttach gathers collaborators from the host context, the application object and a
 * parent fragment, and builds the HtmlTemplate from two asset files. onCreate reads the
 * "browser.url" and "browser.html" arguments, and onViewCreated combines everything into a
 * BrowserTab and loads the content. onAttach must have filled the fields before onViewCreated
 * runs, because each unset field there throws UninitializedPropertyAccessException. On dismissal,
 * dismissCallback is reported to the AcGalaxyPlanet activity when the fragment is attached to one.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

// Fragment for displaying web content
public final class BrowserFragment extends BaseFragment {

    public ComponentRegistry systemDataSource;
    public BrowserHost browserHost;
    public ActivityCallbacks browserActions;
    public AppInfo staticPart;
    public RequestContext dynamicPart;
    public StateProvider signedUserRepository;
    public AppServices signManager;
    public ServiceHolder webFilesRepository;
    public ViewDismisser ktmlRepository;
    public ReportManagerHolder ktmlConverter;
    public MultiRoleHolder storageRepository;
    /**
     * Passed to the planet activity's onDialogAction on dismissal; it starts as
     * DialogKinds.DEFAULT, and this class never reassigns it.
     */
    public DialogKind dismissCallback = DialogKinds.DEFAULT;
    /**
     * Filled from the arguments in onCreate; when both url and html are set, onViewCreated loads
     * url and ignores html.
     */
    public String url;
    public String html;
    public GalaxyWebView webView;
    public HtmlTemplate template;
    public AcGalaxyPlanet planet;
    public BrowserTab browserUI;

    /**
     * Only "browser.html" is stored, so a fragment built here renders the given HTML and its url
     * stays null; a null str throws NullPointerException.
     */
    public static final BrowserFragment newInstance(String str) {
        Objects.requireNonNull(str);
        BrowserFragment browserFragment = new BrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("browser.html", str);
        browserFragment.setArguments(bundle);
        return browserFragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Objects.requireNonNull(view);
        View webViewView = view.findViewById(R.id.webview_galaxy);
        Objects.requireNonNull(webViewView);
        // The inflated layout must contain a GalaxyWebView with this id, or the cast throws
        // ClassCastException.
        this.webView = (GalaxyWebView) webViewView;
        View backButton = view.findViewById(R.id.button_back);
        backButton.setOnClickListener(new ClickListener(6, this));

        GalaxyWebView galaxyWebView = this.webView;
        if (galaxyWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        WebViewContainer webViewContainer = new WebViewContainer(galaxyWebView);
        // Each field taken from onAttach is checked before use, so a context that lacks a required
        // interface fails here with that field's name.
        ViewDismisser viewDismisser = this.ktmlRepository;
        if (viewDismisser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ktmlRepository");
            throw null;
        }
        ReportManagerHolder ktmlReportManager = this.ktmlConverter;
        if (ktmlReportManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ktmlConverter");
            throw null;
        }
        MultiRoleHolder fileHandler = this.storageRepository;
        if (fileHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storageRepository");
            throw null;
        }
        HtmlTemplate htmlTemplate = this.template;
        if (htmlTemplate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("template");
            throw null;
        }
        ComponentRegistry registry = this.systemDataSource;
        if (registry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("systemDataSource");
            throw null;
        }
        FragmentCallback fragmentCallback = new FragmentCallback(4, this);
        ActivityCallbacks activityCallbacks = this.browserActions;
        if (activityCallbacks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("browserActions");
            throw null;
        }
        AppServices signManager = this.signManager;
        if (signManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signManager");
            throw null;
        }
        ServiceHolder filesRepository = this.webFilesRepository;
        if (filesRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webFilesRepository");
            throw null;
        }
        BrowserHost browserHost = this.browserHost;
        // browserHost is passed without a check and is null when neither the parent fragment nor
        // the activity is a BrowserHost.
        this.browserUI = new BrowserTab(galaxyWebView, webViewContainer, null, viewDismisser, ktmlReportManager, fileHandler, htmlTemplate, registry, null, fragmentCallback, activityCallbacks, signManager, filesRepository, browserHost, 196608);
        StateProvider signedUserRepository = this.signedUserRepository;
        if (signedUserRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signedUserRepository");
            throw null;
        }
        // The state comes from the activity when it is a StateProvider, and otherwise from the
        // BrowserStateProvider fallback made in onAttach.
        ScreenState screenState = signedUserRepository.createState();
        BrowserTab browserUI = this.browserUI;
        if (browserUI == null) {
            Intrinsics.throwUninitializedPropertyAccessException("browserUI");
            throw null;
        }
        int first = screenState.first;
        // The state's first value is passed as both the first and the third argument.
        browserUI.setCustomRequest(first, screenState.second, first);
        String str = this.url;
        // Loading the URL returns early, so a URL wins over HTML; when neither is set, nothing is
        // loaded.
        if (str != null) {
            BrowserTab urlTab = this.browserUI;
            if (urlTab != null) {
                urlTab.loadPage(str, true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("browserUI");
                throw null;
            }
        }
        String str2 = this.html;
        if (str2 != null) {
            BrowserTab htmlTab = this.browserUI;
            if (htmlTab != null) {
                htmlTab.loadHtml(str2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("browserUI");
                throw null;
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Objects.requireNonNull(dialogInterface);
        super.onDismiss(dialogInterface);
        AcGalaxyPlanet acGalaxyPlanet = this.planet;
        // planet is set only when the attaching context is an AcGalaxyPlanet; otherwise dismissal
        // reports nothing.
        if (acGalaxyPlanet != null) {
            acGalaxyPlanet.onDialogAction(this.dismissCallback);
        }
    }

    @Override
    public final void onAttach(Context context) {
        Objects.requireNonNull(context);
        super.onAttach(context);
        // Add parent activity components
        if (context instanceof ComponentAccessor) {
            // The dispatcher, policy and cache come straight from the activity, while the
            // callbacks are wrapped with a new CacheHolder(5) for each attach.
            this.ktmlRepository = ((ComponentAccessor) context).getDispatcher();
            this.ktmlConverter = new ReportManagerHolder(((ComponentAccessor) context).getCallbacks(), new CacheHolder(5));
            this.storageRepository = ((ComponentAccessor) context).getPolicy();
            this.webFilesRepository = ((ComponentAccessor) context).getCache();
        }
        if (context instanceof AcGalaxyPlanet) {
            this.planet = (AcGalaxyPlanet) context;
        }
        if (context instanceof ItemProvider) {
            this.browserActions = ((ItemProvider) context).getConfig();
        }
        // The context must be a CoroutineHolder, or staticPart stays null and the check below
        // throws during attach.
        if (context instanceof CoroutineHolder) {
            this.staticPart = ((CoroutineHolder) context).getJob();
            this.dynamicPart = ((CoroutineHolder) context).getScope();
        }
        // This field is never null after this line, because a BrowserStateProvider stands in when
        // the context does not provide state.
        this.signedUserRepository = context instanceof StateProvider ? (StateProvider) context : new BrowserStateProvider();
        AppInfo appInfo = this.staticPart;
        if (appInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("staticPart");
            throw null;
        }
        RequestContext systemScope = this.dynamicPart;
        if (systemScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dynamicPart");
            throw null;
        }
        // This registry only feeds the template, and it is separate from systemDataSource, which
        // is taken from the activity below.
        ComponentRegistry templateDataSource = new ComponentRegistry(this.signedUserRepository, appInfo, systemScope);
        // Setup template generator
        AppInfoProvider deviceInfoSource = new AppInfoProvider(context);
        // Both asset files are read during attach, so the template has its two strings before any
        // view exists.
        String contentTypeString = new BrowserAssetFile(context, 1).read();
        String itemTable = new BrowserAssetFile(context, 0).read();
        this.template = new HtmlTemplate(templateDataSource, deviceInfoSource, contentTypeString, itemTable, 2);
        if (context instanceof ComponentAccessor) {
            this.systemDataSource = ((ComponentAccessor) context).getRegistry();
        }
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        // The application object must implement AppServices; otherwise the cast throws
        // ClassCastException.
        this.signManager = (AppServices) applicationContext;
        // Find the browser host: parent fragment first, then the activity
        androidx.fragment.app.Fragment parentFragment = getParentFragment();
        BrowserHost parentHost;
        if (parentFragment != null && parentFragment instanceof BrowserHost) {
            parentHost = (BrowserHost) parentFragment;
        } else {
            parentHost = null;
        }
        BrowserHost host = null;
        // A BrowserHost parent fragment takes precedence over a BrowserHost activity; with
        // neither, browserHost is null.
        if (parentHost != null) {
            host = parentHost;
        } else if (context instanceof BrowserHost) {
            host = (BrowserHost) context;
        }
        this.browserHost = host;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle bundle2 = getArguments();
        // Arguments are null when the fragment was created without newInstance; url and html then
        // stay null and no content is loaded.
        if (bundle2 != null) {
            this.url = bundle2.getString("browser.url");
            this.html = bundle2.getString("browser.html");
        }
        setStyleResource(R.style.ActionSheetTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Objects.requireNonNull(layoutInflater);
        // The layout must provide webview_galaxy and button_back for onViewCreated; attachToRoot
        // is false because the fragment framework adds the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_chat_photos, viewGroup, false);
    }

}
