/*
 * Routes each Action object by its runtime type to one collaborator: the activity callbacks, a
 * page launcher, the browser tab, a storage pair, the clipboard or the view metrics. Most actions
 * only cause a side effect and yield null, while query actions yield a String such as a cached
 * value, escaped or translated text, or JSON describing insets, size and density. Work that
 * touches the browser tab is not done inline but handed to the scheduler from
 * SchedulerProvider.main(). Addresses opened through the launchers first pass through buildUrl,
 * which can add account parameters from the mutable credentials field, so that field must be set
 * before such actions arrive for those parameters to appear.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.GalaxyApplication;

/**
 * Apart from credentials, every field is final and fixed in the constructor, so the handler
 * objects built there are shared by all later dispatches.
 */
public final class CommandDispatcher {
    /**
     * Its primary and secondary roles are cast to PageChain: primary opens StringFlagOption
     * addresses, secondary opens RegisterPostAction addresses with their parameters.
     */
    public final ReportManagerHolder callbacks;
    /**
     * Its bound receiver is cast to BrowserTab when a page commit is reported, so it must be bound
     * to a tab.
     */
    public final DispatchFunction sessionCallback;
    /**
     * The tab it holds is read at the start of every dispatch and is the target of the tasks
     * posted to the main scheduler.
     */
    public final PageLoadCallback clientHolder;
    /**
     * Run for RetryAction, and also after a JoinAction whose retry flag is set.
     */
    public final ZeroArgReference onRetry;
    /**
     * Receives Boolean.FALSE for DeclineConsentAction and the accepted value of a ConsentAction.
     */
    public final DispatchFunction onConsent;
    public final TwoArgReference onOpenUrl;
    /**
     * Receives most UI actions directly; the constructor also binds it into the message box, note,
     * bottom sheet, join and client settings handlers.
     */
    public final ActivityCallbacks galaxyClient;
    /**
     * Its primary and secondary roles are each cast back to MultiRoleHolder and serve as two
     * separate key-value caches with the same get, remove and cache operations.
     */
    public final MultiRoleHolder storageBridge;
    public final ClipboardHelper clipboard;
    /**
     * Cast to ReportManagerHolder only to escape text for HTML.
     */
    public final PageRepository dataSource;
    /**
     * Cast to GalaxyApplication only to translate JSON text.
     */
    public final AppServices application;
    /**
     * Source of the system insets, view size, rectangle list, visible insets and density that the
     * query actions serialize.
     */
    public final InsetsHolder viewMetrics;
    public final MultiServiceAdapter onMsgBoxHandler;
    public final MenuView onNoteHandler;
    public final MultiAdapter onBottomSheetHandler;
    /**
     * Pairs the note handler with the browser tab; its tab is used by the reset and fold
     * controller actions.
     */
    public final PageLoadCallback notifier;
    public final MenuView onJoinHandler;
    public final ZeroArgReference onClientSettingsHandler;
    /**
     * While this is null, buildUrl adds no account parameters; nothing in this class assigns it,
     * so it has to be set from outside after construction.
     */
    public Credentials credentials;
    /**
     * Holds one entry tying the key huya to a portal address; buildUrl passes every raw address
     * through resolve on this map.
     */
    public final MenuPresenter urlBuilder;
    /**
     * Only checked for null inside buildUrl.
     */
    public final RequestCache requestCache;

