/*
 * Bottom-sheet browser fragment. newInstance packs a BrowserArgs into argument keys, onCreate
 * reads them back into the url, html, action, postData, pullUrl, pullAction, history and height
 * fields, and onAttach takes its collaborators from the host context through interface checks.
 * onViewCreated then sizes and hides the sheet and wires a GalaxyWebView into a BrowserTab with
 * those collaborators, and onResume posts a BottomSheetTask to the root view. The lifecycle order
 * attach, create, view created, resume matters, because each step reads fields set earlier and
 * throws on any still null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import kotlin.text.StringsKt;

import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

public final class BrowserBottomSheetFragment extends BaseFragment {
    public View root;
    public GalaxyWebView webView;
    /**
     * Most collaborators below come from the host in onAttach, each only when the host implements
     * the matching interface; onViewCreated throws on the first one still null.
     */
    public ViewDismisser ktmlRepository;
    public ReportManagerHolder ktmlConverter;
    public MultiRoleHolder storageRepository;
    public ServiceHolder webFilesRepository;
    public AppInfo staticPart;
    public RequestContext dynamicPart;
    public ComponentRegistry systemDataSource;
    public HtmlTemplate template;
    public FoldState tipsSource;
    public BrowserHost browserParent;
    public StateProvider signedUserRepository;
    public BottomSheetBehavior behavior;
    public ActivityCallbacks browserActions;
    public BrowserTab browserUI;
    public AppServices signManager;
    /**
     * Filled from the arguments in onCreate; without arguments action, pullAction, history and
     * height keep the constructor defaults and the others stay null.
     */
    public String url;
    public String html;
    public String action;
    public List postData;
    public String pullUrl;
    public String pullAction;
    public String history;
    /**
     * Requested content height; -1, or any value of 0 or less, means none, and onViewCreated then
     * uses a fixed peek height.
     */
    public int height;
    public PanelState sheetState;

    /**
     * These defaults match the fallbacks onCreate uses when a key is missing: "get" for both
     * actions, empty post data, history "1" and height -1.
     */
    public BrowserBottomSheetFragment() {
        this.action = "get";
        this.postData = EmptyItems.INSTANCE;
        this.pullAction = "get";
        this.history = "1";
        this.height = -1;
        this.sheetState = PanelState.HIDDEN;
    }

    /**
     * Only non-blank values are stored, so onCreate reads null for a blank url, html or pullUrl.
     * The action goes in only alongside a url, and post data is serialized to JSON only when that
     * action is post in any letter case; history and height are always stored.
     */
    public static final BrowserBottomSheetFragment newInstance(BrowserArgs args) {
        Objects.requireNonNull(args);
        String pullUrl = args.pullUrl;
        String html = args.html;
        String action = args.action;
        BrowserBottomSheetFragment bottomSheetBrowser = new BrowserBottomSheetFragment();
        Bundle bundle = new Bundle();
        String url = args.url;
        if (url != null && !StringsKt.isBlank(url)) {
            bundle.putString("browser.url", url);
            bundle.putString("browser.action", action);
            // Lower-casing with Locale.ROOT makes "POST" and "Post" both match without depending
            // on the device locale.
            Locale locale = Locale.ROOT;
            Objects.requireNonNull(locale);
            String methodLower = action.toLowerCase(locale);
            Objects.requireNonNull(methodLower);
            if (methodLower.equals("post")) {
                bundle.putString("browser.postdatajson", JsonLists.toJson(args.postData));
            }
        }
        if (!(html == null || StringsKt.isBlank(html))) {
            bundle.putString("browser.html", html);
        }
        if (!(pullUrl == null || StringsKt.isBlank(pullUrl))) {
            bundle.putString("browser.pullurl", pullUrl);
            bundle.putString("browser.pullaction", args.pullAction);
        }
        bundle.putString("browser.history", args.history);
        bundle.putInt("browser.height", args.height);
        bottomSheetBrowser.setArguments(bundle);
        return bottomSheetBrowser;
    }

    /**
     * Hides the sheet by setting BottomSheetBehavior.STATE_HIDDEN (5); calling it before
     * onViewCreated has set behavior throws.
     */
    public final void close() {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(5);
        } else {
            ObjectUtils.throwUninitializedProperty("behavior");
            throw null;
        }
    }

    /**
     * A CoroutineHolder host is needed: without it staticPart and dynamicPart stay null and the
     * checks below throw. A host that is not a StateProvider gets a new BrowserStateProvider, and
     * the HtmlTemplate is built from two BrowserAssetFile reads, variant 1 as the primary content
     * and variant 0 after it. Each attach builds a new registry and template and reads both files
     * again.
     */
    @Override
    public final void onAttach(Context context) {
        StateProvider signedUserSource;
        Objects.requireNonNull(context);
        super.onAttach(context);
        if (context instanceof ComponentAccessor) {
            ComponentAccessor componentAccessor = (ComponentAccessor) context;
            this.ktmlRepository = componentAccessor.getDispatcher();
            this.ktmlConverter = new ReportManagerHolder(componentAccessor.getCallbacks(), new CacheHolder(5));
            this.storageRepository = componentAccessor.getPolicy();
            this.webFilesRepository = componentAccessor.getCache();
            this.tipsSource = componentAccessor.getTipsSource();
        }
        if (context instanceof ItemProvider) {
            this.browserActions = ((ItemProvider) context).getConfig();
        }
        if (context instanceof CoroutineHolder) {
            CoroutineHolder coroutineHolder = (CoroutineHolder) context;
            this.staticPart = coroutineHolder.getJob();
            this.dynamicPart = coroutineHolder.getScope();
        }
        if (context instanceof StateProvider) {
            signedUserSource = (StateProvider) context;
        } else {
            signedUserSource = new BrowserStateProvider();
        }
        this.signedUserRepository = signedUserSource;
        AppInfo staticPartHolder = this.staticPart;
        if (staticPartHolder == null) {
            ObjectUtils.throwUninitializedProperty("staticPart");
            throw null;
        }
        RequestContext coroutineScope = this.dynamicPart;
        if (coroutineScope == null) {
            ObjectUtils.throwUninitializedProperty("dynamicPart");
            throw null;
        }
        ComponentRegistry componentRegistry = new ComponentRegistry(signedUserSource, staticPartHolder, coroutineScope);
        AppInfoProvider resourceHelper = new AppInfoProvider(context);
        BrowserAssetFile browserAssetFile = new BrowserAssetFile(context, 1);
        String primaryContent = browserAssetFile.read();
        BrowserAssetFile browserAssetFile2 = new BrowserAssetFile(context, 0);
        this.template = new HtmlTemplate(componentRegistry, resourceHelper, primaryContent, browserAssetFile2.read(), 0);
        // systemDataSource comes from a second ComponentAccessor check after the template is
        // built; the ComponentRegistry passed to the template above is a separate instance.
        if (context instanceof ComponentAccessor) {
            this.systemDataSource = ((ComponentAccessor) context).getRegistry();
        }
        if (context instanceof BrowserHost) {
            this.browserParent = (BrowserHost) context;
        }
        // Without this check a null application context would pass the cast below and only fail
        // later, in onViewCreated's signManager check.
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        // The application context must implement AppServices, or this cast throws.
        this.signManager = (AppServices) applicationContext;
    }

    /**
     * Reads back the same keys newInstance writes; with no arguments every field keeps its
     * constructor value.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle bundle2 = getArguments();
        if (bundle2 != null) {
            this.url = bundle2.getString("browser.url");
            this.html = bundle2.getString("browser.html");
            String string = bundle2.getString("browser.action", "get");
            Objects.requireNonNull(string);
            this.action = string;
            String string2 = bundle2.getString("browser.postdatajson", "[]");
            Objects.requireNonNull(string2);
            // A null parse result becomes the empty list, so postData is never null after
            // onCreate; a missing key parses the default "[]".
            List n = JsonLists.parse(string2);
            if (n == null) {
                n = EmptyItems.INSTANCE;
            }
            this.postData = n;
            this.pullUrl = bundle2.getString("browser.pullurl");
            String string3 = bundle2.getString("browser.pullaction", "get");
            Objects.requireNonNull(string3);
            this.pullAction = string3;
            // The history fallback depends on pullAction, compared case-sensitively: "0" when it
            // is exactly "post", otherwise "1". Bundle.getString also returns the fallback for a
            // stored null, so pullAction "post" with a null history yields "0".
            String string4 = bundle2.getString("browser.history", !string3.equals("get") ? string3.equals("post") ? "0" : "1" : "1");
            Objects.requireNonNull(string4);
            this.history = string4;
            // -1 when absent, which onViewCreated treats as no requested height.
            this.height = bundle2.getInt("browser.height", -1);
        }
        setStyleResource(2131951926);
    }

    /**
     * Inflates the sheet layout without attaching it and installs a window-insets listener seeded
     * with the layout's margins at inflation time.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Objects.requireNonNull(inflater);
        View inflate = inflater.inflate(2131558455, viewGroup, false);
        Objects.requireNonNull(inflate);
        InsetsCallback insetsAdapter = new InsetsCallback(0);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // The margins are captured once here; layout params without margins give an empty Rect as
        // the base.
        Rect rect = layoutParams instanceof ViewGroup.MarginLayoutParams ? new Rect(((ViewGroup.MarginLayoutParams) layoutParams).leftMargin, ((ViewGroup.MarginLayoutParams) layoutParams).topMargin, ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin, ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin) : new Rect(0, 0, 0, 0);
        DispatchCallback dispatchCallback = new DispatchCallback(insetsAdapter, 10, rect);
        ViewCompat.setOnApplyWindowInsetsListener(inflate, dispatchCallback);
        // Insets are requested now if attached, otherwise once the view gets attached.
        if (inflate.isAttachedToWindow()) {
            inflate.requestApplyInsets();
            return inflate;
        }
        inflate.addOnAttachStateChangeListener(new InsetsAttachListener(2));
        return inflate;
    }

    /**
     * Posting makes BottomSheetTask run later on the main thread, not inside onResume; root must
     * already be set by onViewCreated, or this throws.
     */
    @Override
    public final void onResume() {
        super.onResume();
        View view = this.root;
        if (view != null) {
            view.post(new BottomSheetTask(this, 0));
        } else {
            ObjectUtils.throwUninitializedProperty("root");
            throw null;
        }
    }

    /**
     * Builds the sheet in a fixed order: root and its click listener, the behavior, peek height,
     * hidden state and state callback, then the BrowserTab. Each collaborator is checked just
     * before use, and the first missing one throws through throwUninitializedProperty.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Objects.requireNonNull(view);
        View findViewById = view.findViewById(2131361990);
        Objects.requireNonNull(findViewById);
        View rootView = findViewById;
        this.root = rootView;
        rootView.setOnClickListener(new ClickListener(4, this));
        View currentRoot = this.root;
        if (currentRoot != null) {
            View findViewById2 = currentRoot.findViewById(2131361974);
            Objects.requireNonNull(findViewById2);
            BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(findViewById2);
            sheetBehavior.setHideable(true);
            this.behavior = sheetBehavior;
            // Dragging is enabled only when the arguments carried a non-blank pullUrl.
            sheetBehavior.setDraggable(this.pullUrl == null ? false : true);
            RequestContext coroutineScope = this.dynamicPart;
            if (coroutineScope != null) {
                // The height limit is the scope's screen height minus 24 minus its navigation bar
                // height, in the scope's own units; density scaling happens only when the peek is
                // set. Example: screen 800 and nav bar 48 give a limit of 728.
                int available = coroutineScope.getScreenHeight() - 24;
                RequestContext coroutineScope2 = this.dynamicPart;
                if (coroutineScope2 != null) {
                    int maxHeight = available - coroutineScope2.getNavBarHeight();
                    int i = this.height;
                    // A positive requested height is capped at the limit, stored back into height,
                    // and the peek becomes that height plus 24 plus the nav bar, times density.
                    // Example: height 1000, limit 728, nav bar 48 and density 2 give (728 + 24 +
                    // 48) * 2 = 1600 pixels.
                    if (i > 0) {
                        if (i > maxHeight) {
                            this.height = maxHeight;
                        }
                        BottomSheetBehavior bottomSheetBehavior = this.behavior;
                        if (bottomSheetBehavior != null) {
                            int i2 = this.height + 24;
                            RequestContext coroutineScope3 = this.dynamicPart;
                            if (coroutineScope3 != null) {
                                bottomSheetBehavior.setPeekHeight((int) ((i2 + coroutineScope3.getNavBarHeight()) * getResources().getDisplayMetrics().density), false);
                            } else {
                                ObjectUtils.throwUninitializedProperty("dynamicPart");
                                throw null;
                            }
                        } else {
                            ObjectUtils.throwUninitializedProperty("behavior");
                            throw null;
                        }
                    } else {
                        // With no positive height the peek is a fixed 252 plus the nav bar, times
                        // density; nav bar 48 at density 2 gives 600 pixels.
                        BottomSheetBehavior bottomSheetBehavior2 = this.behavior;
                        if (bottomSheetBehavior2 != null) {
                            RequestContext coroutineScope4 = this.dynamicPart;
                            if (coroutineScope4 != null) {
                                bottomSheetBehavior2.setPeekHeight((int) ((coroutineScope4.getNavBarHeight() + 252) * getResources().getDisplayMetrics().density), false);
                            } else {
                                ObjectUtils.throwUninitializedProperty("dynamicPart");
                                throw null;
                            }
                        } else {
                            ObjectUtils.throwUninitializedProperty("behavior");
                            throw null;
                        }
                    }
                    BottomSheetBehavior bottomSheetBehavior3 = this.behavior;
                    if (bottomSheetBehavior3 != null) {
                        // The sheet is set hidden first and the state callback added after that,
                        // so the callback is not yet registered during this setState call.
                        bottomSheetBehavior3.setState(5);
                        BottomSheetBehavior bottomSheetBehavior4 = this.behavior;
                        if (bottomSheetBehavior4 != null) {
                            bottomSheetBehavior4.addBottomSheetCallback(new BottomSheetStateCallback(5, this));
                            // The web view is found under the fragment's view, while the loading
                            // cover is found under root; LoadingCover pairs the two.
                            View findViewById3 = view.findViewById(2131361989);
                            Objects.requireNonNull(findViewById3);
                            GalaxyWebView galaxyWebView = (GalaxyWebView) findViewById3;
                            this.webView = galaxyWebView;
                            View view5 = this.root;
                            if (view5 != null) {
                                View findViewById4 = view5.findViewById(2131361966);
                                Objects.requireNonNull(findViewById4);
                                LoadingCover waitTarget = new LoadingCover(galaxyWebView, findViewById4);
                                IrcEventListener netRequest = null; // the sheet's own page-tag listener (NetRequest kind 11) is not rebuilt
                                ViewDismisser viewDismisser = this.ktmlRepository;
                                if (viewDismisser != null) {
                                    // The page converter wraps the dispatcher with a function
                                    // reference named onPage on this fragment.
                                    ReportManagerHolder pageConverter = new ReportManagerHolder(viewDismisser, new FunctionAdapter(0, this, BrowserBottomSheetFragment.class, "onPage", "onPage()V", 0, 0, 0));
                                    ReportManagerHolder converter = this.ktmlConverter;
                                    if (converter != null) {
                                        MultiRoleHolder storage = this.storageRepository;
                                        if (storage != null) {
                                            HtmlTemplate pageTemplate = this.template;
                                            if (pageTemplate != null) {
                                                ComponentRegistry systemData = this.systemDataSource;
                                                if (systemData != null) {
                                                    FoldState tips = this.tipsSource;
                                                    if (tips != null) {
                                                        // close is passed twice: directly as closeAction,
                                                        // and wrapped with the host's ActivityCallbacks in
                                                        // CallbackDelegate.
                                                        FunctionAdapter closeAction = new FunctionAdapter(0, this, BrowserBottomSheetFragment.class, "close", "close()V", 0, 0, 1);
                                                        ActivityCallbacks actions = this.browserActions;
                                                        if (actions != null) {
                                                            CallbackDelegate closeCallback = new CallbackDelegate(actions, new FunctionAdapter(0, this, BrowserBottomSheetFragment.class, "close", "close()V", 0, 0, 2));
                                                            AppServices signer = this.signManager;
                                                            if (signer != null) {
                                                                ServiceHolder webFiles = this.webFilesRepository;
                                                                if (webFiles != null) {
                                                                    BrowserHost parent = this.browserParent;
                                                                    if (parent != null) {
                                                                        this.browserUI = new BrowserTab(galaxyWebView, waitTarget, netRequest, pageConverter, converter, storage, pageTemplate, systemData, tips, closeAction, closeCallback, signer, webFiles, parent, 196608);
                                                                        StateProvider signedUser = this.signedUserRepository;
                                                                        if (signedUser != null) {
                                                                            // A new ScreenState from the signed-user provider
                                                                            // feeds setCustomRequest, with its first value
                                                                            // passed in both the first and third positions.
                                                                            ScreenState windowSize = signedUser.createState();
                                                                            BrowserTab tab = this.browserUI;
                                                                            if (tab != null) {
                                                                                tab.setCustomRequest(windowSize.first, windowSize.second, windowSize.first);
                                                                            } else {
                                                                                ObjectUtils.throwUninitializedProperty("browserUI");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            ObjectUtils.throwUninitializedProperty("signedUserRepository");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        ObjectUtils.throwUninitializedProperty("browserParent");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    ObjectUtils.throwUninitializedProperty("webFilesRepository");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                ObjectUtils.throwUninitializedProperty("signManager");
                                                                throw null;
                                                            }
                                                        } else {
                                                            ObjectUtils.throwUninitializedProperty("browserActions");
                                                            throw null;
                                                        }
                                                    } else {
                                                        ObjectUtils.throwUninitializedProperty("tipsSource");
                                                        throw null;
                                                    }
                                                } else {
                                                    ObjectUtils.throwUninitializedProperty("systemDataSource");
                                                    throw null;
                                                }
                                            } else {
                                                ObjectUtils.throwUninitializedProperty("template");
                                                throw null;
                                            }
                                        } else {
                                            ObjectUtils.throwUninitializedProperty("storageRepository");
                                            throw null;
                                        }
                                    } else {
                                        ObjectUtils.throwUninitializedProperty("ktmlConverter");
                                        throw null;
                                    }
                                } else {
                                    ObjectUtils.throwUninitializedProperty("ktmlRepository");
                                    throw null;
                                }
                            } else {
                                ObjectUtils.throwUninitializedProperty("root");
                                throw null;
                            }
                        } else {
                            ObjectUtils.throwUninitializedProperty("behavior");
                            throw null;
                        }
                    } else {
                        ObjectUtils.throwUninitializedProperty("behavior");
                        throw null;
                    }
                } else {
                    ObjectUtils.throwUninitializedProperty("dynamicPart");
                    throw null;
                }
            } else {
                ObjectUtils.throwUninitializedProperty("dynamicPart");
                throw null;
            }
        } else {
            ObjectUtils.throwUninitializedProperty("root");
            throw null;
        }
    }
}
