/*
 * Runs one WebView browser tab. The constructor builds two request chains, a primary and a
 * secondary one. Each is a routing chain wrapped in a blocking chain, and in a toggle chain too
 * when a parent source exists. The chains feed a CommandDispatcher, which also serves the
 * JavaScript interfaces registered on the WebView. Page changes arrive in handleEvent, which sets
 * currentPage, pushes the page it replaces onto historyStack and passes the new page to
 * pageListener; navigateBack pops that stack again. The folded and foldedAt fields are shared by
 * setFolded, unfold and setSystemInsets, which tell the page about changes through emit… scripts
 * only while a currentPage exists.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

public final class BrowserTab {

    public final EventDispatcher pageHandler;

    public final PageChain primaryChain;
    public final PageChain secondaryChain;
    public final StorageHolder storageHolder;

    public final ComponentRegistry webClientProvider;
    public final ServiceHolder historyManager;

    /**
     * folded starts true in the constructor, so the first unfold call goes through. loading is set
     * by scheduleInsetsUpdate and cleared by navigateIfChanged and handleResult.
     */
    public boolean paused, folded, loading;
    /**
     * Wall-clock milliseconds of the last fold; unfold reports the time since then to the page in
     * whole seconds.
     */
    public long foldedAt;
    /**
     * Pages replaced by a replacing navigation in handleEvent, newest last. navigateBack pops from
     * the end and close empties it.
     */
    public final ArrayList historyStack = new ArrayList();
    public final DispatchFunction pageListener;
    /**
     * onBackPressed uses timer for its 300 ms fallback; navigateIfChanged and handleResult cancel
     * backTimer.
     */
    public final Timer timer = new Timer(1), backTimer = new Timer(1);


    /**
     * currentPage is the page on screen and stays null until the first navigation; several methods
     * skip their JavaScript calls while it is null. pendingPage holds a page whose display
     * handleEvent has deferred.
     */
    public PageRecord pendingPage, currentPage;
    /** The toolbar buttons the current page set (the planet screen reads them as its ButtonStateProvider). */
    public ButtonState leftButton, rightButton;
    /**
     * Null when the constructor got no FoldHost, so every use checks it first.
     */
    public final FoldController foldController;

    public final GalaxyWebView webView;

    public final IrcEventListener pageSource;
    public final SettingsStore settingsStore;
    public final ActivityCallbacks userService;
    public final PageRepository repository;
    public final ClipboardHelper clipboardHelper;
    public final CommandDispatcher jsBridge;
    public final ThumbnailSaver thumbnailSaver;
    public final InsetsHolder insetsHolder;
    public final AppServices linkHandler;

    /**
     * Headers the routing chains read through a getCustomHeaders reference. setSystemInsets
     * overwrites the insets entry here, and the LinkedHashMap keeps insertion order.
     */
    public final LinkedHashMap customHeaders = new LinkedHashMap();

    /**
     * Main-thread scope; navigateBack launches its LoadTask here when the history is empty.
     */
    public final kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    /**
     * Removes one leading and one trailing double quote if present, then turns \\ into \ and
     * finally \" into ". For example, the text "say \"hi\"" with its outer quotes becomes say
     * "hi". Null gives null.
     */
    public static String unquoteJson(String value) {
        if (value == null) {
            return null;
        } else {
            return StringsKt.replace(StringsKt.replace(StringsKt.removeSuffix(StringsKt.removePrefix(value, "\""), "\""), "\\\\", "\\", false), "\\\"", "\"", false);
        }
    }

    public BrowserTab(GalaxyWebView webView, FoldHost foldHost, ThemeColorizer themeColorizer, IrcEventListener pageSource,
            ViewDismisser viewDismisser, PageRepository repository, MultiRoleHolder storage, HtmlTemplate formatter,
            ComponentRegistry requestClientProvider, FoldState foldState, SettingsStore settingsStore,
            ActivityCallbacks userService, AppServices linkHandler, ServiceHolder historyManager,
            ComponentRegistry webClientProvider, ParentSource parentSource, ThumbnailSaver thumbnailSaver,
            InsetsHolder insetsHolder) {
        // Each getClass call is only a null check and throws NullPointerException for a missing
        // required argument. foldHost, themeColorizer, pageSource, settingsStore and the other
        // unchecked ones may be null.
        webView.getClass();
        viewDismisser.getClass();
        repository.getClass();
        storage.getClass();
        formatter.getClass();
        requestClientProvider.getClass();
        userService.getClass();
        linkHandler.getClass();
        historyManager.getClass();
        insetsHolder.getClass();
        this.webView = webView;
        this.pageSource = pageSource;
        this.repository = repository;
        this.settingsStore = settingsStore;
        this.userService = userService;
        this.linkHandler = linkHandler;
        this.historyManager = historyManager;
        this.webClientProvider = webClientProvider;
        this.thumbnailSaver = thumbnailSaver;
        this.insetsHolder = insetsHolder;
        this.folded = true;
        // The page handler gets a reference to formatter.make, which turns a page into a String.
        this.pageHandler = new EventDispatcher(this, pageSource, themeColorizer, new DispatchFunction(1, formatter, HtmlTemplate.class, "make", "make(Lru/quarodex/andgalaxy/browser/domain/Page;)Ljava/lang/String;", 0, 0, 9));
        FoldController createdFoldController;
        if (foldHost != null) {
            createdFoldController = new FoldController(foldHost, foldState, new Timer(1), new Timer(0));
        } else {
            createdFoldController = null;
        }

        this.foldController = createdFoldController;
        // One report manager, holding a reference to onLoad, is shared by both routing chains
        // below.
        ReportManagerHolder reportManager = new ReportManagerHolder(viewDismisser, new ZeroArgReference(0, this, BrowserTab.class, "onLoad", "onLoad()V", 0, 0, 8));
        NetRequest netRequest = new NetRequest(requestClientProvider);
        PageLoadCallback pageLoadCallback = new PageLoadCallback(this);
        // The formatter calls back into this tab through a TaskRunner in mode 0.
        formatter.callback = new TaskRunner(this, 0);
        this.pageListener = new DispatchFunction(1, this.pageHandler, EventDispatcher.class, "onPage", "onPage(Lru/quarodex/andgalaxy/browser/domain/Page;)V", 0, 0, 3);
        ThreeArgReference registrationRef = new ThreeArgReference(3, userService, ActivityCallbacks.class, "userRegistration", "userRegistration(ILjava/lang/String;Ljava/lang/String;)V", 0, 0, 0);
        // The primary routing chain reads customHeaders through a property reference, passes new
        // pages to onNewPage and registrations to userService.userRegistration.
        RoutingChain routingChain = new RoutingChain(reportManager, repository,
                new BrowserFunctionReference(this, BrowserTab.class, "customHeaders", "getCustomHeaders()Ljava/util/Map;", 0, 0),
                new DispatchFunction(1, this, BrowserTab.class, "onNewPage", "onNewPage(Lru/quarodex/andgalaxy/browser/domain/OptionPage;)V", 0, 0, 7), registrationRef);
        ZeroArgReference blockedRef = new ZeroArgReference(0, this, BrowserTab.class, "isNewRequestBlocked", "isNewRequestBlocked()Z", 0, 0, 7);
        // The blocking chain asks isNewRequestBlocked before it hands a request to the routing
        // chain.
        BlockingChain blockingChain = new BlockingChain(routingChain, blockedRef);
        PageChain primary = blockingChain;
        // A ToggleChain exists only with a parent source. It combines this tab's chain with the
        // parent's primary chain and can call showParent; setChainEnabled switches it.
        if (parentSource != null) {
            primary = new ToggleChain(blockingChain, parentSource.getPrimaryChain(), new ZeroArgReference(0, this, BrowserTab.class, "showParent", "showParent()V", 0, 0, 4));
        }

        this.primaryChain = primary;
        ThreeArgReference secondaryRegistrationRef = new ThreeArgReference(3, userService, ActivityCallbacks.class, "userRegistration", "userRegistration(ILjava/lang/String;Ljava/lang/String;)V", 0, 0, 1);
        // The secondary chain has the same shape as the primary one, but its routing chain also
        // gets the NetRequest built above.
        RoutingChain2 secondaryRoutingChain = new RoutingChain2(reportManager, repository, new BrowserFunctionReference(this, BrowserTab.class, "customHeaders", "getCustomHeaders()Ljava/util/Map;", 0, 1), netRequest,
                new DispatchFunction(1, this, BrowserTab.class, "onNewPage", "onNewPage(Lru/quarodex/andgalaxy/browser/domain/OptionPage;)V", 0, 0, 8), secondaryRegistrationRef);
        ZeroArgReference secondaryBlockedRef = new ZeroArgReference(0, this, BrowserTab.class, "isNewRequestBlocked", "isNewRequestBlocked()Z", 0, 0, 9);
        BlockingChain2 secondaryBlockingChain = new BlockingChain2(secondaryRoutingChain, secondaryBlockedRef);
        PageChain secondary = secondaryBlockingChain;
        if (parentSource != null) {
            secondary = new ToggleChain2(secondaryBlockingChain, parentSource.getSecondaryChain(),
                    new ZeroArgReference(0, this, BrowserTab.class, "showParent", "showParent()V", 0, 0, 5));
        }

        this.secondaryChain = secondary;
        // openUrl and loadHtml read this holder back, casting primary to PageRepository and
        // secondary to the onNewPage reference.
        this.storageHolder = new StorageHolder(repository, new DispatchFunction(1, this, BrowserTab.class, "onNewPage", "onNewPage(Lru/quarodex/andgalaxy/browser/domain/OptionPage;)V", 0, 0, 4));
        Context context = webView.getContext();
        this.clipboardHelper = new ClipboardHelper(Objects.requireNonNull(context));
        // The same holder type here carries the two chains and storageHolder for the dispatcher.
        ReportManagerHolder chains = new ReportManagerHolder(this.primaryChain, this.secondaryChain, this.storageHolder);
        DispatchFunction pageInfoRef = new DispatchFunction(1, this, BrowserTab.class, "onPageInfo", "onPageInfo(Lru/quarodex/andgalaxy/base/browser/PageInformation;)V", 0, 0, 5);
        ZeroArgReference closeRef = new ZeroArgReference(0, this, BrowserTab.class, "close", "close()V", 0, 0, 6);
        DispatchFunction backRef = new DispatchFunction(1, this, BrowserTab.class, "back", "back(Z)Z", 0, 0, 6);
        TwoArgReference needSmilesRef = new TwoArgReference(2, this, BrowserTab.class, "needSmiles", "needSmiles(Ljava/lang/String;Ljava/lang/String;)V", 0, 0, 1);
        // The dispatcher gets references back into this tab by name (onPageInfo, close, back,
        // needSmiles) together with the shared services, so page commands can drive navigation.
        this.jsBridge = new CommandDispatcher(chains, this, pageInfoRef, pageLoadCallback, closeRef, backRef, needSmilesRef, userService, storage, this.clipboardHelper, repository, linkHandler, insetsHolder);
        Context appContext = webView.getContext();
        appContext.getClass();
        // remote WebView debugging only for debuggable builds
        if ((appContext.getApplicationInfo().flags & 2) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings settings = webView.getSettings();
        settings.getClass();
        // JavaScript must be on, because the registered interfaces and the emit… calls this class
        // makes through loadUrl and evaluateJavascript all run as page script.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Maps the cache-only mode (3) to no-cache (2) and any other current mode to the default
        // (-1).
        int cacheMode = settings.getCacheMode();
        if (cacheMode == 3) {
            cacheMode = 2;
        } else {
            cacheMode = -1;
        }

        settings.setCacheMode(cacheMode);
        // WebSettingsCompat.setForceDark may only be called when the feature check passes.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_AUTO);
        }

        webView.requestFocus(130);
        ActionRouter clientRouter = new ActionRouter(25);
        RouteBinding clientBinding = new RouteBinding(this.jsBridge, clientRouter);
        // Client callbacks from the WebView go through the dispatcher, using an ActionRouter in
        // mode 25 together with the web client provider.
        webView.setWebViewClient(new WebViewClientAdapter(clientBinding, this.webClientProvider));
        ModeA modeA = ModeA.INSTANCE;
        int modeB = ModeB.CODE;
        ModeC modeC = ModeC.INSTANCE;
        ModeD modeD = ModeD.INSTANCE;
        ModeE modeE = ModeE.INSTANCE;
        ModeF modeF = ModeF.INSTANCE;
        ModeG modeG = ModeG.INSTANCE;
        ActionRouter bridgeRouter = new ActionRouter(1);
        RouteBinding bridgeBinding = new RouteBinding(this.jsBridge, bridgeRouter);
        ModeH modeH = ModeH.INSTANCE;
        ModeI modeI = ModeI.INSTANCE;
        ActionMapper actionMapper = ActionMapper.JSON_TO_ARRAY;
        JsBridgeHelper bridgeHelper = new JsBridgeHelper(1);
        RouteBinding helperBinding = new RouteBinding(this.jsBridge, bridgeHelper);
        // The JavaScript API combines the router binding and the helper binding, each bound to the
        // same dispatcher.
        JsApi jsApi = new JsApi(bridgeBinding, helperBinding, this.linkHandler, this.repository);
        // The names given to addJavascriptInterface become globals that page scripts call
        // directly.
        webView.addJavascriptInterface(jsApi, "galaBrowser");
        // storage.primary is cast to the key-value store behind localStorageManager, and
        // storage.secondary to the one behind sessionStorageManager. Each gets its own
        // StorageBridge.
        KeyValueStorage localStorage = (KeyValueStorage) storage.primary;
        StorageBridge storageBridge = new StorageBridge(localStorage);
        webView.addJavascriptInterface(storageBridge, "localStorageManager");
        KeyValueStorage sessionStorage = (KeyValueStorage) storage.secondary;
        storageBridge = new StorageBridge(sessionStorage);
        webView.addJavascriptInterface(storageBridge, "sessionStorageManager");
        webView.addJavascriptInterface(this.clipboardHelper, "galaxyClipboard");
        webView.setWebChromeClient(new GalaxyChromeClient());
    }

    /**
     * Returns true when a page was popped and false when the history was already empty.
     */
    public final boolean navigateBack() {
        ArrayList stack = this.historyStack;
        stack.getClass();
        PageRecord page;
        if (stack.isEmpty()) {
            page = null;
        } else {
            page = (PageRecord) stack.remove(stack.size() - 1);
        }

        if (page != null) {
            // The popped page is marked as coming from history before it becomes current.
            page.source = "history";
            this.currentPage = page;
            // A page with a non-blank key is shown directly: fold timers start, listeners hear of
            // it and a preview is saved. A blank key makes it load again by URL.
            if (!StringsKt.isBlank(page.key)) {
                this.scheduleInsetsUpdate();
                DispatchFunction listener = this.pageListener;
                listener.invoke(page);
                this.savePreview(page);
                return true;
            }

            this.reloadPage(page.url);
            return true;
        } else {
            // With nothing left to pop, a LoadTask is launched on the main dispatcher, and the
            // false result tells the caller that no page was restored.
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            LoadTask loadTask = new LoadTask(this, null, 1);
            kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, loadTask);
            return false;
        }
    }

    /** Leaves the browser: drops the whole history and goes back past its start. */
    public final void close() {
        // Emptying the stack first makes navigateBack take its empty-history branch.
        this.historyStack.clear();
        this.navigateBack();
    }

    public final void loadSavedPages() {
        AsyncValue source = AsyncValue.of("");
        InitListener initListener = new InitListener(5);
        Log2 mapper = new Log2(initListener);
        // An empty-string value is mapped through Log2 and worked on primaryFactory's scheduler.
        // The result is delivered on the main thread to a MessageListener in mode 0; runOn comes
        // before deliverOn, so only the delivery moves to the main thread.
        new MappedObservable(source, mapper, 1).runOn(FactoryHolder.primaryFactory).deliverOn(SchedulerProvider.main()).subscribe(new MessageListener(this, 0));
    }

    /**
     * Does nothing while already folded unless force is true. It pauses the fold controller,
     * records the fold time and tells a shown page through emitBrowserFolded.
     */
    public final void setFolded(boolean force) {
        if (!this.folded || force) {
            FoldController controller = this.foldController;
            if (controller != null) {
                controller.paused = true;
                controller.host.pause();
            }

            this.pageHandler.getClass();
            this.folded = true;
            this.foldedAt = System.currentTimeMillis();
            if (this.currentPage != null) {
                GalaxyWebView view = this.webView;
                view.loadUrl("javascript:emitBrowserFolded();");
            }

        }
    }

    /**
     * Turns the toggle chains off before dispatching; handleEvent turns them on again when it
     * shows a page directly. The request is a StringFlagOption with flag 2 and the force value.
     */
    public final void loadPage(String url, boolean force) {
        url.getClass();
        this.setChainEnabled(false);
        StringFlagOption request = new StringFlagOption(url, 2, force);
        this.jsBridge.dispatchCommand(request);
    }

    public final boolean onBackPressed() {
        PageRecord page = this.currentPage;
        // Pages tagged with BackPressTag handle back themselves. The script event is sent, a
        // TaskRunner in mode 1 is scheduled 300 ms later as a fallback, and true is returned at
        // once.
        if (page != null && page.tags.contains(BackPressTag.INSTANCE)) {
            TaskRunner fallback = new TaskRunner(this, 1);
            timer.schedule(300, fallback);
            webView.loadUrl("javascript:emitOnBackPressedEvent();");
            return true;
        }
        return navigateBack();
    }

    /**
     * Marks the tab as loading and, with a fold controller, starts its host and schedules FoldTask
     * mode 0 after 500 ms.
     */
    public final void scheduleInsetsUpdate() {
        this.loading = true;
        FoldController controller = this.foldController;
        if (controller != null) {
            FoldTiming defaultTiming = FoldController.DEFAULT_TIMING;
            controller.started = true;
            controller.host.start();
            controller.delayTimer.schedule(500, new FoldTask(controller, 0));
            FoldState state = controller.foldState;
            FoldTiming timing;
            // The timing comes from foldState when one is there and it gives one, else from
            // DEFAULT_TIMING.
            if (state == null || (timing = state.getTiming()) == null) {
                timing = defaultTiming;
            }

            controller.timing = timing;
            // A repeating task is set up only for non-default timing. For example, delay 200 and
            // interval 1000 posts the first message after 200 ms and stores 1000 on the timer as
            // its interval.
            if (!Objects.equals(timing, defaultTiming)) {
                Timer repeatTimer = controller.repeatTimer;
                FoldTiming current = controller.timing;
                int delay = current.delay;
                int interval = current.interval;
                FoldTask task = new FoldTask(controller, 1);
                repeatTimer.interval = interval;
                repeatTimer.task = task;
                repeatTimer.handler.sendEmptyMessageDelayed(885578, delay);
            }
        }
    }

    /**
     * NavigationEvent and ClipEvent are handled; any other event is ignored.
     */
    public final void handleEvent(BrowserEvent event) {
        if (event instanceof NavigationEvent) {
            NavigationEvent navigation = (NavigationEvent) event;
            PageRecord page = navigation.page;
            String key = page.key;
            // A null or blank key makes the page load again by its URL instead of being shown from
            // its key.
            if (key != null) {
                handled: {
                    if (!StringsKt.isBlank(key)) {
                        boolean replace = navigation.replace;
                        // A replacing navigation over a shown page, with a page source present, is
                        // deferred. The page waits in pendingPage, and a PageLoadCallback runs on
                        // the main thread.
                        if (this.pageSource != null && this.currentPage != null && replace) {
                            this.pendingPage = page;
                            AsyncValue.of("").deliverOn(SchedulerProvider.main()).subscribe(new PageLoadCallback(this));
                        } else {
                            this.setChainEnabled(true);
                            PageRecord previous = this.currentPage;
                            // Only replacing navigations push the previous page, so non-replacing
                            // ones leave no history entry.
                            if (previous != null && replace) {
                                this.historyStack.add(previous);
                            }

                            this.currentPage = page;
                            DispatchFunction listener = this.pageListener;
                            listener.invoke(page);
                        }

                        // Both the deferred and the direct branches save a preview of the new
                        // page.
                        this.savePreview(page);
                        return;
                    }

                    this.reloadPage(page.url);
                    break handled;
                }

                return;
            }

            this.reloadPage(page.url);
        } else if (event instanceof ClipEvent) {
            ClipData2 data = ((ClipEvent) event).data;
            EventDispatcher handler = this.pageHandler;
            handler.getClass();
            data.getClass();
            // Clip data goes straight to the page handler's sinkA.
            handler.sinkA.handleResult(data);
        }

    }

    /**
     * Builds a page with this URL and an empty key and sends it as a replacing NavigationEvent to
     * the storage holder's onNewPage reference.
     */
    public final void openUrl(String url) {
        url.getClass();
        StorageHolder holder = this.storageHolder;
        DispatchFunction listener = (DispatchFunction) holder.secondary;
        PageRepository pages = (PageRepository) holder.primary;
        PageRecordSpec spec = new PageRecordSpec(url, "");
        PageRecord page = pages.createPage(spec);
        listener.invoke(new NavigationEvent(page, true));
    }

    /** Shows the given HTML as a new page, like openUrl but with the HTML as the page's content (key). */
    public final void loadHtml(String html) {
        html.getClass();
        StorageHolder holder = this.storageHolder;
        DispatchFunction listener = (DispatchFunction) holder.secondary;
        PageRepository pages = (PageRepository) holder.primary;
        listener.invoke(new NavigationEvent(pages.createPage(new PageRecordSpec("", html)), true));
    }

    /**
     * Works like loadPage, but the request is a RegisterPostAction that carries the given headers.
     */
    public final void loadWithHeaders(String url, List headers, boolean force) {
        url.getClass();
        headers.getClass();
        this.setChainEnabled(false);
        RegisterPostAction request = new RegisterPostAction(url, headers, force);
        this.jsBridge.dispatchCommand(request);
    }

    /**
     * A null url falls back to the current page's URL. If there is none either, nothing happens;
     * the load is never forced.
     */
    public final void reloadPage(String url) {
        if (url == null) {
            PageRecord page = this.currentPage;
            if (page != null) {
                url = page.url;
            } else {
                url = null;
            }
        }

        if (url != null) {
            this.loadPage(url, false);
        }
    }

    public final void navigateIfChanged(String who, String function) {
        PageRecord page = this.currentPage;
        String currentUrl;
        if (page != null) {
            currentUrl = page.url;
        } else {
            currentUrl = null;
        }

        // A non-null function limits the reload: the current URL must be non-blank and start with
        // it, case-sensitive. For example, current page/a/b with function page/a loads, but
        // current page/c returns.
        if (function != null) {
            if (page == null || currentUrl == null || StringsKt.isBlank(currentUrl) || !StringsKt.startsWith(currentUrl, function, false)) {
                return;
            }
        }

        // The back timer is cancelled and loading cleared before the forced load of who.
        this.backTimer.cancel();
        this.loading = false;
        this.loadPage(who, true);
    }

    /**
     * The timer is cancelled and loading cleared before the EMPTY check, so an empty result also
     * ends the wait. Other data goes on to a ResultForwarder in mode 1 on the main thread.
     */
    public final void handleResult(ClipData2 data) {
        data.getClass();
        backTimer.cancel();
        loading = false;
        if (data.equals(ClipConstants.EMPTY)) {
            return;
        }
        AsyncValue.of(data).deliverOn(SchedulerProvider.main()).subscribe(new ResultForwarder(this, 1));
    }

    /**
     * Does nothing without a ThumbnailSaver. Otherwise two separate tasks run on
     * secondaryFactory's scheduler: a general thumbnail save and a save for this page.
     */
    public final void savePreview(PageRecord page) {
        page.getClass();
        ThumbnailSaver saver = this.thumbnailSaver;
        if (saver != null) {
            Context context = webView.getContext();
            context.getClass();
            AsyncValue source = AsyncValue.of(page);
            LazyValue background = FactoryHolder.secondaryFactory;
            source.runOn(background).subscribe(new ThumbnailSaveTask(context, saver));
            AsyncValue.of(page).runOn(background).subscribe(new PageThumbnailSaveTask(context, saver, page));
        }
    }

    /**
     * Nothing is sent while no page is shown. JSONObject.quote turns the message into a quoted,
     * escaped JavaScript string, so He said "hi" arrives as "He said \"hi\"".
     */
    public final void sendPlanetMessage(String message) {
        message.getClass();
        if (this.currentPage != null) {
            String script = "emitNewPlanetMessage(" + JSONObject.quote(message) + ")";
            GalaxyWebView view = this.webView;
            view.evaluateJavascript(script, null);
        }

    }

    /** A page asks for the smiles panel; a picked smile goes into its element at the cursor position. */
    public final void needSmiles(String elementId, String cursorPosition) {
        // The three values come in quoted by JSONObject.quote, and parseInt turns the position
        // into a number. For example, value abc, position "1" and smile :) give a:)bc.
        this.userService.onSmileSelected(smile -> webView.evaluateJavascript("(function(e,p,s){e.value=e.value.slice(0,p)+s+e.value.slice(p)})(document.getElementById("
                + JSONObject.quote(elementId) + "),parseInt(" + JSONObject.quote(cursorPosition) + ")," + JSONObject.quote(smile) + ")", null));
    }

    /**
     * Replaces the dispatcher's credentials with a new Credentials(code, text) whose userCur is
     * extra.
     */
    public final void setCustomRequest(int code, String text, int extra) {
        text.getClass();
        CommandDispatcher bridge = this.jsBridge;
        bridge.getClass();
        text.getClass();
        Credentials params = new Credentials(code, text);
        params.userCur = extra;
        bridge.credentials = params;
    }

    /**
     * Only the toggle wrappers have an enabled flag. Without a parent source neither chain is one,
     * and this does nothing.
     */
    public final void setChainEnabled(boolean enabled) {
        PageChain chain = this.primaryChain;
        if (chain instanceof ToggleChain) {
            ((ToggleChain) chain).enabled = enabled;
        }

        chain = this.secondaryChain;
        if (chain instanceof ToggleChain2) {
            ((ToggleChain2) chain).enabled = enabled;
        }

    }

    /**
     * Does nothing unless folded. A null reason is sent as "inactive". Any exception, such as
     * JSONException from put, is rethrown unchecked.
     */
    public final void unfold(String reason) {
        try {
            if (this.folded) {
                String reasonText = reason;
                if (reason == null) {
                    reasonText = "inactive";
                }

                this.folded = false;
                if (this.currentPage != null) {
                    String prefix = "javascript:emitBrowserUnfolded(";
                    // Integer division rounds down, so 2999 ms after folding reports 2 seconds.
                    long elapsedSeconds = (System.currentTimeMillis() - this.foldedAt) / 1000L;
                    InsetsHolder holder = this.insetsHolder;
                    InsetsRect rect = (InsetsRect) holder.systemInsets;
                    JSONObject json = new JSONObject();
                    json.put("top", rect.top);
                    json.put("left", rect.left);
                    json.put("bottom", rect.bottom);
                    json.put("right", rect.right);
                    String systemJson = json.toString();
                    systemJson.getClass();
                    rect = (InsetsRect) holder.visibleInsets;
                    json = new JSONObject();
                    json.put("top", rect.top);
                    json.put("left", rect.left);
                    json.put("bottom", rect.bottom);
                    json.put("right", rect.right);
                    String visibleJson = json.toString();
                    visibleJson.getClass();
                    ViewSize size = (ViewSize) holder.viewSize;
                    json = new JSONObject();
                    json.put("width", size.width);
                    json.put("height", size.height);
                    json.put("isVisible", size.visible);
                    String sizeJson = json.toString();
                    sizeJson.getClass();
                    // The reason and the three JSON strings go into single-quoted script
                    // arguments: system insets, visible insets, then view size.
                    String script = prefix + '\'' + reasonText + "', " + elapsedSeconds + ", '" + systemJson + "', '" + visibleJson + "', '" + sizeJson + "');";
                    this.webView.loadUrl(script);
                }

                FoldController controller = this.foldController;
                if (controller != null) {
                    controller.paused = false;
                    // The host resumes only if scheduleInsetsUpdate has started the controller
                    // before; otherwise only the pause flag is cleared.
                    if (controller.started) {
                        controller.host.resume();
                    }
                }

                PageRecord page = this.currentPage;
                if (page != null) {
                    // The current page's tags are dispatched again after each unfold.
                    this.pageHandler.dispatch(page.tags);
                }

            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public final void setSystemInsets(int top, int left, int bottom, int right) {
        try {
            // For example, top 24, left 0, bottom 48, right 0 gives
            // {"top":24,"bottom":48,"left":0,"right":0}, which replaces the earlier value under
            // this header.
            String insets = "{\"top\":" + top + ",\"bottom\":" + bottom + ",\"left\":" + left + ",\"right\":" + right + "}";
            this.customHeaders.put("X-Galaxy-System-Insets", insets);
            // While unfolded the page is told at once. The script sends the values held in
            // insetsHolder, not the arguments of this call.
            if (!this.folded) {
                InsetsHolder holder = this.insetsHolder;
                InsetsRect rect = (InsetsRect) holder.systemInsets;
                JSONObject json = new JSONObject();
                json.put("top", rect.top);
                json.put("left", rect.left);
                json.put("bottom", rect.bottom);
                json.put("right", rect.right);
                String systemJson = json.toString();
                systemJson.getClass();
                rect = (InsetsRect) holder.visibleInsets;
                json = new JSONObject();
                json.put("top", rect.top);
                json.put("left", rect.left);
                json.put("bottom", rect.bottom);
                json.put("right", rect.right);
                String visibleJson = json.toString();
                visibleJson.getClass();
                ViewSize size = (ViewSize) holder.viewSize;
                json = new JSONObject();
                json.put("width", size.width);
                json.put("height", size.height);
                json.put("isVisible", size.visible);
                String sizeJson = json.toString();
                sizeJson.getClass();
                String script = "javascript:emitApplyWindowInsets('" + systemJson + "','" + visibleJson + "','" + sizeJson + "')";
                this.webView.loadUrl(script);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }

    }

    public BrowserTab(GalaxyWebView webView, FoldHost foldHost, IrcEventListener netRequest, ViewDismisser viewDismisser,
            PageRepository repository, MultiRoleHolder storage, HtmlTemplate formatter,
            ComponentRegistry requestClientProvider, FoldState foldState, SettingsStore settingsStore,
            ActivityCallbacks userService, AppServices linkHandler, ServiceHolder historyManager,
            ParentSource parentSource, int defaultsMask) {
        // Delegates with no theme colorizer, web client provider or thumbnail saver, so
        // savePreview does nothing. The netRequest argument goes into the pageSource slot. Bit
        // 0x8000 of defaultsMask drops parentSource, which leaves the chains without toggle
        // wrappers.
        this(webView, foldHost, null, netRequest, viewDismisser, repository, storage, formatter, requestClientProvider,
                foldState, settingsStore, userService, linkHandler, historyManager, null,
                (defaultsMask & 0x8000) != 0 ? null : parentSource, null, new InsetsHolder());
    }

    // rethrows checked exceptions (JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