    /**
     * The five arguments passed to getClass throw NullPointerException at once if null; the others
     * are stored without a check. Each handler wraps a reference to a named method of
     * activityCallbacks, given by name and JVM descriptor.
     */
    public CommandDispatcher(ReportManagerHolder reportManagerHolder, BrowserTab browserTab, DispatchFunction downloadTask, PageLoadCallback pageLoadCallback, ZeroArgReference zeroArgReference, DispatchFunction dispatchFunction, TwoArgReference twoArgReference, ActivityCallbacks activityCallbacks, MultiRoleHolder multiRoleHolder, ClipboardHelper clipboardHelper, PageRepository dataSourceHolder, AppServices signManager, InsetsHolder reader2) {
        activityCallbacks.getClass();
        multiRoleHolder.getClass();
        dataSourceHolder.getClass();
        signManager.getClass();
        reader2.getClass();
        this.callbacks = reportManagerHolder;
        this.sessionCallback = downloadTask;
        this.clientHolder = pageLoadCallback;
        this.onRetry = zeroArgReference;
        this.onConsent = dispatchFunction;
        this.onOpenUrl = twoArgReference;
        this.galaxyClient = activityCallbacks;
        this.storageBridge = multiRoleHolder;
        this.clipboard = clipboardHelper;
        this.dataSource = dataSourceHolder;
        this.application = signManager;
        this.viewMetrics = reader2;
        this.onMsgBoxHandler = new MultiServiceAdapter(new DispatchFunction(1, activityCallbacks, ActivityCallbacks.class, "onMsgBox", "onMsgBox(Lru/quarodex/andgalaxy/base/MsgBox;)V", 0, 0, 1));
        this.onNoteHandler = new MenuView(new DispatchFunction(1, activityCallbacks, ActivityCallbacks.class, "onNote", "onNote(Lru/quarodex/andgalaxy/base/Note;)V", 0, 0, 2));
        this.onBottomSheetHandler = new MultiAdapter(20, new DispatchFunction(1, activityCallbacks, ActivityCallbacks.class, "onBottomSheet", "onBottomSheet(Lru/quarodex/andgalaxy/base/BottomSheet;)V", 0, 0, 0));
        // Must come after onNoteHandler is assigned, since that handler is passed in here;
        // reordering would hand it null.
        this.notifier = new PageLoadCallback(this.onNoteHandler, browserTab);
        this.onJoinHandler = new MenuView(new TwoArgReference(2, activityCallbacks, ActivityCallbacks.class, "onJoin", "onJoin(Ljava/lang/String;I)V", 0, 0, 0));
        this.onClientSettingsHandler = new ZeroArgReference(0, activityCallbacks, ActivityCallbacks.class, "onClientSettings", "onClientSettings()V", 0, 0, 3);
        MenuPresenter map = new MenuPresenter(1);
        map.put("huya", "https://portal.example/services/?");
        this.urlBuilder = map;
        this.requestCache = new RequestCache(9);
    }

    /**
     * Checks the action against one type after another and runs the first branch that matches;
     * unmatched types fall through to null. The try block exists because JSONObject.put declares a
     * checked JSONException; any Throwable is rethrown unchanged through sneakyThrow, so callers
     * see the original exception and not a wrapper.
     */
    public final String dispatchCommand(Action action) {
        try {
            // Read before the type checks so the tasks posted for navigation, options, writes,
            // reload and wait all target the same tab.
            BrowserTab browserTab = this.clientHolder.tab;
            // A null action fails here, before anything is logged.
            action.getClass();
            // Every action is printed to standard output through its toString, including those
            // carrying keys, values or text.
            String message = "CHECK_CALLBACK: " + action;
            System.out.println(message);
            if (action instanceof StringFlagOption) {
                ReportManagerHolder launchers = this.callbacks;
                StringFlagOption option = (StringFlagOption) action;
                ((PageChain) launchers.primary).open(buildUrl(option.value), option.enabled);
                return null;
            } else if (action instanceof ActionFactory) {
                this.galaxyClient.reset();
                return null;
            } else if (action instanceof RegisterPostAction) {
                ReportManagerHolder launchers = this.callbacks;
                RegisterPostAction p = (RegisterPostAction) action;
                ((PageChain) launchers.secondary).openWithOptions(buildUrl(p.href), p.params, p.history);
                return null;
            } else if (action instanceof ResetPageAction) {
                // A reset notifies the text listener if one is attached, posts a task for sinkA to
                // the main scheduler, and blanks the current page's address when clearUrl is set.
                ResetInfo resetInfo = ((ResetPageAction) action).reset;
                PageLoadCallback pageLoadCallback = this.notifier;
                pageLoadCallback.getClass();
                resetInfo.getClass();
                BrowserTab tab = pageLoadCallback.tab;
                EventDispatcher controller = tab.pageHandler;
                controller.getClass();
                IrcEventListener listener = controller.textSink;
                if (listener != null) {
                    listener.onReset(resetInfo.state);
                }
                AsyncValue.of("").deliverOn(SchedulerProvider.main()).subscribe(new PageLoadCallback(controller.sinkA));
                if (resetInfo.clearUrl) {
                    PageRecord entry = tab.currentPage;
                    if (entry != null) {
                        // Only the address is cleared; the page record stays current and keeps its
                        // other fields.
                        entry.url = "";
                    }
                }
                return null;
            } else if (action instanceof PageCommittedAction) {
                // A commit stops the back timer and the loading state even when no page is
                // pending.
                PageCommittedAction p = (PageCommittedAction) action;
                LinkedHashMap headers = p.headers;
                int status = p.status;
                BrowserTab tab = (BrowserTab) this.sessionCallback.getBoundReceiver();
                tab.getClass();
                tab.backTimer.cancel();
                tab.loading = false;
                PageRecord pending = tab.pendingPage;
                // With current page A and pending page B, A gets these headers and status, A is
                // pushed on the history stack, B becomes current and the listener is told about B.
                // Without a current page nothing is pushed, but B still becomes current.
                if (pending != null) {
                    PageRecord current = tab.currentPage;
                    if (current != null) {
                        current.headers = headers;
                        current.status = status;
                        tab.historyStack.add(current);
                    }
                    tab.currentPage = pending;
                    tab.pageListener.invoke(pending);
                }
                return null;
            } else if (action instanceof NavigateAction) {
                NavigateAction navigate = (NavigateAction) action;
                String url = navigate.url;
                boolean replace = navigate.replace;
                url.getClass();
                // The address and replace flag are carried by a SavePageTask that runs on the main
                // scheduler, not on the calling thread.
                AsyncValue.of("").deliverOn(SchedulerProvider.main()).subscribe(new SavePageTask(browserTab, url, replace));
                return null;
            } else if (action instanceof ShowUrlAction) {
                ShowUrlAction p = (ShowUrlAction) action;
                String url = p.url;
                String body = p.body;
                MultiServiceAdapter handler = this.onMsgBoxHandler;
                handler.getClass();
                ((DispatchFunction) handler.wrapped).invoke(new UrlTask(url, body));
                return null;
            } else if (action instanceof BottomSheetAction) {
                BottomSheetAction p = (BottomSheetAction) action;
                // Every field of the action is copied into BrowserArgs in this order before it
                // goes to onBottomSheet.
                BrowserArgs bottomSheet = new BrowserArgs(p.title, p.subtitle, p.imageUrl, p.primaryAction, p.secondaryAction, p.style, p.cancelable, p.tag);
                MultiAdapter handler = this.onBottomSheetHandler;
                handler.getClass();
                ((DispatchFunction) handler.delegate).invoke(bottomSheet);
                return null;
            } else if (action instanceof JoinAction) {
                JoinAction joinAction = (JoinAction) action;
                String name = joinAction.name;
                int id = joinAction.id;
                MenuView handler = this.onJoinHandler;
                handler.getClass();
                name.getClass();
                ((TwoArgReference) handler.delegate).invoke(name, id);
                if (joinAction.retry)
                    this.onRetry.invoke();
                return null;
            } else if (action instanceof BillingAction) {
                this.galaxyClient.onTitleChanged(((BillingAction) action).param);
                return null;
            } else if (action instanceof ShowToastAction) {
                this.galaxyClient.showToast(((ShowToastAction) action).message);
                return null;
            } else if (action instanceof NullOption) {
                this.onClientSettingsHandler.invoke();
                return null;
            } else if (action instanceof FinishedState) {
                this.galaxyClient.onFinished();
                return null;
            } else if (action instanceof CancelAction) {
                this.galaxyClient.onCancel();
                return null;
            } else if (action instanceof ProviderListAction) {
                ProviderList providerList = ((ProviderListAction) action).providers;
                List items = providerList.items;
                this.galaxyClient.showProviders(providerList.name, items);
                return null;
            } else if (action instanceof ItemsAction) {
                ItemsAction p = (ItemsAction) action;
                ArrayList items = p.items;
                String title = p.title;
                // A null title is passed on as an empty string, so showItems never gets null for
                // it.
                this.galaxyClient.showItems(title != null ? title : "", items);
                return null;
            } else if (action instanceof RetryAction) {
                this.onRetry.invoke();
                return null;
            } else if (action instanceof QuitAction) {
                this.galaxyClient.onExitRequested();
                return null;
            } else if (action instanceof OpenExternalAction) {
                OpenExternalAction q = (OpenExternalAction) action;
                this.onOpenUrl.invoke(q.url, q.target);
                return null;
            } else if (action instanceof ExternalLinkAction) {
                this.galaxyClient.openUrl(((ExternalLinkAction) action).url);
                return null;
            } else if (action instanceof ExternalLinkPostAction) {
                ExternalLinkPostAction q = (ExternalLinkPostAction) action;
                this.galaxyClient.openUrlWithPostParams(q.url, q.params);
                return null;
            } else if (action instanceof PickPhotoAction) {
                PickPhotoAction q = (PickPhotoAction) action;
                this.galaxyClient.onPostFormSent(q.target, q.params, q.enabled);
                return null;
            } else if (action instanceof ProviderGroup) {
                ProviderGroup q = (ProviderGroup) action;
                this.galaxyClient.showProviderGroup(q.name, q.items, q.enabled);
                return null;
            } else if (action instanceof ShowMessageAction) {
                ShowMessageAction q = (ShowMessageAction) action;
                this.galaxyClient.showMessage(q.title, q.text, q.kind);
                return null;
            } else if (action instanceof SetBadgeAction) {
                this.galaxyClient.setBadge(((SetBadgeAction) action).badge);
                return null;
            } else if (action instanceof SetTitleAction) {
                SetTitleAction q = (SetTitleAction) action;
                this.galaxyClient.setTitle(q.title, q.subtitle);
                return null;
            } else if (action instanceof OptionItem) {
                OptionItem q = (OptionItem) action;
                String label = q.label;
                boolean selected = q.selected;
                // The same task class as navigation, built with the flag first and the label last.
                AsyncValue.of("").deliverOn(SchedulerProvider.main()).subscribe(new SavePageTask(selected, browserTab, label));
                return null;
            } else if (action instanceof SetVisibleAction) {
                this.galaxyClient.setVisible(((SetVisibleAction) action).visible);
                return null;
            } else if (action instanceof ClearAction) {
                this.galaxyClient.clear();
                return null;
            } else if (action instanceof DismissAction) {
                this.galaxyClient.dismiss();
                return null;
            } else if (action instanceof DbWriteAction) {
                DbWriteAction write = (DbWriteAction) action;
                String key = write.key;
                String value = write.value;
                AsyncValue.of("").deliverOn(SchedulerProvider.main()).subscribe(new DbConnection(browserTab, key, value));
                return null;
            } else if (action instanceof ReloadAction) {
                AsyncValue.of("").deliverOn(SchedulerProvider.main()).subscribe(new ReloadTask(browserTab, 1));
                return null;
            } else if (action instanceof SetStatusAction) {
                this.galaxyClient.setStatus(((SetStatusAction) action).status);
                return null;
            } else if (action instanceof ShowPanelAction) {
                ShowPanelAction panel = (ShowPanelAction) action;
                this.galaxyClient.showPanel(panel.title, panel.text, panel.url, new ActionCallback(this, action, 0));
                return null;
            } else if (action instanceof WaitAction) {
                ActionCallback callback = new ActionCallback(this, action, 1);
                // The callback made here for this action is given to a WaitTarget that runs on the
                // main scheduler.
                AsyncValue.of("").deliverOn(SchedulerProvider.main()).subscribe(new WaitTarget(browserTab, callback, 10, false));
                return null;
            } else if (action instanceof RefreshAction) {
                this.galaxyClient.refresh();
                return null;
            } else if (action instanceof SetProgressAction) {
                SetProgressAction setProgressAction = (SetProgressAction) action;
                this.galaxyClient.setProgress(setProgressAction.current, setProgressAction.total);
                return null;
            } else if (action instanceof SetLanguageAction) {
                this.galaxyClient.setLanguage(((SetLanguageAction) action).language);
                return null;
            } else if (action instanceof SetThemeAction) {
                this.galaxyClient.setTheme(((SetThemeAction) action).theme);
                return null;
            } else if (action instanceof ResetLoadAction) {
                // Without a fold controller on the tab this action does nothing.
                FoldController loadController = this.notifier.tab.foldController;
                if (loadController != null) {
                    loadController.reset();
                }
                return null;
            } else if (action instanceof DeclineConsentAction) {
                this.onConsent.invoke(Boolean.FALSE);
                return null;
            } else if (action instanceof NoteAction) {
                PlanetArgs args = ((NoteAction) action).args;
                MenuView handler = this.onNoteHandler;
                handler.getClass();
                ((DispatchFunction) handler.delegate).invoke(args);
                return null;
            } else if (action instanceof SetFlagAction) {
                this.galaxyClient.setFlag(((SetFlagAction) action).flag);
                return null;
            } else if (action instanceof GetCachedSecondaryAction) {
                String key = ((GetCachedSecondaryAction) action).key;
                // The returned value is whatever the secondary cache holds for the key; it is
                // handed back to the caller of dispatchCommand as the result.
                return ((MultiRoleHolder) this.storageBridge.secondary).getCachedValue(key);
            } else if (action instanceof RemoveSecondaryKeyAction) {
                ((MultiRoleHolder) this.storageBridge.secondary).removeKey(((RemoveSecondaryKeyAction) action).key);
                return null;
            } else if (action instanceof CacheSecondaryValueAction) {
                CacheSecondaryValueAction cache = (CacheSecondaryValueAction) action;
                ((MultiRoleHolder) this.storageBridge.secondary).cacheValue(cache.key, cache.value, cache.expiry);
                return null;
            } else if (action instanceof GetCachedPrimaryAction) {
                String key = ((GetCachedPrimaryAction) action).key;
                return ((MultiRoleHolder) this.storageBridge.primary).getCachedValue(key);
            } else if (action instanceof RemovePrimaryKeyAction) {
                ((MultiRoleHolder) this.storageBridge.primary).removeKey(((RemovePrimaryKeyAction) action).key);
                return null;
            } else if (action instanceof CachePrimaryValueAction) {
                CachePrimaryValueAction cache = (CachePrimaryValueAction) action;
                ((MultiRoleHolder) this.storageBridge.primary).cacheValue(cache.key, cache.value, cache.expiry);
                return null;
            } else if (action instanceof CopyTextAction) {
                String text = ((CopyTextAction) action).text;
                this.clipboard.copy(text);
                return null;
            } else if (action instanceof EscapeTextAction) {
                String text = ((EscapeTextAction) action).text;
                // One of the few branches that returns text: the escaped form of the input.
                return ((ReportManagerHolder) this.dataSource).escapeForHtml(text);
            } else if (action instanceof TranslateAction) {
                String text = ((TranslateAction) action).text;
                // Returns the translated JSON text from the application.
                return ((GalaxyApplication) this.application).translateJson(text);
            } else if (action instanceof IgnoreAction) {
                // Only checks that the client is not null; nothing else happens.
                this.galaxyClient.getClass();
                return null;
            } else {
                if (action instanceof IdleState) {
                    // Serializes the system insets; for example top 24, left 0, bottom 48, right 0
                    // become a JSON object with those four keys and values.
                    InsetsRect insets = (InsetsRect) this.viewMetrics.systemInsets;
                    JSONObject json = new JSONObject();
                    json.put("top", insets.top);
                    json.put("left", insets.left);
                    json.put("bottom", insets.bottom);
                    json.put("right", insets.right);
                    String str = json.toString();
                    str.getClass();
                    return str;
                } else if (action instanceof GetSizeAction) {
                    // Same pattern for the view size, with isVisible taken from its visible flag.
                    ViewSize size = (ViewSize) this.viewMetrics.viewSize;
                    JSONObject json = new JSONObject();
                    json.put("width", size.width);
                    json.put("height", size.height);
                    json.put("isVisible", size.visible);
                    String str = json.toString();
                    str.getClass();
                    return str;
                } else if (action instanceof GetListAction) {
                    InsetsHolder u = this.viewMetrics;
                    u.getClass();
                    // An empty list serializes as "[]".
                    ArrayList entries = (ArrayList) u.entries;
                    entries.getClass();
                    JSONArray list = new JSONArray();
                    Iterator iterator = entries.iterator();
                    // each entry is a rect, serialized as the bounds below are
                    while (iterator.hasNext()) {
                        InsetsRect entry = (InsetsRect) iterator.next();
                        JSONObject json = new JSONObject();
                        json.put("top", entry.top);
                        json.put("left", entry.left);
                        json.put("bottom", entry.bottom);
                        json.put("right", entry.right);
                        list.put(json);
                    }
                    String str = list.toString();
                    str.getClass();
                    return str;
                } else if (action instanceof GetBoundsAction) {
                    // The visible insets use the same four keys as the system insets, so callers
                    // can read both alike.
                    InsetsRect bounds = (InsetsRect) this.viewMetrics.visibleInsets;
                    JSONObject json = new JSONObject();
                    json.put("top", bounds.top);
                    json.put("left", bounds.left);
                    json.put("bottom", bounds.bottom);
                    json.put("right", bounds.right);
                    String str = json.toString();
                    str.getClass();
                    return str;
                } else if (action instanceof EmptyConfirmation) {
                    // The density is turned into text with String.valueOf, so a density of 2.75
                    // comes back as "2.75".
                    return String.valueOf(this.viewMetrics.density);
                } else if (action instanceof BooleanOption) {
                    this.galaxyClient.setEnabled(((BooleanOption) action).enabled);
                    return null;
                } else if (action instanceof SetLabelAction) {
                    SetLabelAction setLabelAction = (SetLabelAction) action;
                    this.galaxyClient.setLabel(setLabelAction.name, setLabelAction.value);
                    return null;
                } else if (action instanceof SetIconAction) {
                    SetIconAction setIconAction = (SetIconAction) action;
                    this.galaxyClient.setIcon(setIconAction.name, setIconAction.value);
                    return null;
                } else if (action instanceof SetColorAction) {
                    SetColorAction setColorAction = (SetColorAction) action;
                    this.galaxyClient.setColor(setColorAction.name, setColorAction.value);
                    return null;
                } else if (action instanceof ConsentAction) {
                    // This branch has no return of its own and ends at the shared return null
                    // below.
                    this.onConsent.invoke(((ConsentAction) action).accepted);
                }
            }
            // Reached only by ConsentAction and by actions of types not checked above.
            return null;
        } catch (Throwable thrown) {
            // Written as a throw so the compiler knows this path ends; sneakyThrow itself never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves the raw address through urlBuilder, adds a scheme if missing, then, when
     * credentials are set and the host ends in .example, appends the account parameters before any
     * fragment. A null argument throws NullPointerException at once.
     */
    public final String buildUrl(String str) {
        str.getClass();
        MenuPresenter presenter = this.urlBuilder;
        presenter.getClass();
        String url = presenter.resolve(str);
        this.requestCache.getClass();
        if (!StringsKt.startsWith(url, "https://", false) && !StringsKt.startsWith(url, "http://", false)) {
            url = "https://" + url;
        }
        Credentials credentials = this.credentials;
        // Uri.parse gives a null host for addresses it cannot split into one; such addresses come
        // back with no parameters added.
        String host = Uri.parse(url).getHost();
        // The account goes only to the game's own hosts, never to another site that a page names.
        if (credentials != null && host != null && host.endsWith(".example")) {
            String tag = "";
            int index = StringsKt.indexOf(url, '#', 0, false);
            if (index > -1) {
                String substring = url.substring(index);
                kotlin.ranges.IntRange range = RangesKt.until(0, index);
                range.getClass();
                // The range 0 until index ends at index minus one, so adding one gives exactly
                // index and the cut stops just before the '#'.
                url = url.substring(range.getFirst(), (range.getLast()) + 1);
                tag = substring;
            }
            // Each parameter is added only if its name is not already present anywhere in the
            // address, so a page that already supplies one keeps its own value and no name appears
            // twice.
            if (!StringsKt.contains(url, "userID=", false)) {
                url = url + "&userID=" + credentials.userId;
            }
            if (!StringsKt.contains(url, "password=", false)) {
                url = url + "&password=" + ((String) credentials.password);
            }
            if (!StringsKt.contains(url, "usercur=", false)) {
                url = url + "&usercur=" + credentials.userCur;
            }
            return url + tag;
        }
        return url;
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so the original
     * checked or unchecked throwable propagates without wrapping and without a ClassCastException.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
