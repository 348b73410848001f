/*
 * Runs the planet screen of the chat client: one activity that shows either the planet view with
 * its chat (screen 0) or an embedded browser (screen 1), with a pull-up browser sheet, a bottom
 * button panel and an emoji panel on top. While resumed it binds to the SvGalaxy service, takes
 * the service's ChatController as client and, in onServiceConnected, reacts to the connection
 * state it finds: it reconnects, restores the last planet from saved preferences, or syncs the
 * views with the model. Server events arrive through the listener interfaces it implements as onX
 * calls, which hide the waiting dialog and either show a message or rebuild the planet scene and
 * chat. Menu choices from the panel, dialogs and popups all end in performMenuAction, which sends
 * them to the browser, to the server as a command, or to a local action. Message dialogs are
 * serialized through pendingDialogs and popups through popupQueue, so only one of each is on
 * screen at a time.
 */
package ru.quarodex.andgalaxy.activities;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;
import ru.quarodex.andgalaxy.http.ActionModel;
import ru.quarodex.andgalaxy.http.BrowserMenuItem;
import ru.quarodex.andgalaxy.http.ConfirmationModel;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import ru.quarodex.andgalaxy.views.GalaxyEditText;
import ru.quarodex.andgalaxy.views.GalaxyPopupMenu;
import ru.quarodex.andgalaxy.views.GalaxySwipeRefreshLayout;
import ru.quarodex.andgalaxy.views.planetview.PlanetView;
import ru.rustore.sdk.core.exception.RuStoreApplicationBannedException;
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException;
import ru.rustore.sdk.core.exception.RuStoreOutdatedException;
import ru.rustore.sdk.core.exception.RuStoreUserBannedException;
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SdkTheme;

import unnamed.BaseFragment;
import unnamed.BrowserTab;
import unnamed.ChatController;
import unnamed.ChatFragment;
import unnamed.ChatItem;
import unnamed.ColorTheme;
import unnamed.ConfirmDialogFragment;
import unnamed.ConfirmationFragment;
import unnamed.ItemListAdapter;
import unnamed.MenuAddonAdapter;
import unnamed.PlanetCallbacks;
import unnamed.PaintLayer;
import unnamed.PlanetChatPanel;
import unnamed.PlanetEventHandler;
import unnamed.ActionListener;
import unnamed.BrowserArgs;
import unnamed.ActionSink;
import unnamed.ActivityHandler;
import unnamed.AppServices;
import unnamed.AvatarRequestListener;
import unnamed.ThemeColorizer;
import unnamed.ActivityCallback;
import unnamed.BrowserHost;
import unnamed.MenuSheetFragment;
import unnamed.RawMenuItem;
import unnamed.BrowserModule;
import unnamed.ClientFactory;
import unnamed.BrowserRestoreState;
import unnamed.BrowserRestoreTask;
import unnamed.BrowserSheet;
import unnamed.ButtonState;
import unnamed.ButtonStateProvider;
import unnamed.ClickUnlockRunnable;
import unnamed.DispatchCallback;
import unnamed.ReviewClient;
import unnamed.ReviewCall;
import unnamed.RequestTracker;
import unnamed.CommonUtils;
import unnamed.ComponentHolder;
import unnamed.CrashLogCore;
import unnamed.CrashLog;
import unnamed.DeferredSingle;
import unnamed.DependencyProvider;
import unnamed.DeviceInfo;
import unnamed.DialogDismissHandler;
import unnamed.DialogKind;
import unnamed.DialogKinds;
import unnamed.DismissAware;
import unnamed.EdgeInsets;
import unnamed.EmojiGridAdapter;
import unnamed.EmojiHost;
import unnamed.EmojiListener;
import unnamed.EmojiSelectionListener;
import unnamed.EmojiUtils;
import unnamed.EmptyItems;
import unnamed.ErrorIgnorer;
import unnamed.BrowserHeader;
import unnamed.Disposable;
import unnamed.ExtraMenuDialog;
import unnamed.FeatureFlag;
import unnamed.HandlerCallback;
import unnamed.HeaderSource;
import unnamed.HeightState;
import unnamed.ImagePicker;
import unnamed.ImageResultCallback;
import unnamed.InsetsCallback;
import unnamed.InsetsDefaults;
import unnamed.JsonLists;
import unnamed.KeyboardInsets;
import unnamed.LayoutListener;
import unnamed.LazyValue;
import unnamed.LoadingCover;
import unnamed.LoginErrorListener;
import unnamed.MainExecutor;
import unnamed.MappedSingle;
import unnamed.MenuActionListener;
import unnamed.RemoteMenuItem;
import unnamed.MenuItemComparator;
import unnamed.MessageMeta;
import unnamed.FoldState;
import unnamed.PageChain;
import unnamed.ParentSource;
import unnamed.FoldTiming;
import unnamed.MessageDialog;
import unnamed.ObjectPair;
import unnamed.OptionsHelper;
import unnamed.MenuAddonHolder;
import unnamed.PanelClickListener;
import unnamed.PanelInsetsListener;
import unnamed.PanelResetAction;
import unnamed.PayClientHolder;
import unnamed.PayComponent;
import unnamed.PayIntentHandler;
import unnamed.PayServiceLocator;
import unnamed.RateAppResult;
import unnamed.SuspendTaskLambda;
import unnamed.PermissionCallback;
import unnamed.PermissionDialogListener;
import unnamed.UserListAdapter;
import unnamed.UserListSheet;
import unnamed.PlanetActionHandler;
import unnamed.PlanetCallback;
import unnamed.PlanetClickListener;
import unnamed.PlanetConnectionListener;
import unnamed.PlanetDismissListener;
import unnamed.PlanetFragment;
import unnamed.PlanetInfoDialog;
import unnamed.PlanetHost;
import unnamed.PlanetListener;
import unnamed.PlanetObserver;
import unnamed.PlanetPostRunnable;
import unnamed.PlanetRunnable;
import unnamed.UserRegistry;
import unnamed.PlanetTouchListener;
import unnamed.ChatUser;
import unnamed.PopupClickListener;
import unnamed.MenuItemClickListener;
import unnamed.PopupMessage;
import unnamed.NavigateAction;
import unnamed.PurchasesRequest;
import unnamed.PurchaseSource;
import unnamed.BackgroundTask;
import unnamed.BrowserBottomSheetFragment;
import unnamed.CommandRouterCommit;
import unnamed.RestoreCallback;
import unnamed.ResultMappers;
import unnamed.LocalServiceBinder;
import unnamed.GalaxyDbHelper;
import unnamed.ServerMessageListener;
import unnamed.ServiceBundle;
import unnamed.SheetCallback;
import unnamed.SheetClickListener;
import unnamed.SheetHost;
import unnamed.SheetStateCallback;
import unnamed.SheetWebClient;
import unnamed.RequestChain;
import unnamed.SingleTasks;
import unnamed.Singles;
import unnamed.BaseOverlay;
import unnamed.StateStore;
import unnamed.ThumbnailSaver;
import unnamed.SubscribeOnSingle;
import unnamed.TextJoin;
import unnamed.ThemeListenerBase;
import unnamed.ThemeInfo;
import unnamed.PlanetRenderer;
import unnamed.AppInfo;
import unnamed.RequestContext;
import unnamed.ComponentRegistry;
import unnamed.ServiceHolder;
import unnamed.ViewDismisser;
import unnamed.MultiRoleHolder;
import unnamed.CoroutineHolder;
import unnamed.ComponentAccessor;
import unnamed.ItemProvider;
import unnamed.ActivityCallbacks;
import unnamed.BrowserAssetFile;
import unnamed.ThemeTarget;
import unnamed.ToolbarColorizer;
import unnamed.ToolbarInsetsListener;
import unnamed.UpdateCheckRequest;
import unnamed.UpdateManager;
import unnamed.AppUpdateSuccessListener;
import unnamed.UpgradeDialog;
import unnamed.UserActionListener;
import unnamed.UserCredentials;
import unnamed.RankBadge;
import unnamed.RoomObject;
import unnamed.GameObject;
import unnamed.ItemGroup;
import unnamed.ValueHolder;
import unnamed.ViewCompatUtils;
import unnamed.AutoDismissDialogFragment;
import unnamed.InputDialogFragment;
import unnamed.BrowserListeners;
import unnamed.HtmlTemplate;
import unnamed.AppInfoProvider;
import unnamed.WebViewCallback;
import unnamed.TaskScheduler;
import unnamed.WorkDispatchers;
import unnamed.LogMessageTask;

/**
 * The many interfaces let fragments, browser tabs, dialogs and the service listener reach this
 * activity. Several of the getters below only hand out application-wide objects from
 * GalaxyApplication, or return this activity itself.
 */
public class AcGalaxyPlanet extends AppCompatActivity implements ServiceConnection, PlanetConnectionListener, LoginErrorListener,
        EmojiHost, ServerMessageListener, EmojiSelectionListener, MenuActionListener, BrowserHost,
        PermissionDialogListener, DependencyProvider, PlanetHost, ActionListener, ButtonStateProvider, SheetHost,
        UserActionListener, FoldState, ParentSource, CoroutineHolder, ComponentAccessor, ItemProvider {
    public static final String TAG = "AcGalaxyPlanet";
    /**
     * Default icon URL prefix. onCreate replaces both picsBaseUrl and picsSuffix from string
     * resources. Because they are static, every instance shares them. updatePanelButtons builds
     * remote icon URLs as picsBaseUrl + iconId + picsSuffix, so iconId 12345 becomes prefix +
     * "12345" + suffix.
     */
    public static String picsBaseUrl = "adn/2/s3/";
    public static String picsSuffix = "x";
    /**
     * The four id arrays are parallel: index i of each gives the root, icon, label and badge of
     * panel button i. initThemeColorizer walks all five indexes. Button 4 becomes
     * browserPanelButton, while buttons 0 to 3 receive server menu items in updatePanelButtons.
     */
    public static final int[] PANEL_ROOT_IDS = {2131361938, 2131361943, 2131361948, 2131361953, 2131361958};
    public static final int[] PANEL_ICON_IDS = {2131361941, 2131361946, 2131361951, 2131361956, 2131361961};
    public static final int[] PANEL_LABEL_IDS = {2131361942, 2131361947, 2131361952, 2131361957, 2131361962};
    public static final int[] PANEL_BADGE_IDS = {2131361939, 2131361944, 2131361949, 2131361954, 2131361959};
    /**
     * Static, so one lock is shared by every instance of the activity. tryAcquireClick sets it and
     * posts a ClickUnlockRunnable for 600 ms later.
     */
    public static boolean clickLocked = false;
    public ChatController client;
    /**
     * Stack of open cascading GalaxyPopupMenus. onPanelItemClick pushes each new menu with the
     * previous last menu as its parent, and switchScreen dismisses the last one when the browser
     * screen opens.
     */
    public LinkedList popupMenus;
    public Disposable subscription;
    /**
     * Message dialogs waiting their turn. showMessage appends here while another dialog is
     * showing. A DEFAULT dialog action, or the "showStackMsg" dismiss action, shows the first
     * queued one with the "dialogMessage" tag.
     */
    public LinkedList pendingDialogs;
    public View bottomPanelView;
    /**
     * menuTargetId and menuTargetType name what the toolbar's target menu acts on: type 1 means a
     * user id, any other type an object id. onPlanetLoaded and onResume reset them to the own user
     * with type 1.
     */
    public int menuTargetId;
    public ActivityHandler commandHandler;
    public int menuTargetType;
    public PermissionCallback pendingPermissionCallback;
    public PlanetEventHandler popupBridge;
    /**
     * Screen to show on the next resume. onPause copies currentScreen into it, onSaveInstanceState
     * saves it, and onResume shows the planet for 0 and the browser for anything else. Sharing an
     * image sets it to 1.
     */
    public int displayedChild;
    public PlanetEventHandler menuBridge;
    public Handler handler;
    public ActivityHandler eventHandler;
    public Handler delayHandler;
    public PlanetListener planetListener;
    public OptionsHelper optionsHelper;
    public PlanetChatPanel chatPanel;
    /**
     * Extras of an intent whose action is "browser". Once its URL is loaded, the action is
     * rewritten to "return" and written back into the activity's intent. onResume refills this
     * field from that intent, and without the rewrite the same page would load again on every
     * resume.
     */
    public Bundle browserExtras;
    public ChatFragment chatView;
    /**
     * shareItemId and shareUri hold an image shared into the app until the client has a menu item
     * with that id to upload it through. The item id defaults to 24 when the sharing intent names
     * no shortcut.
     */
    public String shareItemId;
    /**
     * chatDirty and planetDirty are read in onServiceConnected. When a flag is set, the chat or
     * the planet scene is rebuilt from the model and the flag is cleared.
     */
    public boolean chatDirty;
    public Uri shareUri;
    public PlanetFragment planetFragment;
    public boolean planetDirty;
    public BrowserSheet browserSheet;
    /**
     * Extras of the latest onNewIntent. They are handled once in onServiceConnected, where a
     * different user id switches accounts, and then cleared.
     */
    public Bundle pendingExtras;
    public String statusText;
    public View toolbar;
    public TextView titleView;
    /**
     * recoveryKey, historyId and historyPassword come from a "recovery" launch. onReconnect sends
     * them when loginMode is 1.
     */
    public String recoveryKey;
    public TextView subtitleView;
    public String historyId;
    public ImageView browserButton;
    public String historyPassword;
    public ImageView avatarView;
    /**
     * myId, myName and myPassword form the login used for reconnects and browser requests. They
     * are filled from the launching intent, the saved state or the client, and onSaveInstanceState
     * writes them back.
     */
    public int myId;
    public ToolbarColorizer toolbarColorizer;
    public String myName;
    public ThemeTarget windowThemeTarget;
    public String myPassword;
    public ThemeTarget keyboardThemeTarget;
    /**
     * pendingUrl and pendingText come with the launching intent or an account switch.
     * onPlanetLoaded consumes each once: the text shows as a message and the URL opens in the
     * browser with credentials added.
     */
    public String pendingUrl;
    /**
     * True while the blocking waiting dialog is expected to be up. showWaiting sets it,
     * hideWaiting clears it, and showPersonalMenu refuses to open while it is set.
     */
    public boolean waiting;
    public String pendingText;
    /**
     * Id and password handed to browsers through getCredentials. It is replaced whenever the
     * logged-in user id changes; a null password is stored as "".
     */
    public UserCredentials credentials;
    public View emojiLayout;
    public View rootView;
    public int lastWidth;
    public int lastHeight;
    public GalaxySwipeRefreshLayout swipeRefresh;
    public Group planetGroup;
    public Group offlineGroup;
    public Group offlineBadgeGroup;
    public View offlineButton;
    public GalaxyWebView webView;
    public BrowserTab browser;
    public BrowserModule browserModule;
    public ThemeColorizer bottomPanel;
    public HtmlTemplate webResources;
    public MenuAddonHolder browserPanelButton;
    public ImagePicker imagePicker;
    public ServiceBundle serviceBundle;
    public EmojiListener emojiListener;
    public GridView emojiGrid;
    public View popupView;
    public View emojiPanel;
    public View popupBackground;
    public ComponentHolder localHolder;
    public ImageView popupIcon;
    public PlanetRenderer themeManager;
    public TextView popupText;
    /**
     * Uptime of the last tap seen by tryAcquireClick. It is updated for accepted and rejected taps
     * alike.
     */
    public long lastClickTime;
    public PopupWindow messagePopup;
    public PayIntentHandler payIntentHandler;
    public LocalServiceBinder binder;
    /**
     * Popups that arrived while one was already showing. showPopup and showSpannedPopup append to
     * the end, keeping arrival order.
     */
    public LinkedList popupQueue;
    public final ArrayList panelButtons = new ArrayList<>(5);
    /**
     * Login flow: 0 means no pending login, 1 recovery by key, 2 login with id, password and name,
     * and 3 a loaded planet. onCreate picks 1 or 2 from the intent action and onPlanetLoaded sets
     * 3. onServiceConnected turns 0 or 3 back into 2 when the client's state is 0, so onReconnect
     * and the restore logic know what to send.
     */
    public int loginMode = 0;
    /**
     * Pixels per dp, read from the display metrics in onCreate. Pixel insets are divided by it
     * before they reach the browser, so at density 3.0 a 72 px status bar becomes 24.
     */
    public float screenDensity = 1.0F;
    public boolean firstLayout = true;
    public final RectF toolbarBounds = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    public final RectF panelBounds = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    /** Where the tutorial overlay's spotlight falls. */
    public final RectF highlightBounds = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    public unnamed.PlanetInfo planetInfo;
    /**
     * True while a message dialog is up or another one is queued behind it. showMessage recomputes
     * it from the fragment manager before deciding, and it is cleared when the queue runs empty.
     */
    public boolean dialogShowing = false;
    /**
     * Set by onPause and cleared by onResume. A service connection that answers while it is set is
     * unbound at once.
     */
    public boolean paused = false;
    /**
     * Set by onServerError, so that the following "error" or "detach" dismissal only clears the
     * flag.
     */
    public boolean errorShown = false;
    /**
     * Turned on in onCreate. onShowToolbar brings the toolbar back only when it is set.
     */
    public boolean hideOnScroll = false;
    public int toolbarHideOffset = 0;
    public int toolbarShowOffset = 0;
    public int scrollOffset = 0;
    public boolean toolbarVisible = true;
    /**
     * Views that slide up and fade when the toolbar hides. returnToPlanet puts them back at once
     * with a zero-length animation.
     */
    public final ArrayList hidingViews = new ArrayList<>();
    /**
     * 0 for the planet screen and 1 for the browser screen. switchScreen writes it; other values
     * leave it unchanged there.
     */
    public int currentScreen = 0;
    public final PlanetObserver panelObserver = new PlanetObserver(this);
    /**
     * Insets handed to the main browser tab. showEmojiPanel writes the panel height into them and
     * hideEmojiPanel restores them.
     */
    public final KeyboardInsets keyboardInsets = new KeyboardInsets();
    /**
     * Set by onDestroy. onPlanetLoaded does nothing afterwards, and hidePopup no longer dismisses.
     */
    public boolean destroyed = false;
    /**
     * Dismiss handlers with kinds 0 and 1, called for "error" and "close" dismissals by
     * onDialogAction and handleDialogAction.
     */
    public final DialogDismissHandler errorDismissHandler = new DialogDismissHandler(0, this);
    public final DialogDismissHandler closeDismissHandler = new DialogDismissHandler(1, this);
    public String playServicesError = null;
    /**
     * Glide listener shared by the popup icon and avatar loads.
     */
    public final AvatarRequestListener avatarListener = new AvatarRequestListener(0);
    public PermissionCallback permissionCallback;
    /**
     * actionHandler receives actions of the main browser tab; sheetActionHandler those of the
     * pull-up sheet's tab and of getConfig and getSheetActions.
     */
    public final PlanetActionHandler actionHandler = new PlanetActionHandler(this, 0);
    public final PlanetActionHandler sheetActionHandler = new PlanetActionHandler(this, 1);

    /**
     * Replaces the chat list with the model's stored messages (messages.second), keeping their
     * order. It holds that list's monitor while copying, so a writer that also locks it cannot
     * change it mid-iteration. messages.first, the incoming queue, is left for processMessages.
     */
    public static void fillChat(ChatFragment chat, ObjectPair messages) {
        chat.clearItems();
        synchronized ((LinkedList) messages.second) {
            Iterator iterator = ((LinkedList) messages.second).iterator();
            while (iterator.hasNext()) {
                chat.addItem((ChatItem) iterator.next());
            }
        }
    }

    /**
     * Wraps each RawMenuItem in a BrowserMenuItem, keeping order and count. An element of any
     * other type fails the cast with ClassCastException.
     */
    public static ArrayList toBrowserMenuItems(AcGalaxyPlanet planet, ArrayList list) {
        ArrayList items = new ArrayList<>(list.size());
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            RawMenuItem entry = (RawMenuItem) o;
            items.add(new BrowserMenuItem(entry));
        }
        return items;
    }

    /**
     * Like toBrowserMenuItems, but for a List of RemoteMenuItem read with an enhanced for loop.
     */
    public static ArrayList toBrowserMenuItemsFromList(AcGalaxyPlanet planet, List list) {
        ArrayList items = new ArrayList<>(list.size());
        for (RemoteMenuItem entry : (List<RemoteMenuItem>) list) {
            items.add(new BrowserMenuItem(entry));
        }
        return items;
    }

    /**
     * Starts an asynchronous request built on a ReviewClient for the application context,
     * scheduled on the io dispatcher and wrapped as a store SDK task. Its failure goes to
     * PlanetCallbacks 7 and its success to both a DispatchCallback holding the client and
     * PlanetCallbacks 8. The method returns before any of them runs.
     */
    public static void checkPayments(AcGalaxyPlanet planet) {
        ReviewClient holder = new ReviewClient(Objects.requireNonNull(planet.getApplicationContext()), 16);
        RequestTracker factory = (RequestTracker) holder.delegate;
        factory.getClass();
        ReviewCall mapper = new ReviewCall(factory, null, 1);
        DeferredSingle single = new DeferredSingle(mapper, 0);
        LazyValue lazy = WorkDispatchers.DEFAULT_LAZY;
        TaskScheduler dispatcher = WorkDispatchers.io();
        dispatcher.getClass();
        ru.rustore.sdk.core.tasks.Task task = SingleTasks.toTask(new SubscribeOnSingle(single, dispatcher, 1));
        task.subscribe(null, new PlanetCallbacks(planet, 7));
        task.subscribe(new DispatchCallback(planet, 1, holder), null);
        task.subscribe(new PlanetCallbacks(planet, 8), null);
    }

    @Override
    public final ComponentHolder getSettingsHolder() {
        return ((GalaxyApplication) getApplication()).getSettingsHolder();
    }

    /**
     * Pushes chat messages from the model to the chat view and the browser page. With confirmed
     * false it drains the incoming queue. With confirmed true, as after an own send, it takes the
     * newest listed message that needs no confirmation. Each message goes to the browser as event
     * JSON. On the browser screen, role 2 messages raise a mention popup and the panel's browser
     * badge shows the unread count. A missing client, model, message pair or chat view ends the
     * call with no effect.
     */
    public final void processMessages(int userId, boolean confirmed) {
        ChatController current = client;
        if (current != null) {
            UserRegistry planet = current.dataModel;
            if (planet != null) {
                ObjectPair messages = planet.messages;
                if (messages != null) {
                    ConcurrentLinkedQueue incoming = (ConcurrentLinkedQueue) messages.first;
                    ChatFragment chat = chatView;
                    if (chat != null) {
                        if (confirmed) {
                            ItemListAdapter adapter = chat.adapter;
                            ChatItem message;
                            if (adapter != null) {
                                LinkedList items = adapter.items;
                                int index = items.size() - 1;
                                // Find the newest message that is not waiting for a confirmation
                                while (true) {
                                    if (index >= 0) {
                                        message = (ChatItem) items.get(index);
                                        if (message.confirmation != null) {
                                            index--;
                                            continue;
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        message = null;
                                    }
                                    // Auto-scroll happens only when the last row is already
                                    // visible, so a user reading older messages is not pulled
                                    // down. An empty list does not scroll.
                                    if (chat.listView.getLastVisiblePosition() == chat.adapter.getCount() - 1 && chat.adapter.getCount() > 0) {
                                        chat.scrollToBottom();
                                    }
                                    break;
                                }
                            } else {
                                message = null;
                            }
                            // With no such message, because the list is empty or every row still
                            // waits for a confirmation, nothing is forwarded or counted.
                            if (message == null) {
                                return;
                            }
                            // The browser page gets the message plus the current unread count;
                            // toEventJson shows the fields.
                            browser.sendPlanetMessage(toEventJson(message, client.newMessageCount));
                            // Mention popups and the unread badge are only for the browser screen,
                            // where the chat itself is hidden.
                            if (currentScreen == 1) {
                                if (message.role == 2) {
                                    showMention(message);
                                }
                                MenuAddonHolder button = this.browserPanelButton;
                                if (button != null) {
                                    TextView badge = button.subtitle;
                                    ChatController connected = client;
                                    if (connected != null && connected.newMessageCount > 0) {
                                        ViewGroup.LayoutParams layoutParams = badge.getLayoutParams();
                                        int unread = client.newMessageCount;
                                        MenuAddonHolder panelButton = this.browserPanelButton;
                                        // Above 99 unread the badge shrinks to a 6 dp dot with
                                        // another background; otherwise it is an 18 dp circle. The
                                        // count text is set either way. For example, 150 unread
                                        // gives the dot and 7 gives the circle showing "7".
                                        if (unread > 99) {
                                            panelButton.subtitle.setBackgroundResource(2131230936);
                                            layoutParams.height = CommonUtils.dpToPx(getBaseContext(), 6);
                                            layoutParams.width = CommonUtils.dpToPx(getBaseContext(), 6);
                                        } else {
                                            panelButton.subtitle.setBackgroundResource(2131230935);
                                            layoutParams.height = CommonUtils.dpToPx(getBaseContext(), 18);
                                            layoutParams.width = CommonUtils.dpToPx(getBaseContext(), 18);
                                        }
                                        this.browserPanelButton.subtitle.setLayoutParams(layoutParams);
                                        this.browserPanelButton.subtitle.setText(String.valueOf(client.newMessageCount));
                                        // While the bottom panel is hidden, the badge keeps its
                                        // current visibility, so it does not appear over a hidden
                                        // panel.
                                        if (!bottomPanel.hidden) {
                                            this.browserPanelButton.subtitle.setVisibility(0);
                                        }
                                        this.browserPanelButton.subtitle.invalidate();
                                    } else {
                                        // With no client or no unread messages, the badge is
                                        // emptied and set GONE.
                                        badge.setText("");
                                        this.browserPanelButton.subtitle.setVisibility(8);
                                    }
                                }
                            }
                        } else {
                            // Each message is forwarded to the browser before it is added to the
                            // chat. poll returns null if the queue was emptied between the check
                            // and the poll, and such a null is skipped.
                            while (!incoming.isEmpty()) {
                                ChatItem message = (ChatItem) incoming.poll();
                                if (message == null) {
                                    continue;
                                }
                                browser.sendPlanetMessage(toEventJson(message, client.newMessageCount));
                                chatView.addItem(message);
                                // Messages of role 1 always scroll the chat to the bottom,
                                // whatever the user was viewing.
                                if (message.role == 1) {
                                    chatView.scrollToBottom();
                                }
                                if (currentScreen == 1) {
                                    if (message.role == 2) {
                                        showMention(message);
                                    }
                                    MenuAddonHolder button = this.browserPanelButton;
                                    if (button != null) {
                                        TextView badge = button.subtitle;
                                        ChatController connected = client;
                                        if (connected != null && connected.newMessageCount > 0) {
                                            ViewGroup.LayoutParams layoutParams = badge.getLayoutParams();
                                            int unread = client.newMessageCount;
                                            MenuAddonHolder panelButton = this.browserPanelButton;
                                            if (unread > 99) {
                                                panelButton.subtitle.setBackgroundResource(2131230936);
                                                layoutParams.height = CommonUtils.dpToPx(getBaseContext(), 6);
                                                layoutParams.width = CommonUtils.dpToPx(getBaseContext(), 6);
                                            } else {
                                                panelButton.subtitle.setBackgroundResource(2131230935);
                                                layoutParams.height = CommonUtils.dpToPx(getBaseContext(), 18);
                                                layoutParams.width = CommonUtils.dpToPx(getBaseContext(), 18);
                                            }
                                            this.browserPanelButton.subtitle.setLayoutParams(layoutParams);
                                            this.browserPanelButton.subtitle.setText(String.valueOf(client.newMessageCount));
                                            if (!bottomPanel.hidden) {
                                                this.browserPanelButton.subtitle.setVisibility(0);
                                            }
                                            this.browserPanelButton.subtitle.invalidate();
                                            // continue skips the clearing branch below. The badge
                                            // is cleared only when the client is gone or the count
                                            // is 0.
                                            continue;
                                        }
                                        badge.setText("");
                                        this.browserPanelButton.subtitle.setVisibility(8);
                                    }
                                }
                            }
                        }
                        // A positive sender other than the own user has its sprite's animation
                        // stopped. sendChatMessage passes myId, so this step is skipped after own
                        // sends.
                        if (userId > 0 && userId != myId) {
                            PlanetFragment fragment = planetFragment;
                            if (fragment != null) {
                                RankBadge sprite = fragment.planetView.getPlanetHolder(userId);
                                if (sprite != null) {
                                    sprite.setAnimating(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onPlanetClosed() {
        // The "close" action gives the message dialog kind CLOSE; onDialogAction calls
        // closeDismissHandler for that kind.
        hideWaiting();
        showMessage(getString(2131886325), "close");
    }

    /**
     * Switches to the planet screen and tells the session that the chat is visible. When the
     * client's state is 5, the user is sent to AcAstral instead of the chat setup. Otherwise the
     * chat list is trimmed to its maximum from the oldest end and pinned to the bottom. Every path
     * ends with the browser's setFolded(false), the opposite of onPause's setFolded(true).
     */
    public final void showPlanet() {
        switchScreen(0);
        LocalServiceBinder galaxyBinder = this.binder;
        if (galaxyBinder != null) {
            galaxyBinder.service.getSession().setChatVisible(currentScreen == 0);
        }
        View view = toolbar;
        // The toolbar gets a resource elevation here; showBrowser leaves it as it is.
        float dimension = getResources().getDimension(2131165362);
        view.setElevation(dimension);
        ChatController current = client;
        if (current != null && current.connectionState == 5) {
            openAstral();
        } else {
            // A missing name is taken from the client's nick, so a later login in onReconnect can
            // send it.
            if (myName == null && current != null) {
                String nick = current.nick;
                if (nick != null) {
                    myName = nick;
                }
            }
            ChatFragment chat = chatView;
            if (chat != null) {
                ItemListAdapter adapter = chat.adapter;
                if (adapter != null) {
                    LinkedList items = adapter.items;
                    // Removes the oldest rows one by one until the list fits maxItems. For
                    // example, 130 rows with a maximum of 100 drop the first 30.
                    while (items.size() > adapter.maxItems) {
                        items.remove((ChatItem) items.get(0));
                        adapter.notifyDataSetChanged();
                    }
                }
                ChatFragment chat2 = chatView;
                chat2.scrollToBottom();
                // Transcript mode 1 is ListView.TRANSCRIPT_MODE_NORMAL: the list follows new rows
                // only while its end is visible. showBrowser and onPause set mode 0, which
                // disables following.
                chat2.listView.setTranscriptMode(1);
            }
        }
        BrowserTab controller = browser;
        if (controller != null) {
            controller.setFolded(false);
        }
    }

    @Override
    public final void onOldVersionClosed(String s, String s2) {
        hideWaiting();
        // Kind OLD_CLOSE: dismissing this dialog disconnects and returns to the login screen.
        showMessage(s2, "old_close");
    }

    @Override
    public final void onBanned(String planetName, String time) {
        hideWaiting();
        // Fills the %time% and %planet% placeholders of the ban text. With time "10 min" and
        // planet "Mars", "%planet%: %time%" reads "Mars: 10 min". There is no dialog action, so
        // the kind stays DEFAULT.
        showMessage(getString(2131886268).replace("%time%", time).replace("%planet%", planetName), null);
    }

    /**
     * Fetches purchases through the payment client and maps them to a status. The client must have
     * been created first; otherwise RuStorePayClientNotCreated is thrown. Success goes to
     * DispatchCallback with s, failure to PlanetCallbacks 6. Any throwable, checked or not, leaves
     * through sneakyThrow unchanged.
     */
    public final void requestPurchases(String s) {
        try {
            PayClientHolder holder = PayClientHolder.instance;
            if (holder == null) {
                throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                        null);
            }
            PurchaseSource source = ((PayComponent) ((PayServiceLocator) holder.locator.getValue()).purchaseInteractor.getValue()).useCase.repository.source;
            source.getClass();
            MappedSingle purchases = Singles.map(source.request(new PurchasesRequest(source, 0)), ResultMappers.TO_PURCHASES);
            ResultMappers mapper = ResultMappers.TO_STATUS;
            ru.rustore.sdk.core.tasks.Task task = SingleTasks.toTask(new MappedSingle(purchases, mapper, 4));
            task.subscribe(new DispatchCallback(this, 0, s), null);
            task.subscribe(null, new PlanetCallbacks(this, 6));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ButtonState getLeftButtonState() {
        return browser.leftButton;
    }

    /**
     * Sends non-empty text to targetId with newlines flattened, so "hi\nthere" goes out as "hi
     * there". Nothing is sent without a client or model. The session's eventCounter tags the
     * message and then advances; the second send after tipStartCounter marks the tip as shown
     * (start 10: counter 11 does not, 12 does). processMessages then shows the result, with
     * confirmed set to what sendMessage returned.
     */
    public final void sendChatMessage(int targetId, String s) {
        if (!s.equals("")) {
            String text = s.replaceAll("\n", " ");
            ChatController current = client;
            if ((current != null ? current.dataModel : null) != null) {
                ChatController connected = this.binder.service.getSession();
                boolean sent = connected.sendMessage(null, connected.eventCounter, targetId, text);
                int counter = ++connected.eventCounter;
                if (!connected.tipShown && counter - connected.tipStartCounter >= 2) {
                    connected.tipShown = true;
                }
                processMessages(myId, sent);
            }
        }
    }

    @Override
    public final void onClosed(String s, String s2) {
        hideWaiting();
        showMessage(s2, "close");
    }

    /**
     * Reports a payment outcome to the browser page as a RateAppResult. A null e gives code 1; a
     * failure gives code 2 with the exception's simple class name and message. The event is
     * launched on the main dispatcher in the browser's coroutine scope, so this returns before it
     * is delivered.
     */
    public final void reportPaymentStatus(Throwable e) {
        BrowserTab controller = browser;
        if (e == null) {
            RateAppResult event = new RateAppResult(1, "rustore", null, null);
            CoroutineScope scope = controller.coroutineScope;
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SuspendTaskLambda(controller, event, null, 2));
            return;
        }
        RateAppResult event = new RateAppResult(2, "rustore", e.getClass().getSimpleName(), e.getMessage());
        CoroutineScope scope = controller.coroutineScope;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SuspendTaskLambda(controller, event, null, 2));
    }

    /**
     * Passes the client's user id and password to the upgrade dialog. "showStackMsg" is one of the
     * dismiss actions handleDialogAction understands: it shows the next queued message. The
     * "dialogMessage" tag makes showMessage queue new messages behind this dialog.
     */
    @Override
    public final void showUpgradeDialog(boolean oldVersion) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        UpgradeDialog dialog = new UpgradeDialog();
        dialog.setStyleResource(0);
        Bundle bundle = new Bundle();
        bundle.putBoolean("oldversion", oldVersion);
        bundle.putInt("uid", client.myUserId);
        bundle.putString("ondismiss", "showStackMsg");
        bundle.putString("upwd", client.password);
        dialog.setArguments(bundle);
        dialog.show(transaction, "dialogMessage");
    }

    /**
     * Switches between the planet screen (0) and the browser screen (1) by setting currentScreen,
     * the panel's color mode, theme listeners and group visibility. Screen 1 also closes the sheet
     * and swaps the browser button icon. Screen 0 also resets all panel buttons and clears the
     * browser badge.
     */
    public final void switchScreen(int screen) {
        if (screen != 0) {
            if (screen == 1) {
                currentScreen = 1;
                ThemeColorizer panel = this.bottomPanel;
                panel.mode = 1;
                PlanetObserver observer = (PlanetObserver) panel.colorSwitcher;
                ColorTheme scheme = observer.currentScheme();
                observer.activity.themeManager.isDark();
                panel.applyColors(scheme, 0);
                PlanetRenderer manager = this.themeManager;
                for (ThemeListenerBase listener : (HashSet<ThemeListenerBase>) manager.listeners) {
                    // On the browser screen, every theme listener gets the palette of theme "1",
                    // dark or light following the manager's mode, instead of the manager's current
                    // scheme.
                    ThemeInfo pair = manager.registry.findTheme("1");
                    listener.onStyleChanged(manager.isDark() ? pair.darkPalette : pair.lightPalette, manager.isDark(), 0);
                }
                browserSheet.close();
                // INVISIBLE hides the planet group but keeps its layout space, while the swipe
                // refresh layout with the browser becomes visible.
                planetGroup.setVisibility(4);
                browserPanelButton.icon.setImageResource(2131231276);
                swipeRefresh.setVisibility(0);
                // Opening the browser dismisses the top cascading menu from onPanelItemClick.
                if (!popupMenus.isEmpty()) {
                    ((GalaxyPopupMenu) popupMenus.getLast()).dismiss();
                }
            }
            // Values other than 0 and 1 end here without any change.
            return;
        }
        currentScreen = 0;
        swipeRefresh.setVisibility(4);
        this.bottomPanel.mode = 0;
        PlanetRenderer manager = this.themeManager;
        for (ThemeListenerBase listener : (HashSet<ThemeListenerBase>) manager.listeners) {
            listener.onStyleChanged(manager.getScheme(), manager.isDark(), 0);
        }
        planetGroup.setVisibility(0);
        bottomPanelView.setVisibility(0);
        PanelResetAction reset = new PanelResetAction(0);
        // PanelResetAction is applied to each of the five panel buttons. The browser button's
        // badge is then cleared, because the planet screen shows the chat itself.
        panelButtons.forEach(reset);
        browserPanelButton.icon.setImageResource(2131231275);
        browserPanelButton.subtitle.setText("");
        browserPanelButton.subtitle.setVisibility(8);
    }

    @Override
    public final void onOffline() {
        hideWaiting();
        showOfflineControls();
    }

    /**
     * A null name shows as empty. Emoji spans are drawn at 1.25 times the title text size, so 16
     * px text gives 20 px emoji.
     */
    public final void setPlanetTitle(String s) {
        TextView view = titleView;
        SpannableString string = new SpannableString(s == null ? "" : s);
        EmojiUtils.INSTANCE.addEmojiSpans(string, this, titleView.getTextSize() * 1.25F);
        view.setText(string);
    }

    /**
     * Selects the user on the planet. Only when that fails and open is set does it run menu item
     * 13, the same item the "journal" action falls back to, for that user. Without a client or
     * item 13 nothing more happens.
     */
    public final void openUserJournal(int userId, boolean open) {
        PlanetFragment fragment = planetFragment;
        if (fragment != null && !fragment.selectObject(userId) && open) {
            ChatController current = client;
            if (current != null) {
                MenuAddonItem item = current.getMenuItem(13);
                if (item != null) {
                    performMenuAction(1, userId, item.type, item);
                }
            }
        }
    }

    @Override
    public final void onJoinError(String s) {
        hideWaiting();
        // A null text means no error to show: the user goes to AcAstral. An empty text shows a
        // default resource string.
        if (s == null) {
            openAstral();
            return;
        }
        showMessage(s.length() <= 0 ? getString(2131886608) : s, "error");
    }

    public final void setUserCount(String s) {
        // The count is shown with a trailing space, so 12 users read "12 ".
        subtitleView.setText(s + " ");
    }

    @Override
    public final void onShowToolbar() {
        // The toolbar comes back only when hide-on-scroll is on; the options menu is refreshed in
        // any case.
        if (hideOnScroll) {
            setToolbarVisible(true);
        }
        invalidateMenu();
    }

    /**
     * Opens the menu for the current menu target, guarded by tryAcquireClick against double taps.
     * A user target (type 1) lists the client's items for that user, titled with the user's name.
     * Any other target lists the object's items under a fixed title, with user id 0 so no user
     * header is added.
     */
    public final void showTargetMenu() {
        if (tryAcquireClick()) {
            ChatController current = client;
            if (current != null) {
                int type = menuTargetType;
                int targetId = menuTargetId;
                if (type == 1) {
                    TreeSet set = current.getUserItems(targetId);
                    ArrayList list = new ArrayList<>(set);
                    String name = client.dataModel.getUserName(menuTargetId);
                    showUserMenu(menuTargetId, name, list);
                    return;
                }
                TreeSet set = current.getItemsForObject(targetId);
                ArrayList list = new ArrayList<>(set);
                showUserMenu(0, getString(2131886616), list);
                return;
            }
        }
    }

    @Override
    public final ButtonState getRightButtonState() {
        return browser.rightButton;
    }

    /**
     * Hands the client's id and password to AcAstral with action "join" and finishes, so this
     * screen leaves the back stack.
     */
    public final void openAstral() {
        Intent intent = new Intent(this, AcAstral.class);
        intent.putExtra("action", "join");
        intent.putExtra("id", client.myUserId);
        intent.putExtra("pwd", client.password);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a PlanetInfoDialog listing the items, after closing the browser sheet. The nick is
     * filled only for a non-zero user found in the model. The "user" and "userId" arguments are
     * added only for a positive id with a known user, and the title flag is true only for a
     * non-empty title.
     */
    public final void showUserMenu(int userId, String title, ArrayList list) {
        browserSheet.close();
        ChatController current = client;
        String nick = "";
        UserRegistry planet;
        ChatUser user;
        if (current != null && (planet = current.dataModel) != null) {
            user = planet.getUser(userId);
            if (user != null && userId != 0) {
                nick = user.nick;
            }
        } else {
            user = null;
        }
        MenuAddonAdapter adapter = new MenuAddonAdapter(1, this, list, nick, themeManager.getScheme());
        PlanetInfoDialog dialog = new PlanetInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("title", title != null && !title.isEmpty());
        if (title != null) {
            bundle.putString("titleText", title);
        }
        bundle.putParcelableArrayList("adapter", list);
        if (userId > 0 && user != null) {
            bundle.putString("user", user.nick);
            bundle.putInt("userId", userId);
        }
        dialog.setArguments(bundle);
        dialog.adapter = adapter;
        dialog.listener = this;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        try {
            // show commits a fragment transaction, which throws IllegalStateException once the
            // activity has saved its state. The exception is dropped and the menu simply does not
            // appear.
            dialog.show(transaction, "dialogMenu");
        } catch (IllegalStateException e) {}
    }

    @Override
    public final void onOnline() {
        // GONE removes the offline controls and badge from the layout.
        offlineGroup.setVisibility(8);
        offlineBadgeGroup.setVisibility(8);
    }

    public final void showMenuDialog(String title, List list) {
        MenuSheetFragment dialog = new MenuSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // The list is copied because putParcelableArrayList takes an ArrayList and the caller may
        // pass any List.
        bundle.putParcelableArrayList("menu", new ArrayList<>(list));
        dialog.setArguments(bundle);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        try {
            dialog.show(transaction, "dialogMenu");
        } catch (IllegalStateException e) {}
    }

    /**
     * Adopts the service's session when it differs from the current client: it subscribes a new
     * PlanetObserver on the main handler and marks the session as in the foreground. The same
     * session, or no binder, leaves everything as it is.
     */
    @Override
    public final void onServiceRestarted() {
        LocalServiceBinder galaxyBinder = this.binder;
        if (galaxyBinder != null) {
            ChatController connected = galaxyBinder.service.getSession();
            if (connected != client) {
                client = connected;
                connected.events().observeOn(MainExecutor.mainHandler).subscribe(new PlanetObserver(this));
                client.setForeground(true);
                return;
            }
        }
    }

    /**
     * Rebuilds the client's shared itemsFourth set from activeIds; showPlanetMenu reuses that set,
     * so it is cleared first. It then builds a UserListAdapter with themed icons and labels and
     * shows it in a UserListSheet with this activity as listener. Nothing opens while the waiting
     * dialog is up.
     */
    public final void showPersonalMenu() {
        if (!waiting) {
            ChatController current = client;
            current.itemsFourth.clear();
            for (MenuAddonItem item : (TreeSet<MenuAddonItem>) current.activeIds) {
                current.itemsFourth.add(item);
            }
            TreeSet menuItems = current.itemsFourth;
            ArrayList list = new ArrayList<>(menuItems);
            browserSheet.close();
            ChatController connected = client;
            String nick = "";
            UserRegistry planet;
            ChatUser user;
            if (connected != null && (planet = connected.dataModel) != null) {
                user = planet.getUser(myId);
                // The own nick heads the list only when the own user is in the model and myId is
                // not 0.
                if (user != null && myId != 0) {
                    nick = user.nick;
                }
            } else {
                user = null;
            }
            ColorTheme scheme = themeManager.getScheme();
            PlanetCallbacks callback = new PlanetCallbacks(this, 4);
            UserListAdapter adapter = new UserListAdapter();
            adapter.activity = this;
            Glide.with(this);
            adapter.items = list;
            adapter.userName = nick;
            adapter.icons = getResources().obtainTypedArray(2130903059);
            String[] stringArray = getResources().getStringArray(2130903042);
            int[] intArray = getResources().getIntArray(2130903041);
            adapter.labels = new SparseArray<>();
            // Labels pair the int array with the string array by index, up to the shorter length.
            // Ints [3, 7] and strings ["a", "b", "c"] give {3: "a", 7: "b"}.
            for (int i = 0; i < stringArray.length && i < intArray.length; i++) {
                adapter.labels.put(intArray[i], stringArray[i]);
            }
            adapter.scheme = scheme;
            adapter.callback = callback;
            UserListSheet dialog = new UserListSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("adapter", list);
            if (myId > 0 && user != null) {
                bundle.putString("user", user.nick);
                bundle.putInt("userId", myId);
            }
            dialog.setArguments(bundle);
            dialog.adapter = adapter;
            dialog.listener = this;
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            try {
                dialog.show(transaction, "dialogMenu");
            } catch (IllegalStateException e) {}
        }
    }

    @Override
    public final MultiRoleHolder getServiceBundle() {
        return ((GalaxyApplication) getApplication()).getCacheStore();
    }

    /**
     * Shows a waiting dialog that the user cannot cancel. Cancelability is set on the fragment
     * and, if it already exists, on its Dialog. The waiting flag is set even when show throws and
     * the exception is dropped.
     */
    public final void showWaiting() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        AutoDismissDialogFragment waitingDialog = new AutoDismissDialogFragment();
        waitingDialog.setCancelable(false);
        Dialog dialog = waitingDialog.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        waitingDialog.setArguments(new Bundle());
        try {
            waitingDialog.show(transaction, "dialogWaiting");
        } catch (IllegalStateException e) {}
        waiting = true;
    }

    @Override
    public final RequestContext getInfoProvider() {
        return ((GalaxyApplication) getApplication()).getRequestFactory();
    }

    /**
     * Shows a message dialog, or queues it when one is already up. A DismissAware menu dialog is
     * told the action and the new message waits behind it. The action string chooses the dialog
     * kind that decides what dismissing it does.
     */
    public final void showMessage(String text, String action) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment messageDialog = getSupportFragmentManager().findFragmentByTag("dialogMessage");
        int index = 0;
        // An existing "dialogMessage" fragment means the new dialog must wait.
        if (messageDialog != null) {
            dialogShowing = true;
        } else {
            Fragment menuDialog = getSupportFragmentManager().findFragmentByTag("dialogMenu");
            if (menuDialog != null && menuDialog instanceof DismissAware) {
                dialogShowing = true;
                ((DismissAware) menuDialog).onDismissAction(action);
            } else {
                // With neither dialog present, a stale flag is reset so the message shows at once.
                dialogShowing = false;
            }
        }
        MessageDialog dialog = MessageDialog.newInstance(text);
        DialogKinds kind = DialogKinds.DEFAULT;
        // "detach" maps to DETACH, "imprison" to IMPRISON, "close" to CLOSE, "error" to ERROR and
        // "old_close" to OLD_CLOSE. An unknown action gives index -1 and keeps DEFAULT, as does a
        // null action.
        if (action != null) {
            switch (action) {
                case "detach":
                    break;
                case "imprison":
                    index = 1;
                    break;
                case "close":
                    index = 2;
                    break;
                case "error":
                    index = 3;
                    break;
                case "old_close":
                    index = 4;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0:
                    kind = DialogKinds.DETACH;
                    break;
                case 1:
                    kind = DialogKinds.IMPRISON;
                    break;
                case 2:
                    kind = DialogKinds.CLOSE;
                    break;
                case 3:
                    kind = DialogKinds.ERROR;
                    break;
                case 4:
                    kind = DialogKinds.OLD_CLOSE;
                    break;
                default:
                    break;
            }
        }
        dialog.kind = kind;
        if (!dialogShowing) {
            dialogShowing = true;
            try {
                dialog.show(transaction, "dialogMessage");
            } catch (IllegalStateException e) {}
            return;
        }
        // The queued dialog is shown later with the same "dialogMessage" tag, by onDialogAction or
        // handleDialogAction.
        pendingDialogs.add(dialog);
    }

    @Override
    public final PlanetHost getPlanetHost() {
        return this;
    }

    /**
     * Shows a one-line popup over the toolbar with optional tint, icon and tag. If a popup is
     * already showing, this one is queued with its text already turned into emoji spans. duration
     * 0 leaves no timer; -1 means 3000 ms; any other value is in milliseconds.
     */
    public final void showPopup(int duration, Integer color, String iconUrl, String tag, String text) {
        SpannableString string = EmojiUtils.INSTANCE.emojifyPlanet(SpannableString.valueOf(text), this);
        if (!messagePopup.isShowing()) {
            View background = this.popupBackground;
            if (color != null) {
                // The SRC_IN color filter recolors the background drawable in the given color, or
                // in a resource color when none is given.
                background.getBackground().setColorFilter(color.intValue(), PorterDuff.Mode.SRC_IN);
            } else {
                background.getBackground().setColorFilter(getResources().getColor(2131100768), PorterDuff.Mode.SRC_IN);
            }
            if (iconUrl != null && iconUrl.length() > 0) {
                ((RequestBuilder) Glide.with(this).asDrawable().load(iconUrl).dontTransform()).listener(avatarListener).into(popupIcon);
                popupIcon.setVisibility(0);
            } else {
                popupIcon.setVisibility(8);
            }
            if (text != null) {
                popupText.setText(string);
            }
            // A non-empty tag goes on the popup view for its click handlers; anything else clears
            // an older tag.
            if (tag != null && tag.length() > 0) {
                popupView.setTag(tag);
            } else {
                popupView.setTag(null);
            }
            int[] location = new int[2];
            toolbar.getLocationOnScreen(location);
            // Gravity 48 is Gravity.TOP, and y is the toolbar's top on screen, so the popup lines
            // up with the toolbar's top edge.
            messagePopup.showAtLocation(toolbar, 48, 0, location[1]);
            // Any pending 60189 message, which hidePopup also cancels, is removed so that only
            // this popup's timer runs. For example, duration 5000 sends 60189 after 5 s, and
            // duration -1 after 3 s.
            handler.removeMessages(60189);
            if (duration != 0) {
                handler.sendEmptyMessageDelayed(60189, duration == -1 ? 3000L : duration);
            }
            return;
        }
        popupQueue.addLast(new PopupMessage(iconUrl, tag, string, color, duration));
    }

    @Override
    public final void onUserAction(int userId, boolean ban) {
        // Non-negative ids are users: the server gets BAN or KICK for them. A negative id is
        // negated into a permission request code: showPermissionRationale stores -requestCode, so
        // -123123 asks again for storage access with code 123123.
        if (userId >= 0) {
            client.sendUserCommand(userId, ban ? "BAN" : "KICK");
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, -userId);
    }

    /**
     * Same flow as showPopup, but for text already built as spans, as from showMention. A null
     * string keeps the previous text in the popup view.
     */
    public final void showSpannedPopup(String iconUrl, String tag, SpannableString string, Integer color, int duration) {
        if (!messagePopup.isShowing()) {
            View background = this.popupBackground;
            if (color != null) {
                background.getBackground().setColorFilter(color.intValue(), PorterDuff.Mode.SRC_IN);
            } else {
                background.getBackground().setColorFilter(getResources().getColor(2131100768), PorterDuff.Mode.SRC_IN);
            }
            if (iconUrl != null && iconUrl.length() > 0) {
                ((RequestBuilder) Glide.with(this).asDrawable().load(iconUrl).dontTransform()).listener(avatarListener).into(popupIcon);
                popupIcon.setVisibility(0);
            } else {
                popupIcon.setVisibility(8);
            }
            if (string != null) {
                popupText.setText(string);
            }
            if (tag != null && tag.length() > 0) {
                popupView.setTag(tag);
            } else {
                popupView.setTag(null);
            }
            int[] location = new int[2];
            toolbar.getLocationOnScreen(location);
            messagePopup.showAtLocation(toolbar, 48, 0, location[1]);
            handler.removeMessages(60189);
            if (duration != 0) {
                handler.sendEmptyMessageDelayed(60189, duration == -1 ? 3000L : duration);
            }
            return;
        }
        popupQueue.addLast(new PopupMessage(iconUrl, tag, string, color, duration));
    }

    /**
     * Offers to ask again after a denied permission. The dialog carries -requestCode as its id, a
     * value onUserAction turns back into the request code. Its style is set before showing, and a
     * failed show only prints the stack trace.
     */
    public final void showPermissionRationale(int requestCode) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        BaseFragment dialog = ConfirmDialogFragment.newInstance(getString(2131886528), getString(2131886526), false, getString(2131886522), -requestCode);
        dialog.setStyleResource(2131951926);
        try {
            dialog.show(transaction, "dialogMessage");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the store SDK's exception class to a code put into the message: not installed 1,
     * outdated 2, unauthorized 3, app banned 4, user banned 5, anything else 0. An outdated store
     * app therefore reads "... 2 ...".
     */
    public final void showPaymentError(Throwable e) {
        String code = e instanceof RuStoreNotInstalledException ? "1"
                : e instanceof RuStoreOutdatedException ? "2"
                : e instanceof RuStoreUserUnauthorizedException ? "3"
                : e instanceof RuStoreApplicationBannedException ? "4"
                : e instanceof RuStoreUserBannedException ? "5" : "0";
        showMessage(getString(2131886583).replace("%s", code), null);
    }

    /**
     * Shows the offline group. The offline button appears only when the client reports a
     * notification status above 0, and is GONE otherwise.
     */
    public final void showOfflineControls() {
        offlineGroup.setVisibility(0);
        int count = client.getNotificationStatus();
        View button = this.offlineButton;
        if (count > 0) {
            button.setVisibility(0);
            return;
        }
        button.setVisibility(8);
    }

    /**
     * Replaces the soft keyboard with the emoji panel at the stored keyboard height and hides the
     * bottom panel. The keyboard height, converted to dp, goes into the browser's insets, and the
     * current root insets are sent to the browser tab. Emoji taps reach the given listener through
     * onEmojiSelected.
     */
    public final void showEmojiPanel(EmojiListener listener) {
        this.emojiListener = listener;
        chatPanel.setKeyboardShown(true);
        emojiGrid.setScrollY(0);
        this.emojiPanel.getLayoutParams().height = DeviceInfo.get().keyboardHeight;
        this.emojiPanel.setVisibility(0);
        bottomPanelView.setVisibility(8);
        int width = DeviceInfo.get().screenWidth;
        // Pixels are turned into dp and truncated. At density 2.625 the default 887 px gives 337
        // dp, not 338.
        int height = (int) (DeviceInfo.get().keyboardHeight / screenDensity);
        KeyboardInsets insets = this.keyboardInsets;
        HeightState keyboard = (HeightState) insets.keyboardState;
        // Recomputed only when the keyboard state is inactive or the saved height differs. The
        // emoji height replaces the top value of the insets; left, right and bottom are kept.
        if (!keyboard.active || ((HeightState) insets.savedState).height != height) {
            keyboard.width = width;
            keyboard.height = height;
            keyboard.active = true;
            EdgeInsets current;
            insets.insets = new EdgeInsets((current = (EdgeInsets) insets.insets).left, height, current.right, current.bottom);
        }
        View panel = this.emojiPanel;
        // Insets are read in pixels and sent in dp, truncated, in the order top, left, bottom,
        // right.
        Insets values = ViewCompat.getRootWindowInsets(panel).getInsets(519);
        BrowserTab controller = browser;
        float top = values.top;
        float scale = screenDensity;
        controller.setSystemInsets((int) (top / scale), (int) (values.left / scale), (int) (values.bottom / scale), (int) (values.right / scale));
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    /**
     * Shows the planet menu: the client's addon menu entries plus its event log, merged into the
     * shared itemsFourth TreeSet, so the set's ordering applies and entries that compare equal
     * appear once. Unlike showUserMenu, the dialog gets no listener here and the title flag is
     * always true.
     */
    public final void showPlanetMenu() {
        if (client != null) {
            ChatController current = client;
            SparseArray planetItems = current.addonMenu;
            current.itemsFourth.clear();
            int i = 0;
            TreeSet menuItems;
            while (true) {
                int size = planetItems.size();
                menuItems = current.itemsFourth;
                if (i >= size) {
                    break;
                }
                menuItems.add((MenuAddonItem) planetItems.valueAt(i));
                i++;
            }
            menuItems.addAll(current.eventLog);
            TreeSet allItems = current.itemsFourth;
            ArrayList list = new ArrayList<>(allItems);
            String name = myName;
            ColorTheme scheme = themeManager.getScheme();
            MenuAddonAdapter adapter = new MenuAddonAdapter(1, this, list, name, scheme);
            PlanetInfoDialog dialog = new PlanetInfoDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("title", true);
            bundle.putParcelableArrayList("adapter", list);
            dialog.setArguments(bundle);
            dialog.adapter = adapter;
            // The footer is hidden only when the dialog already has one and no entry has action
            // 29.
            if (dialog.footer != null && !adapter.hasAction(29)) {
                dialog.footer.setVisibility(8);
            }
            FragmentManager manager = getSupportFragmentManager();
            manager.getClass();
            FragmentTransaction transaction = manager.beginTransaction();
            dialog.setStyleResource(0);
            try {
                dialog.show(transaction, "dialogMenu");
                return;
            } catch (IllegalStateException e) {
                return;
            }
        }
    }

    /**
     * Loads url into the main browser tab after hiding the emoji panel and keyboard. keepHistory
     * false clears the current page and the history stack first. PlanetRunnable 0 is then posted
     * to the UI thread; it is queued even when this already runs there.
     */
    public final void openBrowser(String url, boolean keepHistory) {
        hideEmojiPanel();
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        if (!keepHistory) {
            BrowserTab controller = browser;
            controller.currentPage = null;
            controller.historyStack.clear();
        }
        BrowserTab controller = browser;
        controller.getClass();
        url.getClass();
        controller.loadPage(url, true);
        runOnUiThread(new PlanetRunnable(this, 0));
    }

    /**
     * Flips between the two screens: the planet opens the browser in state "inactive", and the
     * browser returns to the planet. The keyboard, emoji panel and sheet are closed, and the
     * options menu is refreshed.
     */
    public final void toggleScreen() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        hideEmojiPanel();
        int screen = currentScreen;
        if (screen == 0) {
            showBrowser("inactive");
        } else if (screen == 1) {
            returnToPlanet();
        }
        browserSheet.close();
        invalidateMenu();
    }

    @Override
    public final void onImprisoned(String nick, String kind, String reason) {
        // Builds "nick <reason label>: reason". kind "0" picks one label string and any other kind
        // the second. The "imprison" action makes dismissal rejoin without a planet.
        showMessage(TextJoin.join(TextJoin.concat(nick, " "), getString(kind.equals("0") ? 2131886604 : 2131886605), ": ", reason), "imprison");
    }

    /**
     * Fills panel buttons 0 to 3 from the first four sorted items: icon, title and an optional
     * badge from item.tag. Further items are ignored. The browser button (index 4) gets its own
     * title and icon and is enabled only when there is something to browse. Item 32, if present,
     * supplies the toolbar avatar.
     */
    public final void updatePanelButtons(ArrayList list) {
        initThemeColorizer();
        for (int i = 0; i < 4 && i < list.size(); i++) {
            MenuAddonItem item = (MenuAddonItem) list.get(i);
            MenuAddonHolder button = (MenuAddonHolder) panelButtons.get(i);
            button.item = item;
            TextView badge = button.subtitle;
            // Only ids above 10000 load a remote icon; lower ids leave the button's icon as it is.
            if (item.iconId > 10000) {
                ((RequestBuilder) Glide.with(this).load(picsBaseUrl + item.iconId + picsSuffix).dontTransform()).into(button.icon);
            }
            button.title.setText(item.text);
            if (item.tag != null) {
                ViewGroup.LayoutParams layoutParams = badge.getLayoutParams();
                String badgeText = item.tag;
                int length = badgeText.length();
                int index = 0;
                // A blank badge becomes a small dot, any other text a round counter
                while (true) {
                    if (index >= length) {
                        badge.setBackgroundResource(2131230936);
                        layoutParams.height = CommonUtils.dpToPx(getBaseContext(), 6);
                        layoutParams.width = CommonUtils.dpToPx(getBaseContext(), 6);
                        break;
                    }
                    int codePoint = badgeText.codePointAt(index);
                    if (!Character.isWhitespace(codePoint)) {
                        badge.setBackgroundResource(2131230935);
                        layoutParams.height = CommonUtils.dpToPx(getBaseContext(), 18);
                        layoutParams.width = CommonUtils.dpToPx(getBaseContext(), 18);
                        break;
                    }
                    index += Character.charCount(codePoint);
                }
                badge.setLayoutParams(layoutParams);
                badge.setText(item.tag);
                if (!bottomPanel.hidden) {
                    badge.setVisibility(0);
                }
                badge.invalidate();
            } else {
                // A null tag hides the badge as INVISIBLE, keeping its layout space.
                badge.setVisibility(4);
            }
        }
        this.browserPanelButton.title.setText(getString(2131886309));
        this.browserPanelButton.icon.setImageResource(2131231276);
        MenuAddonHolder button = this.browserPanelButton;
        // A browser button without an item gets a fresh one with id -1.
        if (button.item == null) {
            (button.item = new MenuAddonItem()).id = -1;
        }
        // Enabled only with a loaded page or on the browser screen; otherwise dimmed to 30 percent
        // and not clickable.
        if (browser.currentPage != null || currentScreen == 1) {
            button.rootView.setEnabled(true);
            this.browserPanelButton.title.setAlpha(1.0F);
            this.browserPanelButton.icon.setAlpha(1.0F);
        } else {
            button.rootView.setEnabled(false);
            this.browserPanelButton.title.setAlpha(0.3F);
            this.browserPanelButton.icon.setAlpha(0.3F);
        }
        MenuAddonItem item = client.getMenuItem(32);
        if (item != null) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(this).asDrawable().placeholder(2131231201)).load(picsBaseUrl + item.iconId + picsSuffix).dontTransform()).listener(avatarListener).into(avatarView);
        }
    }

    @Override
    public final void onPlanetLoaded(boolean refresh) {
        if (!destroyed) {
            ChatController current = client;
            if (current != null) {
                int userId = current.myUserId;
                String password = current.password;
                myId = userId;
                myPassword = password;
                // A null password is sent to the browser as "", while myPassword keeps null.
                if (password == null) {
                    password = "";
                }
                browser.setCustomRequest(userId, password, userId);
                // Credentials are rebuilt only when the user id changes, keeping the object handed
                // out earlier otherwise.
                if (credentials.userId != userId) {
                    credentials = new UserCredentials(userId, password);
                }
                PlanetChatPanel panel = chatPanel;
                // The first load only creates the panel. The scene is rebuilt only when a panel, a
                // planet fragment and a model all exist.
                if (panel == null) {
                    chatPanel = createChatPanel(rootView);
                } else if (planetFragment != null && client.dataModel != null) {
                    panel.resetSearch(refresh);
                    planetFragment.addObjectViews(client.dataModel.getUsers());
                    planetFragment.addObjects(client.dataModel.getObjects(), client.dataModel.getRooms());
                    PlanetFragment fragment = planetFragment;
                    UserRegistry planet = client.dataModel;
                    fragment.setGradient(planet.gradient, planet.gradientMode);
                    PlanetFragment fragment2 = planetFragment;
                    ArrayList decorations = client.dataModel.interior;
                    PlanetView view = fragment2.planetView;
                    if (view != null) {
                        view.setItems(decorations);
                    }
                    PlanetFragment fragment3 = planetFragment;
                    UserRegistry planet3 = client.dataModel;
                    // The weather type is passed only while weather is enabled; 0 otherwise.
                    int invisibleCount = planet3.weatherEnabled ? planet3.weatherType : 0;
                    fragment3.applyEffect(findViewById(2131362459), invisibleCount);
                    PlanetFragment fragment4 = planetFragment;
                    int ownId = fragment4.defaultObjectId = client.myUserId;
                    PlanetView view1 = fragment4.planetView;
                    view1.defaultPlanetId = ownId;
                    view1.updateSelection();
                    planetFragment.setAutoScroll(client.dataModel.jumpLimit, true);
                    // A fresh load targets the own user. A refresh keeps the previous selection:
                    // if the view's selected badge differs from the fragment's selectedId and
                    // selectedObjectId is still known, that object is selected again.
                    if (!refresh) {
                        int targetId = menuTargetId = client.myUserId;
                        menuTargetType = 1;
                        planetFragment.selectObject(targetId);
                    } else {
                        PlanetFragment fragment5 = planetFragment;
                        BaseOverlay selected = fragment5.planetView.selectedPlanet;
                        if ((selected == null ? 0 : selected.id) != fragment5.selectedId) {
                            int selectedId = fragment5.selectedObjectId;
                            if (fragment5.planetInfoById.indexOfKey(selectedId) >= 0) {
                                fragment5.selectedObjectId = selectedId;
                                fragment5.selectedId = selectedId;
                                PlanetView view2 = fragment5.planetView;
                                if (view2 != null) {
                                    view2.selectPlanet(selectedId);
                                }
                            }
                        }
                    }
                    selectPendingUser();
                    setPlanetTitle(client.dataModel.name);
                    setUserCount(String.valueOf(client.dataModel.users.size()));
                    ObjectPair messages = client.dataModel.messages;
                    fillChat(chatView, messages);
                    if (!refresh) {
                        chatView.getClass();
                    }
                    chatView.scrollToBottom();
                }
                refreshPanel();
                // Marks the planet as loaded; onServiceConnected turns this back into 2 if the
                // client's state later drops to 0.
                loginMode = 3;
                // The waiting dialog closes only when the planet fragment exists.
                if (planetFragment != null) {
                    hideWaiting();
                }
                String text = pendingText;
                // Pending text and URL are consumed once and cleared, so a refresh does not show
                // them again.
                if (text != null && text.length() > 0) {
                    showMessage(pendingText, null);
                    pendingText = null;
                }
                String url = pendingUrl;
                if (url != null) {
                    ChatController connected = client;
                    openBrowser(connected != null ? withCredentials(connected.linkResolver.resolve(url)) : url, false);
                    pendingUrl = null;
                }
                // On API 33 and up, notifications need the runtime POST_NOTIFICATIONS permission;
                // a result of 0 is PERMISSION_GRANTED. Request code 11680 is answered in
                // onRequestPermissionsResult by refreshing the service's foreground notification.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 11680);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 11680);
                    }
                }
                ChatController connected = client;
                // A client with a load still pending keeps the offline controls; otherwise they
                // are hidden.
                if (connected != null && !connected.hasPendingLoad) {
                    offlineGroup.setVisibility(8);
                    this.offlineBadgeGroup.setVisibility(8);
                } else {
                    showOfflineControls();
                }
                GalaxyApplication application = (GalaxyApplication) getApplication();
                UpdateManager updateManager = (UpdateManager) ((LazyValue) application.updateManagerHolder.lazy).getValue();
                updateManager.getClass();
                // The update check runs on the io dispatcher. Success goes to
                // AppUpdateSuccessListener and errors are swallowed by ErrorIgnorer, so a failed
                // check shows nothing.
                MappedSingle request = updateManager.request(new UpdateCheckRequest(updateManager, 0));
                LazyValue lazy = WorkDispatchers.DEFAULT_LAZY;
                TaskScheduler dispatcher = WorkDispatchers.io();
                dispatcher.getClass();
                ru.rustore.sdk.core.tasks.Task task = SingleTasks.toTask(new SubscribeOnSingle(request, dispatcher, 1));
                task.subscribe(new AppUpdateSuccessListener(application), null);
                task.subscribe(null, new ErrorIgnorer(4));
            }
        }
    }

    /** The main browser takes the page requests of the pull-up sheet's browser opened over it. */
    @Override
    public final PageChain getPrimaryChain() {
        return browser.primaryChain;
    }

    @Override
    public final PageChain getSecondaryChain() {
        return browser.secondaryChain;
    }

    /** The planet screen gives its browsers' loading covers no timing of its own (the default). */
    @Override
    public final FoldTiming getTiming() {
        return null;
    }

    @Override
    public final ActionSink getSheetActions() {
        return sheetActionHandler;
    }

    @Override
    public final boolean onMenuItemSelected(int targetId, int actionType, MenuAddonItem item) {
        // targetId 0 means the current menu target, and a non-zero id other than the current
        // target is treated as type 2. With menuTargetId 5 of type 1, selecting with 0 or 5 runs
        // (1, 5), while 9 runs (2, 9).
        if (targetId != 0 && targetId != menuTargetId) {
            return performMenuAction(2, targetId, actionType, item);
        }
        return performMenuAction(menuTargetType, targetId == 0 ? menuTargetId : targetId, actionType, item);
    }

    @Override
    public final AppInfo getJob() {
        return ((GalaxyApplication) getApplication()).getDeviceInfo();
    }

    @Override
    public final RequestContext getScope() { return getInfoProvider(); }

    /** A browser sheet opened over the planet sends its page requests to the sheet's handler. */
    @Override
    public final ActivityCallbacks getConfig() { return sheetActionHandler; }

    @Override
    public final ComponentRegistry getCallbacks() { return ((GalaxyApplication) getApplication()).getNetService(); }

    @Override
    public final MultiRoleHolder getPolicy() { return getServiceBundle(); }

    @Override
    public final ComponentRegistry getRegistry() { return getBrowserHolder(); }

    @Override
    public final ServiceHolder getCache() { return getOptions(); }

    @Override
    public final ViewDismisser getDispatcher() { return getSessionStore(); }

    @Override
    public final FoldState getTipsSource() { return this; }

    /**
     * Slides the hiding views out or back over 300 ms. Calls that change nothing are ignored, and
     * hiding is refused on the planet screen. Each view moves up by its bottom coordinate, so a
     * view ending at 56 px goes to -56 and fades to transparent.
     */
    public final void setToolbarVisible(boolean visible) {
        if (visible != toolbarVisible && (currentScreen != 0 || visible)) {
            toolbarVisible = visible;
            ArrayList views = hidingViews;
            int size = views.size();
            int i = 0;
            while (i < size) {
                Object o = views.get(i);
                i++;
                View view = (View) o;
                if (visible) {
                    view.animate().translationY(0.0F).alpha(1.0F).setDuration(300L)
                            .setInterpolator(new DecelerateInterpolator());
                    continue;
                }
                view.animate().translationY(-view.getBottom()).alpha(0.0F).setDuration(300L)
                        .setInterpolator(new DecelerateInterpolator());
            }
        }
    }

    @Override
    public final void onPermissionResult(boolean granted) {
        // The stored callback runs once and is dropped, so a second result with no new callback
        // does nothing.
        PermissionCallback callback = permissionCallback;
        if (callback != null) {
            callback.invoke(granted);
            permissionCallback = null;
        }
    }

    /**
     * Snaps the hiding views back instantly, then shows the planet screen and refreshes the
     * options menu.
     */
    public final void returnToPlanet() {
        ArrayList views = hidingViews;
        int size = views.size();
        int i = 0;
        while (i < size) {
            Object o = views.get(i);
            i++;
            ((View) o).animate().translationY(0.0F).alpha(1.0F).setDuration(0L)
                    .setInterpolator(new DecelerateInterpolator());
        }
        showPlanet();
        invalidateMenu();
    }

    /**
     * Adopts the service's current session and logs in again by loginMode. Mode 1 hands over saved
     * history credentials, if any, and sends "RECOVER <key>". Mode 2 logs in with id, password and
     * name, or, when all three are empty, disconnects and opens the login screen with afterExit.
     * Other modes only adopt the session.
     */
    @Override
    public final void onReconnect() {
        LocalServiceBinder galaxyBinder = this.binder;
        if (galaxyBinder != null) {
            ChatController current = client = galaxyBinder.service.getSession();
            int mode = loginMode;
            if (mode == 1) {
                String id = historyId;
                if (id != null && id.length() > 0) {
                    ChatController connected = client;
                    String savedId = historyId;
                    String savedPassword = historyPassword;
                    connected.extraData = savedId;
                    connected.lastAction = savedPassword;
                }
                ChatController connected = client;
                String recovery = recoveryKey;
                connected.logger.send("RECOVER " + recovery);
                return;
            }
            if (mode == 2) {
                int userId = myId;
                if (userId == 0 && myPassword == null && myName == null) {
                    this.binder.service.onDisconnected();
                    client.disconnect();
                    Intent intent = new Intent(this, AcGalaxyLogin.class);
                    intent.putExtra("afterExit", true);
                    startActivity(intent);
                    finish();
                    return;
                }
                current.login(userId, myPassword, myName);
                return;
            }
        }
    }

    /**
     * Consumes the client's currentId: it is cleared before use, and its sign is dropped, so -42
     * selects object 42. 0 selects nothing.
     */
    public final void selectPendingUser() {
        ChatController current = client;
        if (current != null) {
            PlanetFragment fragment = planetFragment;
            if (fragment != null) {
                int pending = current.currentId;
                current.currentId = 0;
                if (pending != 0) {
                    fragment.selectObject(Math.abs(pending));
                }
            }
        }
    }

    /**
     * Shows a popup for a mention when the "mentions_flag" feature is enabled and the model
     * exists. The first line is the planet name in bold; the second is the sender and only the
     * last line of the text, so "a\nb" shows "b". Type 1 messages color and italicize sender and
     * text after a space; others color only the sender, followed by ": ". The popup uses tag
     * "close" and the 3 s default.
     */
    public final void showMention(ChatItem message) {
        FeatureFlag flag = (FeatureFlag) ((GalaxyApplication) getApplication()).flagSettings.flags.get("mentions_flag");
        if (flag != null && flag.enabled) {
            String text = message.text;
            String sender = message.senderName;
            String[] lines = text.split("\n");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            UserRegistry planet = client.dataModel;
            if (planet != null) {
                builder.append(EmojiUtils.INSTANCE.emojifyPlanet(SpannableString.valueOf(planet.name), this));
                // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE and StyleSpan 1 is bold, so text appended
                // later at the span's end is not bold.
                builder.setSpan(new StyleSpan(1), 0, builder.length(), 17);
                builder.append("\n").append(sender);
                int start = builder.length() - sender.length();
                if (message.type == 1) {
                    builder.append(" ");
                } else {
                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(2131100590)), start, builder.length(),
                            17);
                    builder.append(": ");
                }
                builder.append(EmojiUtils.INSTANCE.emojifyPlanet(SpannableString.valueOf(lines[lines.length - 1]), this));
                if (message.type == 1) {
                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(2131100590)), start, builder.length(),
                            17);
                    builder.setSpan(new StyleSpan(2), start, builder.length(), 17);
                }
                MessageMeta avatar = message.avatar;
                showSpannedPopup(avatar == null ? null : avatar.imageSource, "close", SpannableString.valueOf(builder), null, -1);
            }
        }
    }

    @Override
    public final void onEmojiSelected(String s) {
        // Emoji go to the listener given to the last showEmojiPanel; without one, the tap is
        // dropped.
        EmojiListener listener = this.emojiListener;
        if (listener != null) {
            listener.insert(s);
        }
    }

    // Lets one tap through and ignores further taps within 600 ms
    public final boolean tryAcquireClick() {
        long uptimeMillis = SystemClock.uptimeMillis();
        long elapsed = uptimeMillis - lastClickTime;
        lastClickTime = uptimeMillis;
        // A tap within 600 ms of the previous one is refused, and it also restarts that window.
        // Taps at 0 and 400 ms: the second is refused. A tap at 1100 ms passes the time check but
        // also needs clickLocked to be clear.
        if (elapsed <= 600L) {
            return false;
        }
        if (!clickLocked) {
            clickLocked = true;
            new Handler().postDelayed(new ClickUnlockRunnable(0), 600L);
            return true;
        }
        return false;
    }

    @Override
    public final void onOldClose(String s) {
        onOldVersionClosed(s, "");
    }

    /**
     * Tells on which side of the own user a target lies on the planet. Type 1 targets are users
     * and others objects. It returns 1 when the target is at or right of the own x, and 0 when the
     * model, the target or the own user is missing or the target is the own user.
     */
    public final int compareRank(int targetId, int targetType) {
        int ownId = myId;
        ChatController current = client;
        if (current != null) {
            UserRegistry planet = current.dataModel;
            if (planet != null) {
                RoomObject target;
                if (targetType == 1) {
                    target = planet.getUser(targetId);
                } else {
                    target = planet.getObject(targetId);
                }
                ChatUser self = client.dataModel.getUser(ownId);
                if (target != null && self != null && (targetId != ownId || targetType != 1)) {
                    // -1 when the target stands left of the own user on the planet
                    float targetX = target instanceof GameObject ? ((GameObject) target).x : ((ChatUser) target).x;
                    if (targetX < self.x) {
                        return -1;
                    }
                    return 1;
                }
            }
        }
        return 0;
    }

    @Override
    public final void onClose(String s) {
        onClosed(s, "");
    }

    /**
     * Copies visibleAddons while holding addonsLock, then sorts and applies the copy without the
     * lock held, so writers are not blocked by the sort or the UI work.
     */
    public final void refreshPanel() {
        getSupportFragmentManager();
        ChatController current = client;
        ArrayList list;
        synchronized (current.addonsLock) {
            list = new ArrayList<>(current.visibleAddons);
        }
        Collections.sort(list, new MenuItemComparator(1));
        updatePanelButtons(list);
    }

    @Override
    public final void onConnectError(String s) {
        // An empty or null text falls back to a default resource string, and the "error" kind
        // applies.
        hideWaiting();
        showMessage(s == null || s.length() <= 0 ? getString(2131886610) : s, "error");
    }

    /**
     * Clears the waiting flag and refreshes the menu even when no waiting dialog exists. A dismiss
     * failure after state saving is ignored.
     */
    public final void hideWaiting() {
        waiting = false;
        invalidateMenu();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialogWaiting");
        if (fragment != null) {
            try {
                ((BaseFragment) fragment).dismiss();
            } catch (IllegalStateException e) {}
        }
    }

    @Override
    public final void onLoginError(String s) {
        hideWaiting();
        showMessage(s == null || s.length() <= 0 ? getString(2131886611) : s, "error");
    }

    // Adds the user's id and password to a URL, keeping any fragment at the end
    public final String withCredentials(String s) {
        if (!s.startsWith("http://") && !s.startsWith("https://")) {
            s = "https://".concat(s);
        }
        String fragment;
        if (s.indexOf("#") > -1) {
            String base = s.substring(0, s.indexOf("#"));
            fragment = s.substring(s.indexOf("#"));
            s = base;
        } else {
            fragment = "";
        }
        ChatController current = client;
        int userId = myId;
        String password = myPassword;
        if (current != null) {
            userId = current.myUserId;
            password = current.password;
        }
        // Parameters are appended with "&" whatever the URL already holds.
        if (!s.contains("userID")) {
            s = s + "&userID=" + userId;
        }
        if (!s.contains("password=")) {
            s = s + "&password=" + password;
        }
        return (!s.contains("usercur=") ? s + "&usercur=" + userId : s).concat(fragment);
    }

    @Override
    public final ComponentRegistry getBrowserHolder() {
        return ((GalaxyApplication) getApplication()).getWebService();
    }

    public final void hidePopup() {
        // The timer is cancelled first; the window is dismissed only while the activity lives and
        // the popup shows.
        handler.removeMessages(60189);
        if (!destroyed && messagePopup.isShowing()) {
            messagePopup.dismiss();
        }
    }

    /**
     * Routes image picker results. Request 666 reads the picker's cameraUri, request 668 reads the
     * returned intent's data. Both need a pending postUrl. After a handled 668 result the pending
     * upload fields are reset; a 666 result leaves them set.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ImagePicker picker = this.imagePicker;
        picker.getClass();
        ImageResultCallback callback = picker.resultCallback;
        if (requestCode != 666) {
            if (requestCode == 668) {
                boolean handled;
                // -1 is Activity.RESULT_OK; a cancelled pick is not handled.
                if (resultCode == -1) {
                    Uri uri = intent != null ? intent.getData() : null;
                    String postUrl = picker.postUrl;
                    if (postUrl == null) {
                        return;
                    }
                    handled = picker.handleResult(uri, intent, postUrl, picker.postData, callback);
                } else {
                    handled = false;
                }
                if (handled) {
                    picker.postUrl = null;
                    picker.toHistory = false;
                    picker.postData = EmptyItems.INSTANCE;
                    return;
                }
            }
        } else if (resultCode == -1) {
            Uri cameraUri = picker.cameraUri;
            if (cameraUri != null) {
                String postUrl = picker.postUrl;
                if (postUrl != null) {
                    picker.handleResult(cameraUri, intent, postUrl, picker.postData, callback);
                }
            }
        }
    }

    /**
     * Back first goes back in the browser on screen 1, then closes an open sheet (state other than
     * 1), then hides the emoji panel, and only then leaves the activity.
     */
    @Override
    public final void onBackPressed() {
        BrowserTab controller = browser;
        if (controller != null && currentScreen == 1) {
            controller.onBackPressed();
            return;
        }
        BrowserSheet sheet = browserSheet;
        if (sheet.state != 1) {
            sheet.close();
            return;
        }
        if (emojiPanel.getVisibility() == 0) {
            hideEmojiPanel();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds the whole screen: payment intent handling, views with their insets listeners, the
     * main BrowserTab, the pull-up BrowserSheet with its own tab, the toolbar, theme
     * registrations, popup and handlers. It reads the launch action and any shared image into
     * fields that onServiceConnected acts on. A recreated activity also restores the browser
     * thumbnail state and the image picker's pending upload. Every throwable is rethrown unchanged
     * through sneakyThrow.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        try {
            if (bundle != null) {
                // The class loader is set before super.onCreate reads the bundle, so this app's
                // parcelables in the saved state can be unmarshalled.
                bundle.setClassLoader(getClassLoader());
            }
            EdgeToEdge.enable(this);
            super.onCreate(bundle);
            if (bundle != null) {
                // Restores the login and the screen that onSaveInstanceState stored.
                myId = bundle.getInt("myId");
                myName = bundle.getString("myName");
                myPassword = bundle.getString("myPwd");
                bundle.getBundle("savedBrowserState");
                displayedChild = bundle.getInt("displayedChild", 0);
                bundle.getLong("saveInstanceTime");
            }
            // The pay intent handler is fetched once from the created pay client. Without the
            // client, RuStorePayClientNotCreated leaves onCreate.
            if (payIntentHandler == null) {
                PayClientHolder holder = PayClientHolder.instance;
                if (holder == null) {
                    throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                            null);
                }
                payIntentHandler = (PayIntentHandler) ((PayServiceLocator) holder.locator.getValue()).intentHandler.getValue();
            }
            // Only a fresh launch passes the launching intent to the pay handler; a recreated
            // activity skips it so the same intent is not handled twice. onNewIntent handles later
            // intents.
            if (bundle == null) {
                payIntentHandler.handle(getIntent(), SdkTheme.LIGHT);
            }
            commandHandler = new ActivityHandler(18, this);
            eventHandler = new ActivityHandler(26, this);
            PlanetEventHandler menuBridge = new PlanetEventHandler(3);
            menuBridge.planet = this;
            this.menuBridge = menuBridge;
            PlanetEventHandler popupBridge = new PlanetEventHandler(5);
            popupBridge.planet = this;
            this.popupBridge = popupBridge;
            PlanetListener listener = new PlanetListener();
            listener.activity = this;
            planetListener = listener;
            new GalaxyDbHelper(this, "GALAXY", null, 7);
            ((GalaxyApplication) getApplication()).planetObserver = new PlanetObserver(this);
            // setContentView has to come before every findViewById below.
            setContentView(2131558433);
            if (Build.VERSION.SDK_INT >= 29) {
                getWindow().setNavigationBarContrastEnforced(false);
            }
            View root = findViewById(2131362427);
            ViewUtils.requestApplyInsetsWhenAttached(root);
            InsetsCallback rootCallback = new InsetsCallback(10);
            ViewCompat.setOnApplyWindowInsetsListener(root, rootCallback);
            this.localHolder = new ComponentHolder(this);
            themeManager = ((GalaxyApplication) getApplication()).getThemeSettings();
            screenDensity = getResources().getDisplayMetrics().density;
            ViewUtils.requestApplyInsetsWhenAttached(swipeRefresh = (GalaxySwipeRefreshLayout) findViewById(2131362471));
            // Default emoji panel height of 338 dp in pixels, for example 1014 px at density 3.0.
            // showEmojiPanel reads it.
            DeviceInfo.get().keyboardHeight = (int) (screenDensity * 338.0F);
            ViewUtils.doOnApplyWindowInsets(swipeRefresh, new InsetsCallback(11));
            SwipeRefreshLayout refreshLayout = swipeRefresh;
            refreshLayout.setOnRefreshListener(new PlanetEventHandler(this, 2));
            // Pull-to-refresh starts disabled, though its listener is set.
            refreshLayout.setEnabled(false);
            planetGroup = (Group) findViewById(2131362028);
            this.offlineGroup = (Group) findViewById(2131362465);
            this.offlineBadgeGroup = (Group) findViewById(2131362464);
            (offlineButton = findViewById(2131362463)).setOnClickListener(new PlanetClickListener(this, 3));
            View toolbarView = findViewById(2131361816);
            toolbar = toolbarView;
            InsetsCallback toolbarCallback = new InsetsCallback(12);
            int height = toolbarView.getLayoutParams().height;
            int minimumHeight = toolbarView.getMinimumHeight();
            toolbarView.getMeasuredHeight();
            // The listener gets the toolbar's minimum and layout heights as they are now, before
            // any insets are applied.
            ViewCompat.setOnApplyWindowInsetsListener(toolbarView, new ToolbarInsetsListener(toolbarCallback, minimumHeight, height));
            ViewCompat.requestApplyInsets(toolbarView);
            getResources().getColor(2131099651);
            getResources().getColor(2131099650);
            AppInfo config = getJob();
            RequestContext info = getInfoProvider();
            ComponentRegistry resourceHolder = new ComponentRegistry(this, config, info);
            AppInfoProvider storage = new AppInfoProvider(this);
            String parameter1 = new BrowserAssetFile(this, 1).read();
            String parameter0 = new BrowserAssetFile(this, 0).read();
            this.webResources = new HtmlTemplate(resourceHolder, storage, parameter1, parameter0, 5);
            ViewUtils.doOnApplyWindowInsets(this.webView = (GalaxyWebView) findViewById(2131362843), new PlanetCallbacks(this, 1));
            // The web view's user agent is stored in DeviceInfo for other code that reads it
            // there.
            DeviceInfo.get().userAgent = this.webView.getSettings().getUserAgentString();
            // Must run before the BrowserTab is built, because the tab takes bottomPanel, which
            // this call creates.
            initThemeColorizer();
            Object moduleLock = BrowserModule.LOCK;
            GalaxyWebView errorWebView = this.webView;
            View errorView = findViewById(2131362002);
            TextView errorTitle = (TextView) findViewById(2131362005);
            TextView errorText = (TextView) findViewById(2131362004);
            BrowserHeader overlay = new BrowserHeader(errorWebView, errorView, null, errorTitle, errorText);
            browserModule = new BrowserModule(this, 3, overlay);
            GalaxyWebView callbacksWebView = this.webView;
            PlanetCallback callback1 = new PlanetCallback(this, 1);
            WebViewCallback webViewCallback = new WebViewCallback(2, this);
            HtmlTemplate resources = this.webResources;
            Objects.requireNonNull(resources);
            CommandRouterCommit resourceCallback = new CommandRouterCommit(resources, 2);
            HtmlTemplate resources2 = this.webResources;
            Objects.requireNonNull(resources2);
            CommandRouterCommit resourceCallback2 = new CommandRouterCommit(resources2, 2);
            PlanetCallback callback2 = new PlanetCallback(this, 2);
            WebViewCallback webViewCallback2 = new WebViewCallback(3);
            BrowserListeners webCallbacks = new BrowserListeners(callbacksWebView, callback1, webViewCallback, resourceCallback, resourceCallback2, callback2, webViewCallback2);
            GalaxyWebView browserWebView = this.webView;
            BrowserModule module = browserModule;
            ThemeColorizer panel = this.bottomPanel;
            ViewDismisser sessionStore = ((GalaxyApplication) getApplication()).getApiClient();
            PlanetRenderer cookieStore = ((GalaxyApplication) getApplication()).getThemeSettings();
            MultiRoleHolder services = getServiceBundle();
            HtmlTemplate browserResources = this.webResources;
            ComponentRegistry browserHolder = ((GalaxyApplication) getApplication()).getWebService();
            ActivityCallback eventCallback = new ActivityCallback(2, this);
            PlanetActionHandler actions = actionHandler;
            AppServices application = (AppServices) getApplication();
            ServiceHolder options = ((GalaxyApplication) getApplication()).getApiService();
            ComponentRegistry analyticsHolder = ((GalaxyApplication) getApplication()).getHttpService();
            StateStore stateStore = new StateStore(28);
            KeyboardInsets insets = this.keyboardInsets;
            // The main tab gets this activity as host, actionHandler for page actions and
            // keyboardInsets for its insets, and shares bottomPanel with the panel code here.
            browser = new BrowserTab(browserWebView, module, panel, webCallbacks, sessionStore, cookieStore, services, browserResources, browserHolder, this, eventCallback, actions, application, options, analyticsHolder, null, stateStore, insets);
            this.webView.setOnTouchListener(new PlanetTouchListener(0, this));
            // A restored login with a password is attached to browser requests before the service
            // connects.
            if (myId != 0) {
                String password = myPassword;
                if (password != null && !password.isEmpty()) {
                    BrowserTab controller = browser;
                    int id = myId;
                    controller.setCustomRequest(id, myPassword, id);
                }
            }
            GalaxyWebView scrollWebView = this.webView;
            // Hide-on-scroll turns on here. The scroll listener uses the two dimension offsets,
            // read just below, to hide and show the toolbar.
            hideOnScroll = true;
            this.toolbarShowOffset = getResources().getDimensionPixelSize(2131165267);
            toolbarHideOffset = getResources().getDimensionPixelSize(2131165268);
            scrollWebView.scrollListener = new PlanetListener(this);
            Object pickerLock = ImagePicker.LOCK;
            PlanetCallback pickerCallback = new PlanetCallback(this, 3);
            ImageResultCallback resultCallback = new ImageResultCallback(0, this);
            this.imagePicker = new ImagePicker(this, pickerCallback, resultCallback);
            PlanetCallback serviceCallback = new PlanetCallback(this, 0);
            serviceBundle = new ServiceBundle(this, 13, serviceCallback);
            this.emojiPanel = findViewById(2131362430);
            this.emojiGrid = (GridView) findViewById(2131362118);
            EmojiGridAdapter emojiAdapter = new EmojiGridAdapter(this, this);
            this.emojiGrid.setAdapter(emojiAdapter);
            ViewUtils.doOnApplyWindowInsets(this.emojiGrid, new InsetsCallback(8));
            View emojiPanelView = this.emojiPanel;
            ThemeTarget keyboardTarget = new ThemeTarget(0);
            keyboardTarget.target = emojiPanelView;
            keyboardThemeTarget = keyboardTarget;
            // Registered theme targets are unregistered in onDestroy, so the application's theme
            // manager no longer reaches this activity.
            themeManager.register(keyboardTarget);
            View sheetRoot = findViewById(2131362313);
            PlanetCallbacks sheetCallback = new PlanetCallbacks(this, 0);
            BrowserSheet sheet = new BrowserSheet();
            // The sheet starts in state 1 with its behavior hidden (setState 5 is STATE_HIDDEN).
            // onBackPressed and onResume treat any state other than 1 as open.
            sheet.state = 1;
            sheet.attached = true;
            List primary = Arrays.asList(OptionsHelper.PRIMARY);
            new HashSet<>(primary);
            List secondary = Arrays.asList(OptionsHelper.SECONDARY);
            new HashSet<>(secondary);
            PreferenceManager.getDefaultSharedPreferences(this);
            getApplicationContext().getResources();
            try {
                String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                String.valueOf(795);
            } catch (PackageManager.NameNotFoundException e2) {
                String.valueOf(795);
            }
            HashSet languages = new HashSet<>();
            languages.add("ru");
            languages.add("en");
            languages.add("es");
            languages.add("pt");
            float density = getResources().getDisplayMetrics().density;
            sheet.root = sheetRoot;
            sheetRoot.setOnClickListener(new SheetClickListener(sheet, 0));
            ViewDismisser sheetSessionStore = getSessionStore();
            ComponentHolder settingsHolder = getSettingsHolder();
            HeaderSource headerSource = new HeaderSource(5);
            BrowserModule settingsModule = new BrowserModule(settingsHolder, headerSource);
            MultiRoleHolder sheetServices = getServiceBundle();
            ServiceHolder sheetOptions = getOptions();
            AppInfo sheetConfig = getJob();
            RequestContext sheetInfo = getInfoProvider();
            RequestContext infoHolder = sheetInfo;
            ComponentRegistry sheetResourceHolder = new ComponentRegistry(this, sheetConfig, infoHolder);
            AppInfoProvider sheetStorage = new AppInfoProvider(this);
            String session1 = new BrowserAssetFile(this, 1).read();
            String session0 = new BrowserAssetFile(this, 0).read();
            HtmlTemplate sheetResources = new HtmlTemplate(sheetResourceHolder, sheetStorage, session1, session0, 3);
            sheet.resources = sheetResources;
            ComponentRegistry sheetBrowserHolder = ((GalaxyApplication) getApplicationContext()).getWebService();
            sheet.scrim = sheetRoot.findViewById(2131362311);
            CardView card = (CardView) sheetRoot.findViewById(2131362309);
            sheet.card = card;
            ViewUtils.doOnApplyWindowInsets(card, new PlanetEventHandler(this, 4));
            BottomSheetBehavior behavior = BottomSheetBehavior.from(card);
            sheet.behavior = behavior;
            behavior.setHideable(true);
            // Peek height is 419 dp, which is 1257 px at density 3.
            behavior.setPeekHeight((int) (getResources().getDisplayMetrics().density * 419.0F), false);
            behavior.setState(5);
            behavior.addBottomSheetCallback(new SheetStateCallback(sheet, sheetCallback));
            PlanetActionHandler sheetActions = (PlanetActionHandler) (sheet.actionHandler = sheetActionHandler);
            (sheet.closeButton = (ImageView) sheetRoot.findViewById(2131362307)).setOnClickListener(new SheetClickListener(sheet, 1));
            (sheet.refreshButton = (ImageView) sheetRoot.findViewById(2131362310)).setOnClickListener(new SheetClickListener(sheet, 2));
            (sheet.titleView = (TextView) sheetRoot.findViewById(2131362305)).setOnClickListener(new SheetClickListener(sheet, 3));
            sheet.progress = sheetRoot.findViewById(2131362306);
            GalaxyWebView sheetWebView = (GalaxyWebView) sheetRoot.findViewById(2131362312);
            sheet.webView = sheetWebView;
            ImageView loadingImage = sheet.loadingImage = (ImageView) sheetRoot.findViewById(2131362308);
            LoadingCover indicator = new LoadingCover(sheetWebView, loadingImage);
            ClientFactory sheetClient = new ClientFactory(sheet, indicator, 1, false);
            SheetWebClient webClient = new SheetWebClient(sheet);
            ActivityCallback sheetCallback0 = new ActivityCallback(3, sheet);
            BrowserModule sessionModule = new BrowserModule(sheetSessionStore, sheetCallback0);
            ActivityCallback sheetCallback1 = new ActivityCallback(4, sheet);
            AppServices applicationContext = (AppServices) getApplicationContext();
            KeyboardInsets noInsets = InsetsDefaults.NONE;
            // The sheet's own tab has no bottom panel, uses InsetsDefaults.NONE and
            // sheetActionHandler, and takes this activity as host.
            BrowserTab sheetBrowser = new BrowserTab(sheetWebView, sheetClient, null, webClient, sessionModule, settingsModule, sheetServices, sheetResources, sheetBrowserHolder, this, sheetCallback1, sheetActions, applicationContext, sheetOptions, null,
                    this, null, noInsets);
            sheet.browser = sheetBrowser;
            String navBarHeight = String.valueOf(0);
            navBarHeight.getClass();
            // The sheet's requests always report a navigation bar height of "0".
            sheetBrowser.customHeaders.put("X-Galaxy-NavBar-Height", navBarHeight);
            browserSheet = sheet;
            ViewUtils.doOnApplyWindowInsets(sheetRoot, new InsetsCallback(9));
            themeManager.register(browserSheet);
            (avatarView = (ImageView) findViewById(2131361815)).setOnClickListener(new PlanetClickListener(this, 0));
            ImageView menuButton = (ImageView) findViewById(2131361813);
            menuButton.setOnClickListener(new PlanetClickListener(this, 1));
            findViewById(2131361812).setOnClickListener(new PlanetClickListener(this, 2));
            titleView = (TextView) findViewById(2131361814);
            subtitleView = (TextView) findViewById(2131361817);
            (browserButton = (ImageView) findViewById(2131361806)).setOnClickListener(new PopupClickListener(this, 0));
            // The toolbar's browser button starts dimmed and disabled; showBrowser enables it.
            browserButton.setAlpha(0.3F);
            browserButton.setEnabled(false);
            TextView extraText = (TextView) findViewById(2131361818);
            ImageView browserButtonView = browserButton;
            View toolbarRoot = toolbar;
            TextView title = titleView;
            TextView subtitle = subtitleView;
            ImageView avatar = avatarView;
            ToolbarColorizer colorizer = new ToolbarColorizer();
            colorizer.browserButton = browserButtonView;
            colorizer.toolbar = toolbarRoot;
            colorizer.title = title;
            colorizer.subtitle = subtitle;
            colorizer.extraText = extraText;
            colorizer.menuButton = menuButton;
            colorizer.avatar = avatar;
            toolbarColorizer = colorizer;
            themeManager.register(colorizer);
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Light appearance off means light icons on both system bars.
            new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
            View decorView1 = window.getDecorView();
            new WindowInsetsControllerCompat(window, decorView1).setAppearanceLightNavigationBars(false);
            Window themedWindow = getWindow();
            ThemeTarget windowTarget = new ThemeTarget(1);
            windowTarget.target = themedWindow;
            windowThemeTarget = windowTarget;
            themeManager.register(windowTarget);
            // Configuration orientation 1 is ORIENTATION_PORTRAIT; any other value is recorded as
            // landscape.
            DeviceInfo.get().orientation = getResources().getConfiguration().orientation == 1 ? "portrait" : "landscape";
            Intent intent = getIntent();
            String action = intent.getStringExtra("action");
            // "recovery" sets loginMode 1, "join" and "reconnect" set 2, and any other action 0.
            // Without an action extra, loginMode keeps its earlier value.
            if (action != null) {
                if (action.equals("recovery")) {
                    recoveryKey = intent.getStringExtra("recovery");
                    pendingUrl = intent.getStringExtra("url");
                    pendingText = intent.getStringExtra("full_text");
                    historyId = intent.getStringExtra("historyId");
                    historyPassword = intent.getStringExtra("historyPwd");
                    loginMode = 1;
                } else if (action.equals("join")) {
                    myId = intent.getIntExtra("id", 0);
                    myName = intent.getStringExtra("name");
                    myPassword = intent.getStringExtra("pwd");
                    pendingUrl = intent.getStringExtra("url");
                    pendingText = intent.getStringExtra("full_text");
                    loginMode = 2;
                } else if (action.equals("reconnect")) {
                    myId = intent.getIntExtra("id", 0);
                    myName = intent.getStringExtra("name");
                    myPassword = intent.getStringExtra("pwd");
                    intent.getStringExtra("session");
                    loginMode = 2;
                } else {
                    loginMode = 0;
                }
            }
            // A shared image is kept in shareUri and shareItemId until a menu item can upload it.
            // Shared text is not acted on here.
            if ("android.intent.action.SEND".equals(intent.getAction())) {
                String type = intent.getType();
                intent.getExtras();
                if (type.startsWith("image")) {
                    intent.getStringExtra("android.intent.extra.TEXT");
                    String shortcutId = intent.getStringExtra("android.intent.extra.shortcut.ID");
                    String stream = intent.getStringExtra("android.intent.extra.STREAM");
                    // A missing shortcut id falls back to item "24".
                    shareItemId = shortcutId == null ? String.valueOf(24) : shortcutId;
                    ClipData clipData = intent.getClipData();
                    // When STREAM gives no string, the first clip item's URI is used.
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item clipItem = clipData.getItemAt(i);
                        if (stream == null) {
                            stream = clipItem.getUri().toString();
                        }
                    }
                    shareUri = Uri.parse(stream);
                } else if (type.startsWith("text")) {
                    intent.getClipData();
                }
            }
            String password = myPassword;
            String safePassword = password == null ? "" : password;
            Object credentialsLock = UserCredentials.LOCK;
            int userId = myId;
            // Browser credentials start from the restored or launched login, with a null password
            // stored as "".
            credentials = new UserCredentials(userId, safePassword);
            CrashLog.getInstance().setUserId(String.valueOf(myId));
            rootView = findViewById(2131362427);
            firstLayout = true;
            this.emojiLayout = getLayoutInflater().inflate(2131558481, null);
            getResources().getDimension(2131165376);
            GridView emojiLayoutGrid = (GridView) this.emojiLayout.findViewById(2131362118);
            Context appContext = getApplicationContext();
            emojiLayoutGrid.setAdapter(new EmojiGridAdapter(appContext, this));
            View layout = this.emojiLayout;
            new PopupWindow(layout, -1, 0, false);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(2, this));
            popupBackground = (this.popupView = getLayoutInflater().inflate(2131558574, null)).findViewById(2131362387);
            popupIcon = (ImageView) this.popupView.findViewById(2131362385);
            popupText = (TextView) this.popupView.findViewById(2131362386);
            this.popupView.findViewById(2131362384).setOnClickListener(new PopupClickListener(this, 1));
            this.popupView.setOnClickListener(new PopupClickListener(this, 2));
            View popupContent = this.popupView;
            (messagePopup = new PopupWindow(popupContent, -1, -2, false)).setAnimationStyle(2131953226);
            messagePopup.setOnDismissListener(new PlanetDismissListener(1, this));
            HandlerCallback handlerCallback = new HandlerCallback(0, this);
            // handler carries the timed messages 60188 and 60189 to HandlerCallback; delayHandler
            // runs the onPostResume task and onPause clears it.
            handler = new Handler(handlerCallback);
            delayHandler = new Handler();
            optionsHelper = new OptionsHelper(this, 2);
            // Overwrites the static icon URL parts from string resources, for every instance.
            picsBaseUrl = "https://app.example/server_pics/" + getString(2131886889);
            picsSuffix = getString(2131886888) + ".png";
            popupQueue = new LinkedList<>();
            pendingDialogs = new LinkedList<>();
            popupMenus = new LinkedList<>();
            chatPanel = createChatPanel(rootView);
            // 0 is ConnectionResult.SUCCESS.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                getSharedPreferences("AcGalaxyPlanet", 0).getString("registration_id", "");
            }
            // Only a recreated activity restores the browser state and the picker's pending
            // upload.
            if (bundle != null) {
                BrowserTab controller = browser;
                String orientation = DeviceInfo.get().orientation;
                controller.getClass();
                ThumbnailSaver store = controller.thumbnailSaver;
                BrowserRestoreState state;
                if (store != null) {
                    Uri uri = bundle.containsKey("ru.quarodex.andgalaxy.external_uri")
                            ? Uri.parse(bundle.getString("ru.quarodex.andgalaxy.external_uri")) : null;
                    String postUrl = bundle.getString("ru.quarodex.andgalaxy.image_post_url", null);
                    boolean toHistory = bundle.getBoolean("ru.quarodex.andgalaxy.image_post_history", false);
                    String postData = bundle.getString("ru.quarodex.andgalaxy.image_post_data", null);
                    String originalOrientation = bundle.getString("originalorientation", "portrait");
                    long saveTime = bundle.getLong("saveinstancetime", System.currentTimeMillis());
                    originalOrientation.getClass();
                    state = new BrowserRestoreState(uri, postUrl, toHistory, postData, originalOrientation, saveTime);
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    state = new BrowserRestoreState(null, null, false, null, "", currentTimeMillis);
                }
                if (store != null) {
                    Context context = controller.webView.getContext();
                    context.getClass();
                    long savedAt = state.savedAt;
                    RestoreCallback restoreCallback = new RestoreCallback(controller, 0);
                    BrowserRestoreTask restoreTask = new BrowserRestoreTask(context, store, orientation, savedAt, 0);
                    // The restore task runs on the io scheduler and hands its result to
                    // RestoreCallback on the main handler.
                    new RequestChain(0, restoreTask).observeOn(MainExecutor.mainHandler).subscribeOn(WorkDispatchers.io()).subscribe(restoreCallback);
                }
                ImagePicker picker = this.imagePicker;
                picker.getClass();
                // The picker fields mirror the keys written by onSaveInstanceState. Missing post
                // data reads as "{}", and a null parse becomes EmptyItems.
                picker.cameraUri = bundle.containsKey("ru.quarodex.andgalaxy.external_uri")
                        ? Uri.parse(bundle.getString("ru.quarodex.andgalaxy.external_uri")) : null;
                picker.postUrl = bundle.getString("ru.quarodex.andgalaxy.image_post_url", null);
                picker.toHistory = bundle.getBoolean("ru.quarodex.andgalaxy.image_post_history", false);
                String postData = bundle.getString("ru.quarodex.andgalaxy.image_post_data", "{}");
                postData.getClass();
                List parsed = JsonLists.parse(postData);
                picker.postData = parsed == null ? EmptyItems.INSTANCE : parsed;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds no menu items; it only syncs the offline controls whenever the menu is rebuilt.
        ChatController current = client;
        if (current != null && !current.hasPendingLoad) {
            offlineGroup.setVisibility(8);
            offlineBadgeGroup.setVisibility(8);
        } else {
            showOfflineControls();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // The flags are set before unregistering so that late callbacks in this activity and its
        // browser see the shutdown.
        destroyed = true;
        browser.pageHandler.destroyed = true;
        themeManager.unregister(browserSheet);
        themeManager.unregister(toolbarColorizer);
        themeManager.unregister(windowThemeTarget);
        themeManager.unregister(chatPanel);
        themeManager.unregister(bottomPanel);
        themeManager.unregister(keyboardThemeTarget);
        ((GalaxyApplication) getApplication()).planetObserver = null;
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        Glide.with(this).getClass();
        LocalServiceBinder galaxyBinder = this.binder;
        if (galaxyBinder != null) {
            galaxyBinder.service.getClass();
        }
    }

    /**
     * Handles intents for a running activity: browser links, shutdown, shared images and payment
     * results. All extras are kept in pendingExtras for onServiceConnected. Every throwable is
     * rethrown unchanged through sneakyThrow.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            pendingExtras = intent.getExtras();
            boolean hasExtra = intent.hasExtra("action");
            int i = 0;
            if (hasExtra) {
                Bundle extras = intent.getExtras();
                browserExtras = extras;
                // An action "browser" is rewritten to "return" in the activity's intent so that
                // resume does not load it again. The link goes through the client's resolver and
                // gets credentials, then loads in the current page or opens a fresh browser.
                if (extras != null && extras.getString("action").equals("browser")) {
                    browserExtras.putString("action", "return");
                    getIntent().putExtras(browserExtras);
                    String url = browserExtras.getString("url");
                    ChatController current = client;
                    if (current != null) {
                        url = withCredentials(current.linkResolver.resolve(url));
                    }
                    BrowserTab controller = browser;
                    if (controller != null && controller.currentPage != null) {
                        controller.getClass();
                        url.getClass();
                        controller.loadPage(url, true);
                    } else {
                        openBrowser(url, false);
                    }
                }
            }
            if ("android.intent.action.ACTION_SHUTDOWN".equals(intent.getAction())) {
                shutdown();
            }
            if ("android.intent.action.SEND".equals(intent.getAction())) {
                String type = intent.getType();
                if (type.startsWith("image")) {
                    intent.getStringExtra("android.intent.extra.TEXT");
                    String shortcutId = intent.getStringExtra("android.intent.extra.shortcut.ID");
                    int defaultItemId = 24;
                    shareItemId = shortcutId == null ? String.valueOf(24) : shortcutId;
                    String stream = intent.getStringExtra("android.intent.extra.STREAM");
                    ClipData clipData = intent.getClipData();
                    if (stream == null) {
                        // Without STREAM, the loop keeps the last clip item's URI.
                        for (; i < clipData.getItemCount(); i++) {
                            stream = clipData.getItemAt(i).getUri().toString();
                        }
                    }
                    Uri uri = Uri.parse(stream);
                    ChatController current = client;
                    String itemId = shareItemId;
                    // The image uploads at once when the client has the item, by shortcut id or
                    // 24. Otherwise shareUri keeps it for onServiceConnected or onMenuLoaded.
                    MenuAddonItem item = current.getMenuItem(itemId != null ? Integer.parseInt(itemId) : defaultItemId);
                    if (item != null) {
                        imagePicker.upload(uri, item.action);
                        shareItemId = null;
                    } else {
                        shareUri = uri;
                    }
                    displayedChild = 1;
                    showBrowser(null);
                } else if (type.startsWith("text")) {
                    intent.getClipData();
                }
            }
            if (payIntentHandler == null) {
                PayClientHolder holder = PayClientHolder.instance;
                if (holder == null) {
                    throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                            null);
                }
                payIntentHandler = (PayIntentHandler) ((PayServiceLocator) holder.locator.getValue()).intentHandler.getValue();
            }
            // Every new intent goes to the pay handler, which is created first if missing.
            payIntentHandler.handle(intent, SdkTheme.LIGHT);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 60065 returns to the planet after closing the sheet; 60066 toggles the screens like
            // toggleScreen.
            case 60065:
                browserSheet.close();
                returnToPlanet();
                return true;
            case 60066:
                {
                    ((InputMethodManager) getSystemService("input_method"))
                            .hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                    hideEmojiPanel();
                    browserSheet.close();
                    int screen = currentScreen;
                    if (screen == 0) {
                        showBrowser("inactive");
                    } else if (screen == 1) {
                        returnToPlanet();
                    }
                    invalidateMenu();
                    return true;
                }
            // The home item is consumed and does nothing.
            case android.R.id.home:
                return true;
            default:
                // Any other item closes the sheet before default handling.
                browserSheet.close();
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels the delayed onPostResume task if it has not run yet.
        delayHandler.removeCallbacksAndMessages(null);
        paused = true;
        // Resets the chat list to the top, stops following new rows, marks the chat hidden and
        // cancels message 60188.
        AcGalaxyPlanet owner = chatPanel.activity;
        if (owner != null) {
            ChatFragment chat = owner.chatView;
            if (chat != null) {
                chat.listView.setSelection(0);
                chat.listView.setTranscriptMode(0);
            }
            LocalServiceBinder ownerBinder = owner.binder;
            if (ownerBinder != null) {
                ownerBinder.service.getSession().setChatVisible(false);
            }
            owner.handler.removeMessages(60188);
        }
        // Folds the browser; showPlanet and showBrowser unfold it again.
        browser.setFolded(true);
        browserExtras = null;
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        hideEmojiPanel();
        hideWaiting();
        LocalServiceBinder galaxyBinder = this.binder;
        // With no session, the service stops its foreground state and itself. In state 6 it first
        // closes the session, holding the service's lock, and removes message 20191106.
        if (galaxyBinder != null) {
            SvGalaxy service = galaxyBinder.service;
            if (service != null) {
                ChatController serviceClient = service.session;
                if (serviceClient == null) {
                    service.foregroundStarted = false;
                    service.stopForeground(true);
                    service.stopSelf();
                } else if (serviceClient.connectionState == 6) {
                    synchronized (service) {
                        ChatController current = service.session;
                        if (current != null) {
                            current.close();
                        }
                    }
                    service.handler.removeMessages(20191106);
                    service.foregroundStarted = false;
                    service.stopForeground(true);
                    service.stopSelf();
                }
                // The session is told it is no longer in the foreground and the chat is hidden.
                this.binder.service.getSession().setForeground(false);
                this.binder.service.getSession().setChatVisible(false);
            }
        }
        displayedChild = currentScreen;
        // Disposes the event subscription so no events arrive while paused.
        Disposable current = subscription;
        if (current != null) {
            current.dispose();
            subscription = null;
        }
        if (this.binder != null) {
            try {
                // Unbinding fails when no binding is active; that exception is dropped.
                unbindService(this);
            } catch (Exception e) {}
        }
        // The fragment reference is dropped and rebuilt on a later load.
        planetFragment = null;
        handler.removeMessages(60188);
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // The screen always starts on the planet after creation; onResume may switch it.
        switchScreen(0);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Runs PlanetRunnable 1 100 ms after resume unless onPause cancels it first.
        delayHandler.postDelayed(new PlanetRunnable(this, 1), 100L);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ImagePicker picker = this.imagePicker;
        picker.getClass();
        grantResults.getClass();
        // 671 is the picker's permission. A denial, or an empty result, calls the picker's
        // onDenied; a grant restarts the pending upload, if any.
        if (requestCode == 671) {
            if (grantResults.length == 0 || grantResults[0] != 0) {
                picker.onDenied.invoke(671);
            } else {
                String postUrl = picker.postUrl;
                if (postUrl != null) {
                    picker.start(postUrl, picker.postData, picker.toHistory);
                }
            }
        }
        if (requestCode != 11680) {
            switch (requestCode) {
                case 123123:
                    // 0 is PERMISSION_GRANTED. A denied 123123 or 123124 request shows the
                    // rationale dialog.
                    if (grantResults.length > 0 && grantResults[0] == 0) {
                        break;
                    }
                    showPermissionRationale(requestCode);
                    return;
                case 123124:
                    if (grantResults.length > 0 && grantResults[0] == 0) {
                        break;
                    }
                    showPermissionRationale(requestCode);
                    return;
                default:
                    break;
            }
        } else {
            LocalServiceBinder galaxyBinder = this.binder;
            if (galaxyBinder != null) {
                // The notification answer refreshes the service's foreground notification, granted
                // or not.
                galaxyBinder.service.updateForegroundNotification();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        int none = 0;
        // paused is cleared before binding so that onServiceConnected accepts the answer. Flag 8
        // is BIND_ABOVE_CLIENT and carries no BIND_AUTO_CREATE, so this binding alone does not
        // create the service.
        paused = false;
        // bound while shown, as AcAstral binds it; onPause unbinds (an answer after the pause unbinds in onServiceConnected)
        bindService(new Intent(this, SvGalaxy.class).setAction("ru.quarodex.andgalaxy.background"), this, 8);
        Intent intent = getIntent();
        // Refills browserExtras from the activity's intent, which onServiceConnected acts on when
        // its action is still "browser".
        if (browserExtras == null && intent.hasExtra("action")) {
            browserExtras = intent.getExtras();
        }
        if (chatPanel != null) {
            ChatController current = client;
            // Only a client inside a planet rebuilds the scene, targets the own user and refills
            // the chat.
            if (current != null && current.isInPlanet) {
                chatPanel.resetSearch(true);
                UserRegistry planet = client.dataModel;
                if (planet != null) {
                    PlanetFragment fragment = planetFragment;
                    if (fragment != null) {
                        fragment.addObjectViews(planet.getUsers());
                        planetFragment.addObjects(planet.getObjects(), planet.getRooms());
                        planetFragment.setGradient(planet.gradient, planet.gradientMode);
                        PlanetFragment fragment2 = planetFragment;
                        ArrayList decorations = planet.interior;
                        PlanetView view = fragment2.planetView;
                        if (view != null) {
                            view.setItems(decorations);
                        }
                        PlanetFragment fragment3 = planetFragment;
                        int invisibleCount = planet.weatherEnabled ? planet.weatherType : 0;
                        fragment3.applyEffect(findViewById(2131362459), invisibleCount);
                        planetFragment.setAutoScroll(client.dataModel.jumpLimit, false);
                        PlanetFragment fragment4 = planetFragment;
                        int ownId = fragment4.defaultObjectId = client.myUserId;
                        PlanetView view1 = fragment4.planetView;
                        view1.defaultPlanetId = ownId;
                        view1.updateSelection();
                        PlanetFragment fragment5 = planetFragment;
                        BaseOverlay selected = fragment5.planetView.selectedPlanet;
                        if ((selected != null ? selected.id : none) != fragment5.selectedId) {
                            int selectedId = fragment5.selectedObjectId;
                            if (fragment5.planetInfoById.indexOfKey(selectedId) >= 0) {
                                fragment5.selectedObjectId = selectedId;
                                fragment5.selectedId = selectedId;
                                PlanetView view2 = fragment5.planetView;
                                if (view2 != null) {
                                    view2.selectPlanet(selectedId);
                                }
                            }
                        }
                    }
                    menuTargetId = client.myUserId;
                    menuTargetType = 1;
                    selectPendingUser();
                    setPlanetTitle(planet.name);
                    setUserCount(String.valueOf(planet.users.size()));
                    ObjectPair messages = planet.messages;
                    fillChat(chatView, messages);
                }
            }
        }
        PlanetChatPanel panel = chatPanel;
        // Re-applies the planet size from default preferences and the current root insets.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(panel.activity.getBaseContext());
        CoordinatorLayout coordinator = panel.coordinatorLayout;
        panel.applyPlanetSize(defaultSharedPreferences, ViewCompat.getRootWindowInsets(coordinator));
        BrowserSheet sheet = browserSheet;
        // While in state 1, a sheet left collapsed (4) is hidden (5).
        if (sheet.state == 1) {
            BottomSheetBehavior behavior = sheet.behavior;
            if (behavior.getState() == 4) {
                behavior.setState(5);
            }
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) != 0) {
            // Marks the missing Play services with "E_1" and skips the token fetch.
            playServicesError = "E_1";
        } else {
            new BackgroundTask(1, this).execute(new Void[]{null, null, null});
            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance();
            }
            // The messaging token is fetched asynchronously; PlanetEventHandler 1 gets the
            // finished task.
            Task task = instance.getToken();
            task.addOnCompleteListener(new PlanetEventHandler(this, 1));
        }
        // Shows the screen recorded in displayedChild.
        if (displayedChild == 0) {
            showPlanet();
            return;
        }
        showBrowser(null);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("myId", myId);
        bundle.putString("myName", myName);
        bundle.putString("myPwd", myPassword);
        bundle.putInt("displayedChild", currentScreen);
        // The time is saved in seconds here. The browser's "saveinstancetime" below is in
        // milliseconds.
        bundle.putLong("saveInstanceTime", System.currentTimeMillis() / 1000L);
        ImagePicker picker = this.imagePicker;
        picker.getClass();
        Uri cameraUri = picker.cameraUri;
        // Picker fields are saved only when set, and post data only when non-empty, as JSON.
        if (cameraUri != null) {
            bundle.putString("ru.quarodex.andgalaxy.external_uri", String.valueOf(cameraUri));
        }
        String postUrl = picker.postUrl;
        if (postUrl != null) {
            bundle.putString("ru.quarodex.andgalaxy.image_post_url", postUrl);
            bundle.putBoolean("ru.quarodex.andgalaxy.image_post_history", picker.toHistory);
        }
        if (!((Collection) picker.postData).isEmpty()) {
            bundle.putString("ru.quarodex.andgalaxy.image_post_data", JsonLists.toJson(picker.postData));
        }
        BrowserTab controller = browser;
        String orientation = DeviceInfo.get().orientation;
        System.currentTimeMillis();
        controller.getClass();
        // The browser's orientation and time are saved only when it has a thumbnail saver.
        if (controller.thumbnailSaver != null) {
            bundle.putString("originalorientation", orientation);
            bundle.putLong("saveinstancetime", System.currentTimeMillis());
        }
    }

    /**
     * Takes the service's session as client and acts on its connection state. If the user's login
     * is not in the planet yet, it either connects afresh with a waiting dialog or restores the
     * last planet from saved preferences and schedules a reconnect. It then syncs views,
     * credentials, pending extras, browser links and shared images. An answer arriving after
     * onPause is unbound and ignored.
     */
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (paused) {
            unbindService(this);
            return;
        }
        (client = (this.binder = (LocalServiceBinder) service).service.getSession()).events().observeOn(MainExecutor.mainHandler).subscribe(new PlanetListener(this));
        client.setForeground(true);
        ChatController current = client;
        int state = current.connectionState;
        // Sends PING for states 4 and 5 when the last command is at least 60 s old; 90 s of
        // silence sends one, 30 s does not.
        if ((state == 4 || state == 5) && System.currentTimeMillis() - current.lastCommandTime >= 60000L) {
            current.logger.send("PING");
        }
        if (rootView != null && currentScreen == 0) {
            LocalServiceBinder galaxyBinder = this.binder;
            if (galaxyBinder != null) {
                galaxyBinder.service.getSession().setChatVisible(currentScreen == 0);
            }
        }
        // With the client at state 0, a finished (3) or absent (0) login becomes a login by id
        // (2).
        if (state == 0) {
            int mode = loginMode;
            if (mode == 3 || mode == 0) {
                loginMode = 2;
            }
        }
        SharedPreferences sharedPreferences = getSharedPreferences(getString(2131887016), 0);
        String savedId = sharedPreferences.getString(getString(2131887026), null);
        int parsedId;
        // A saved id that is not a number counts as 0.
        if (savedId != null) {
            try {
                parsedId = Integer.parseInt(savedId);
            } catch (NumberFormatException e) {
                parsedId = 0;
            }
        } else {
            parsedId = 0;
        }
        int canRestore;
        // Restoring needs the saved flag and a saved id equal to myId, or myId 0. For example,
        // saved id 42 with myId 42 or 0 can restore; with myId 7 it cannot.
        if (sharedPreferences.getBoolean(getString(2131887016), false)) {
            int ownId = myId;
            if (parsedId == ownId || ownId == 0) {
                canRestore = 1;
            } else {
                canRestore = 0;
            }
        } else {
            canRestore = 0;
        }
        int mode = loginMode;
        String empty = "";
        // Acts when a login is pending, the client is not in the planet as this user, and it is
        // not already reconnecting (state 8) as this user.
        if ((mode == 2 || mode == 1) && (!client.isInPlanet || myId != client.myUserId) && (state != 8 || myId != client.reconnectUserId)) {
            // Without a restorable copy, the service connects behind a waiting dialog and this
            // method returns.
            if (canRestore == 0) {
                ((GalaxyApplication) getApplication()).cancelNotifications();
                showWaiting();
                this.binder.service.connect();
                return;
            }
            ((GalaxyApplication) getApplication()).cancelNotifications();
            SvGalaxy galaxyService = this.binder.service;
            ChatController restored = galaxyService.getSession();
            boolean invisible = restored.notificationsEnabled = galaxyService.weatherEnabled;
            UserRegistry planet = restored.dataModel;
            if (planet != null) {
                planet.weatherEnabled = invisible;
            }
            // Restore the last planet from the saved offline copy
            SvGalaxy restoredService = restored.galaxyService;
            // Rebuilds the session from the service's saved preferences: id, nick, password,
            // planet name, own user, emotion, interior and gradient.
            SharedPreferences savedPreferences = restoredService.getSharedPreferences(restoredService.getString(2131887016), 0);
            restored.myUserId = Integer.parseInt(savedPreferences.getString(restoredService.getString(2131887026), "0"));
            CrashLog.getInstance().setUserId(String.valueOf(restored.myUserId));
            restored.nick = savedPreferences.getString(restoredService.getString(2131887027), "");
            restored.password = savedPreferences.getString(restoredService.getString(2131887028), "");
            restored.lastStatus = null;
            (restored.dataModel = new UserRegistry(restored.currentRoom)).name = savedPreferences.getString(restoredService.getString(2131887019), "-");
            UserRegistry restoredPlanet = restored.dataModel;
            restoredPlanet.galaxyName = restoredPlanet.name; // the saved name is the galaxy's, which the next 353 compares
            // The own user comes from saved JSON: id, name, clan, crownY, starY, customAura,
            // rating and views, keeping only views of type 1, keyed by id. A JSONException leaves
            // self null or partly filled, and that value is still set.
            String selfJson = savedPreferences.getString(restoredService.getString(2131887023), null);
            ChatUser self = null;
            try {
                JSONObject object = new JSONObject(selfJson);
                self = new ChatUser(object.optInt("id"), object.optString("name"));
                self.clan = object.optString("clan");
                self.crownY = (float) object.optDouble("crownY");
                self.starY = (float) object.optDouble("starY");
                self.customAura = object.optString("customAura");
                self.rating = object.optInt("rating");
                JSONArray jsonArray = object.getJSONArray("views");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ItemGroup view = ChatController.parseView(jsonArray.getJSONObject(i));
                    if (view.type == 1) {
                        self.views.put(view.id, view);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            restoredPlanet.setSelf(self);
            if ((restoredService.emotionId = savedPreferences.getInt(restoredService.getString(2131887024), 0)) != 0) {
                restoredService.emotionText = savedPreferences.getString(restoredService.getString(2131887025), null);
            }
            restored.loadPlanets();
            String interior = savedPreferences.getString(restoredService.getString(2131887021), null);
            if (interior != null) {
                // Interior entries are groups of four tokens: a name and three numbers. "lamp 1 2
                // 3 tree 4 5 6" adds two items; fewer than four tokens add none.
                String[] parts = interior.split("\\s+");
                if (parts.length >= 4) {
                    for (int i = 0; i < parts.length; i += 4) {
                        restored.dataModel.addInterior(parts[i], Integer.parseInt(parts[i + 1]), Integer.parseInt(parts[i + 2]),
                                Integer.parseInt(parts[i + 3]));
                    }
                }
                restored.sendEvent("ru.quarodex.andgalaxy.new_interier");
            }
            String planetData = savedPreferences.getString(restoredService.getString(2131887020), null);
            if (planetData != null) {
                restored.setGradient(planetData);
            }
            restored.restorePlanet();
            // Marks the session as reconnecting in state 8 with a load pending, and asks the
            // service to reconnect with delay 0.
            restored.connectionState = 8;
            restored.hasPendingLoad = true;
            restored.reconnecting = true;
            restored.reconnectUserId = restored.myUserId;
            restored.reconnectName = restored.nick;
            restored.reconnectPassword = restored.password;
            restored.reconnectToken = restored.lastStatus;
            restoredService.scheduleReconnect(0);
        }
        ChatController connected = client;
        // Reads the state again, so a planet just restored counts as state 8 here.
        int connectedState = connected.connectionState;
        handleState: {
            if (connectedState != 2) {
                if (connectedState != 3) {
                    if (connectedState != 4) {
                        // State 5 leads to AcAstral. State 6 waits if a load is pending and
                        // otherwise shows a closing message. States 4 and 8 fall through to the
                        // sync below; other states end here.
                        if (connectedState == 5) {
                            openAstral();
                            break handleState;
                        }
                        if (connectedState == 6) {
                            if (connected.hasPendingLoad) {
                                showWaiting();
                                break handleState;
                            }
                            showMessage(getString(2131886634), "close");
                            break handleState;
                        }
                        if (connectedState != 8) {
                            break handleState;
                        }
                    }
                    // A missing password is taken from the client. If that is missing too, the
                    // crash log records it and "" is used.
                    String password = myPassword;
                    if (password == null) {
                        password = connected.password;
                        myPassword = password;
                        if (password == null) {
                            CrashLogCore core = CrashLog.getInstance().core;
                            long elapsed = System.currentTimeMillis() - core.startTime;
                            core.worker.queue.submit(new LogMessageTask(core, elapsed, "Temporary password is invalid"));
                            password = "";
                        }
                    }
                    if (myId == 0) {
                        myId = client.myUserId;
                    }
                    ChatController owner;
                    String ownerPassword;
                    // Credentials always follow the client's user here, with a null password
                    // stored as "".
                    credentials = new UserCredentials((owner = client).myUserId, (ownerPassword = owner.password) != null ? ownerPassword : empty);
                    BrowserTab controller = browser;
                    int ownId = myId;
                    controller.setCustomRequest(ownId, password, ownId);
                    if (chatPanel == null) {
                        chatPanel = createChatPanel(rootView);
                    }
                    PlanetChatPanel panel = chatPanel;
                    ChatController planetClient = client;
                    if (panel == null) {
                        if (planetClient.dataModel != null) {
                            onPlanetLoaded(true);
                        }
                    } else {
                        UserRegistry planet = planetClient.dataModel;
                        if (planet != null) {
                            // Dirty flags set while the activity was away make the chat or scene
                            // rebuild once.
                            if (chatDirty) {
                                chatDirty = false;
                                setPlanetTitle(planet.name);
                                setUserCount(String.valueOf(planet.users.size()));
                                ObjectPair messages = planet.messages;
                                fillChat(chatView, messages);
                                chatView.scrollToBottom();
                            }
                            if (planetDirty) {
                                chatPanel.resetSearch(true);
                                planetDirty = false;
                                planetFragment.addObjectViews(planet.getUsers());
                                planetFragment.addObjects(planet.getObjects(), planet.getRooms());
                                planetFragment.setGradient(planet.gradient, planet.gradientMode);
                                PlanetFragment fragment = planetFragment;
                                ArrayList decorations = planet.interior;
                                PlanetView view = fragment.planetView;
                                if (view != null) {
                                    view.setItems(decorations);
                                }
                                PlanetFragment fragment2 = planetFragment;
                                int invisibleCount = planet.weatherEnabled ? planet.weatherType : 0;
                                fragment2.applyEffect(findViewById(2131362459), invisibleCount);
                                PlanetFragment fragment3 = planetFragment;
                                int selfId = fragment3.defaultObjectId = client.myUserId;
                                PlanetView view1 = fragment3.planetView;
                                view1.defaultPlanetId = selfId;
                                view1.updateSelection();
                                planetFragment.setAutoScroll(planet.jumpLimit, false);
                                menuTargetId = client.myUserId;
                                menuTargetType = 1;
                                selectPendingUser();
                            }
                        }
                        // Marks the chat visible only on the planet screen, then refreshes the
                        // panel buttons.
                        this.binder.service.getSession().setChatVisible(currentScreen == 0);
                        refreshPanel();
                    }
                    BaseBundle extras = pendingExtras;
                    if (extras != null) {
                        String action = extras.getString("action");
                        int extraId = extras.getInt("id", 0);
                        String extraPassword = extras.getString("pwd");
                        String extraNick = extras.getString("nick");
                        String extraUrl = extras.getString("url");
                        try {
                            if (action != null) {
                                // Extras for another user, unless the action is "return", switch
                                // accounts: the browser closes and forgets its history, the new
                                // login is stored and the service connects behind a waiting
                                // dialog. Otherwise a URL opens for the logged-in user.
                                if (myId != extraId && !action.equals("return")) {
                                    BrowserTab browserController = browser;
                                    if (browserController != null) {
                                        browserController.close();
                                        BrowserTab cleared = browser;
                                        cleared.currentPage = null;
                                        cleared.historyStack.clear();
                                    }
                                    loginMode = 2;
                                    myId = extraId;
                                    myPassword = extraPassword;
                                    myName = extraNick;
                                    pendingUrl = extraUrl;
                                    showWaiting();
                                    this.binder.service.connect();
                                } else if (myId != 0 && extraUrl != null) {
                                    ChatController urlClient = client;
                                    openBrowser(urlClient != null ? withCredentials(urlClient.linkResolver.resolve(extraUrl)) : extraUrl, false);
                                }
                            }
                        } catch (NumberFormatException e) {}
                        pendingExtras = null;
                    }
                    BaseBundle browserBundle = browserExtras;
                    // A pending "browser" action loads its URL with credentials, shows the
                    // browser, and is rewritten to "return" so it runs once.
                    if (browserBundle != null && browserBundle.getString("action").equals("browser")) {
                        browserExtras.putString("action", "return");
                        getIntent().putExtras(browserExtras);
                        String url = withCredentials(browserExtras.getString("url"));
                        BrowserTab browserController = browser;
                        browserController.getClass();
                        browserController.loadPage(url, true);
                        showBrowser(null);
                    }
                    // A pending shared image uploads when its item exists; the browser screen
                    // shows either way.
                    if (shareUri != null) {
                        ChatController shareClient = client;
                        String itemId = shareItemId;
                        MenuAddonItem item = shareClient.getMenuItem(itemId != null ? Integer.parseInt(itemId) : 24);
                        if (item != null) {
                            imagePicker.upload(shareUri, item.action);
                            shareUri = null;
                            shareItemId = null;
                        }
                        showBrowser(null);
                    }
                    if (client.connectionState == 8) {
                        showOfflineControls();
                    }
                    invalidateMenu();
                } else {
                    showWaiting();
                }
            } else {
                onReconnect();
            }
        }
        // A shutdown intent that launched this activity is handled after the connection is set up.
        if ("android.intent.action.ACTION_SHUTDOWN".equals(getIntent().getAction())) {
            shutdown();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Later calls find no binder and no client.
        binder = null;
        client = null;
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.with(this).getClass();
        if (level == 80 || level == 15) {
            LocalServiceBinder galaxyBinder = this.binder;
            if (galaxyBinder != null) {
                galaxyBinder.service.getClass();
            }
        }
    }

    @Override
    public final void shutdown() {
        // Forwards the shutdown to the main tab's action handler.
        actionHandler.shutdown();
    }

    /**
     * Undoes showEmojiPanel when the panel is visible: it shows the bottom panel again and
     * restores the browser's insets, then sends the current root insets in dp. The top inset
     * returns to the saved keyboard height if one is active, otherwise to the larger of the base
     * top and minTop.
     */
    public final void hideEmojiPanel() {
        if (this.emojiPanel.getVisibility() == 0) {
            this.emojiPanel.setVisibility(8);
            View view = bottomPanelView;
            if (view != null) {
                view.setVisibility(0);
            }
            chatPanel.setKeyboardShown(false);
            KeyboardInsets insets = this.keyboardInsets;
            HeightState keyboard = (HeightState) insets.keyboardState;
            if (keyboard.active) {
                keyboard.active = false;
                HeightState saved = (HeightState) insets.savedState;
                boolean active = saved.active;
                EdgeInsets current = (EdgeInsets) insets.insets;
                int left = current.left;
                if (!active) {
                    EdgeInsets latest;
                    insets.insets = new EdgeInsets(left, Math.max(((EdgeInsets) insets.baseInsets).top, insets.minTop), (latest = (EdgeInsets) insets.insets).right, latest.bottom);
                } else {
                    insets.insets = new EdgeInsets(left, saved.height, current.right, current.bottom);
                }
            }
            View panel = this.emojiPanel;
            Insets values = ViewCompat.getRootWindowInsets(panel).getInsets(519);
            BrowserTab controller = browser;
            float top = values.top;
            float scale = screenDensity;
            controller.setSystemInsets((int) (top / scale), (int) (values.left / scale), (int) (values.bottom / scale), (int) (values.right / scale));
        }
    }

    @Override
    public final ServiceHolder getOptions() {
        return ((GalaxyApplication) getApplication()).getApiService();
    }

    /**
     * Builds the bottom panel once: the null check on bottomPanelView makes later calls do
     * nothing. Five MenuAddonHolders are built from the parallel id arrays, each with a click
     * listener. The ThemeColorizer is registered with the theme manager, and an insets listener
     * keeps the panel's heights and margins as they were.
     */
    public final void initThemeColorizer() {
        if (bottomPanelView == null) {
            bottomPanelView = findViewById(2131361936);
            findViewById(2131361937);
            int i = 0;
            ArrayList buttons;
            while (true) {
                buttons = panelButtons;
                if (i >= 5) {
                    break;
                }
                View root = findViewById(PANEL_ROOT_IDS[i]);
                ImageView icon = (ImageView) findViewById(PANEL_ICON_IDS[i]);
                TextView label = (TextView) findViewById(PANEL_LABEL_IDS[i]);
                TextView badge = (TextView) findViewById(PANEL_BADGE_IDS[i]);
                PlanetCallbacks callback = new PlanetCallbacks(this, 2);
                MenuAddonHolder button = new MenuAddonHolder();
                button.rootView = root;
                button.icon = icon;
                button.title = label;
                button.subtitle = badge;
                button.listener = callback;
                root.setOnClickListener(new PanelClickListener(0, button));
                buttons.add(button);
                i++;
            }
            browserPanelButton = (MenuAddonHolder) buttons.get(4);
            View panelView = bottomPanelView;
            Window window = getWindow();
            ThemeColorizer panel = new ThemeColorizer();
            panel.hidden = false;
            panel.mode = 0;
            panel.rootView = panelView;
            panel.rows = buttons;
            panel.colorSwitcher = panelObserver;
            panel.window = window;
            bottomPanel = panel;
            themeManager.register(panel);
            View insetsView = bottomPanelView;
            PlanetCallbacks insetsCallback = new PlanetCallbacks(this, 3);
            int height = insetsView.getLayoutParams().height;
            int minimumHeight = insetsView.getMinimumHeight();
            insetsView.getMeasuredHeight();
            Rect margins = ViewCompatUtils.getMarginRect(insetsView);
            // The listener gets the panel's minimum and layout heights and its margins as they are
            // now, before insets change them.
            PanelInsetsListener listener = new PanelInsetsListener(insetsCallback, minimumHeight, height, margins);
            ViewCompat.setOnApplyWindowInsetsListener(insetsView, listener);
            ViewCompat.requestApplyInsets(insetsView);
            return;
        }
    }

    @Override
    public final void onMenuLoaded() {
        // Uploads a shared image once the menu arrives, when its item now exists, then refreshes
        // the panel.
        String itemId = shareItemId;
        if (itemId != null) {
            MenuAddonItem item = client.getMenuItem(Integer.parseInt(itemId));
            if (item != null) {
                imagePicker.upload(shareUri, item.action);
                shareItemId = null;
                shareUri = null;
            }
        }
        refreshPanel();
    }

    /**
     * Builds the chat panel and links the sheet to its input. The sheet re-lays itself out only
     * when it is not attached; onCreate creates it attached. The panel is registered for theme
     * changes and unregistered in onDestroy.
     */
    public final PlanetChatPanel createChatPanel(View view) {
        PlanetChatPanel panel = new PlanetChatPanel(this, view, new PlanetCallbacks(this, 5));
        BrowserSheet sheet = browserSheet;
        sheet.inputState = panel.searchInput;
        if (!sheet.attached) {
            sheet.updateLayout();
        }
        themeManager.register(panel);
        return panel;
    }

    @Override
    public final void onServerError(String s, String s2) {
        if (waiting) {
            hideWaiting();
        }
        // Marks the error, so the next "error" or "detach" dismissal only clears the flag.
        errorShown = true;
        showMessage(s2, "error");
    }

    public final void invalidateMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    /**
     * Runs an action from a browser page. A confirmation model first asks the user through a
     * ConfirmationFragment that holds both models. Otherwise the action type picks a handler step.
     * Unknown types do nothing.
     */
    @Override
    public final void onAction(ActionModel model, ConfirmationModel confirmation) {
        if (confirmation != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            ConfirmationFragment dialog = new ConfirmationFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("confirmationModel", confirmation);
            bundle.putParcelable("actionModel", model);
            dialog.setArguments(bundle);
            try {
                dialog.show(transaction, "dialogConfirm");
                return;
            } catch (IllegalStateException e) {
                return;
            }
        }
        String action = model.type;
        action.getClass();
        int index = -1;
        switch (action) {
            case "pickphoto":
                index = 0;
                break;
            case "extlink":
                index = 1;
                break;
            case "extlinkpost":
                index = 2;
                break;
            case "register":
                index = 3;
                break;
            case "billing":
                index = 4;
                break;
            case "get":
                index = 5;
                break;
            case "back":
                index = 6;
                break;
            case "exit":
                index = 7;
                break;
            case "join":
                index = 8;
                break;
            case "post":
                index = 9;
                break;
            case "photo":
                index = 10;
                break;
            case "recover":
                index = 11;
                break;
            case "clientsettings":
                index = 12;
                break;
            default:
                break;
        }
        PlanetActionHandler handler = actionHandler;
        switch (index) {
            case 0:
                handler.pickPhoto(model.target, Collections.EMPTY_LIST, "1".equals(model.flag));
                return;
            case 1:
                handler.openExternal(model.target);
                return;
            case 2:
                handler.openExternalPost(model.target, Collections.EMPTY_LIST);
                return;
            // "register" and "post" turn off the page chain and dispatch navigation through the
            // page's bridge; flag "1" adds to history.
            case 3:
            case 9:
                {
                    BrowserTab controller = browser;
                    String url = model.target;
                    boolean toHistory = "1".equals(model.flag);
                    controller.getClass();
                    url.getClass();
                    controller.setChainEnabled(false);
                    controller.jsBridge.dispatchCommand(new NavigateAction(url, toHistory));
                    return;
                }
            case 4:
                handler.startBilling(model.target);
                return;
            case 5:
                // Any flag other than "0", including null, loads with the flag on.
                browser.loadPage(model.target, !"0".equals(model.flag));
                return;
            case 6:
                {
                    browser.navigateBack();
                    return;
                }
            case 7:
                browser.close();
                return;
            case 8:
                {
                    // The planet is joined only when a name is given; extra gives the id, and a
                    // blank extra means 0. The screen returns to the planet in every case.
                    String planetName = model.target;
                    String data = model.extra;
                    int length = data.length();
                    int i = 0;
                    int planetId;
                    // A blank id means joining without a specific planet id
                    while (true) {
                        if (i >= length) {
                            planetId = 0;
                            break;
                        }
                        int codePoint = data.codePointAt(i);
                        if (!Character.isWhitespace(codePoint)) {
                            planetId = Integer.parseInt(model.extra);
                            break;
                        }
                        i += Character.charCount(codePoint);
                    }
                    if (planetName != null && planetName.length() != 0) {
                        showWaiting();
                        loginMode = 0;
                        client.join(planetId, planetName);
                    }
                    returnToPlanet();
                    return;
                }
            case 10:
                handler.takePhoto(model.target, Collections.EMPTY_LIST, "1".equals(model.flag));
                return;
            case 11:
                {
                    String data = model.extra;
                    handler.getClass();
                    data.getClass();
                    return;
                }
            case 12:
                handler.openClientSettings();
                return;
            default:
                break;
        }
    }

    /**
     * Builds the page event for a chat message: type, text, timestamp, whether it targets the own
     * user, sender nick and id, target, emotion and unread count. A JSONException stops filling
     * and returns the fields written so far.
     */
    public final String toEventJson(ChatItem message, int unreadCount) {
        JSONObject object = new JSONObject();
        try {
            object.put("msgType", message.type);
            object.put("text", message.text);
            object.put("msgTimestamp", message.timestamp);
            object.put("isOnMe", message.targetId == myId);
            object.put("senderNick", message.senderName);
            object.put("senderId", message.senderId);
            object.put("targetId", message.targetId);
            object.put("emoId", message.emotionId);
            object.put("unreadCount", unreadCount);
        } catch (JSONException e) {}
        return object.toString();
    }

    /**
     * Runs what dismissing a message dialog means for its kind. CLOSE and ERROR call their dismiss
     * handlers; DETACH and ERROR clear errorShown. OLD_CLOSE logs out to the login screen and
     * IMPRISON rejoins without a planet. DEFAULT shows the next queued dialog, or clears
     * dialogShowing when none is left.
     */
    public final void onDialogAction(DialogKind kind) {
        if (kind == DialogKinds.CLOSE) {
            closeDismissHandler.onDismiss(null);
            return;
        }
        if (kind == DialogKinds.DETACH) {
            if (chatPanel != null && errorShown) {
                errorShown = false;
                return;
            }
        } else if (kind == DialogKinds.ERROR) {
            errorDismissHandler.onDismiss(null);
            if (errorShown) {
                errorShown = false;
                return;
            }
        } else {
            if (kind == DialogKinds.OLD_CLOSE) {
                binder.service.onDisconnected();
                client.disconnect();
                Intent intent = new Intent(this, AcGalaxyLogin.class);
                intent.putExtra("afterExit", true);
                startActivity(intent);
                finish();
                return;
            }
            if (kind == DialogKinds.IMPRISON) {
                showWaiting();
                loginMode = 0;
                client.join(0, null);
                return;
            }
            if (kind == DialogKinds.DEFAULT) {
                LinkedList list = pendingDialogs;
                if (list != null && list.size() != 0) {
                    BaseFragment dialog = (BaseFragment) pendingDialogs.removeFirst();
                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    try {
                        dialog.show(transaction, "dialogMessage");
                        return;
                    } catch (IllegalStateException e) {
                        return;
                    }
                }
                dialogShowing = false;
            }
        }
    }

    @Override
    public final void onInfoMessage(String s) {
        hideWaiting();
        showMessage(s == null || s.length() <= 0 ? getString(2131886607) : s, null);
    }

    /**
     * Shows the browser screen. The tab unfolds with the given state even if the browser is
     * already shown. Switching from the planet resets the chat list, marks the chat hidden,
     * cancels message 60188 and enables the browser buttons. Errors during the switch are printed
     * and dropped.
     */
    public final void showBrowser(String state) {
        BrowserTab controller = browser;
        if (controller != null) {
            controller.unfold(state);
        }
        if (currentScreen == 1) {
            return;
        }
        try {
            switchScreen(1);
            ChatFragment chat = chatView;
            if (chat != null) {
                chat.listView.setSelection(0);
                chat.listView.setTranscriptMode(0);
            }
            LocalServiceBinder galaxyBinder = this.binder;
            if (galaxyBinder != null) {
                galaxyBinder.service.getSession().setChatVisible(false);
            }
            handler.removeMessages(60188);
            browserPanelButton.rootView.setEnabled(true);
            browserPanelButton.title.setAlpha(1.0F);
            browserPanelButton.icon.setAlpha(1.0F);
            browserButton.setAlpha(1.0F);
            browserButton.setEnabled(true);
            invalidateMenu();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final UserCredentials getCredentials() {
        return credentials;
    }

    /**
     * Applies an update of one user. It refreshes the user count, adds a badge for a user the
     * planet fragment does not know or re-applies a known user's structure, and refreshes the chat
     * rows when the user is someone else. An own update copies the client's nick into myName. It
     * needs a client, a model, the fragment and the chat.
     */
    public final void onUserUpdated(int userId) {
        ChatController current = client;
        if (current != null && planetFragment != null && chatView != null) {
            UserRegistry planet = current.dataModel;
            if (planet != null) {
                setUserCount(String.valueOf(planet.users.size()));
                ChatUser user = client.dataModel.getUser(userId);
                if (user != null) {
                    PlanetFragment fragment = planetFragment;
                    if (fragment.planetInfoById.indexOfValue(user) < 0) {
                        fragment.planetInfoById.put(user.id, user);
                        if (fragment.planetView != null) {
                            // the new badge is in state 1: the view's first draw posts it to the
                            // fragment (19101987), which loads its images and applies its views
                            RankBadge sprite = new RankBadge(user);
                            System.currentTimeMillis();
                            PlanetView view = fragment.planetView;
                            sprite.setScale(view.density);
                            LinkedList sprites;
                            sprites = view.planets;
                            synchronized (sprites) {
                                // A badge with the same id is removed first, so each id has one
                                // badge in the view.
                                if (view.planetsById.indexOfKey(sprite.id) >= 0) {
                                    BaseOverlay old = (RankBadge) view.planetsById.get(sprite.id);
                                    view.removePlanet(old.id);
                                }
                                view.planets.add(sprite);
                                view.planetsById.put(sprite.id, sprite);
                                view.updateSelection();
                            }
                        }
                    } else {
                        // a known user: its views are applied again and their images loaded
                        fragment.applyObjectStructure(user);
                    }
                    if (userId != client.myUserId) {
                        chatView.adapter.notifyDataSetChanged();
                    }
                    ChatController connected = client;
                    if (userId == connected.myUserId) {
                        myName = connected.nick;
                    }
                }
            }
        }
    }

    @Override
    public final ViewDismisser getSessionStore() {
        return ((GalaxyApplication) getApplication()).getApiClient();
    }

    /**
     * Panel buttons of action type 9 open a cascading popup menu of the item's children; any other
     * type runs as a user action (type 1). Each menu anchors where the previous one did, is pushed
     * on popupMenus, is 240 dp wide (720 px at density 3) and is offset by 4 dp.
     */
    public final void onPanelItemClick(int targetId, int actionType, MenuAddonItem item, View view) {
        if (actionType != 9) {
            performMenuAction(1, targetId, actionType, item);
        } else {
            ChatController current = client;
            if (current != null) {
                ArrayList list = current.getItemsByType(item.id);
                ContextThemeWrapper wrapper = new ContextThemeWrapper(this, 2131951929);
                GalaxyPopupMenu last;
                if (popupMenus.size() > 0) {
                    last = (GalaxyPopupMenu) popupMenus.getLast();
                } else {
                    last = null;
                }
                GalaxyPopupMenu menu = new GalaxyPopupMenu(wrapper);
                menu.parentMenu = last;
                Drawable drawable = getDrawable(2131231184);
                drawable.setColorFilter(Color.parseColor(themeManager.getScheme().primaryColor), PorterDuff.Mode.SRC_IN);
                menu.setBackgroundDrawable(drawable);
                popupMenus.add(menu);
                menu.setAnchorView(last != null ? last.getAnchorView() : view);
                menu.setHorizontalOffset(CommonUtils.dpToPx(this, 4));
                menu.setWidth((int) (getResources().getDisplayMetrics().density * 240.0F));
                menu.setAdapter(new MenuAddonAdapter(3, this, list, "", themeManager.getScheme()));
                menu.setOnItemClickListener(new MenuItemClickListener(this, 0, menu));
                PlanetDismissListener listener = new PlanetDismissListener(0, this);
                menu.setOnDismissListener(listener);
                menu.show();
            }
        }
    }

    @Override
    public final void onRegisterError(String s) {
        hideWaiting();
        showMessage(s == null || s.length() <= 0 ? getString(2131886609) : s, "error");
    }

    /**
     * Runs a menu item. actionType picks how data (item.action) is used: the browser (1, 105), a
     * server command (2, 5, 100, 103, 4 with code "29"), local dialogs (4, 6, 7, 8, 110), or the
     * built-in item handling below for 101 and 107. Type 0 opens a submenu of the item's children.
     * It returns false only for the "beseda" action.
     */
    public final boolean performMenuAction(int targetType, int targetId, int actionType, MenuAddonItem item) {
        String data = item.action;
        String suffix = "";
        RuntimeException error;
        if (actionType != 0) {
            String parameter = "objectcur=";
            // Adds the target to the URL before any fragment. Data "page?a=1#f" with user 42
            // becomes "page?a=1&usercur=42#f". withCredentials then sees usercur= and does not add
            // it again. Object targets use objectcur=.
            if (actionType == 1) {
                if (targetType == 1) {
                    parameter = "usercur=";
                }
                if (data.contains("#")) {
                    String base = data.substring(0, data.indexOf("#"));
                    suffix = data.substring(data.indexOf("#"));
                    data = base;
                }
                openBrowser(withCredentials((!data.contains(parameter) ? data + "&" + parameter + targetId : data).concat(suffix)), false);
                return true;
            }
            if (actionType == 2) {
                this.binder.service.getSession().sendMenuCommand(targetId, data);
                return true;
            }
            // Sends "ACTION <item id> <target id>", for example "ACTION 7 42".
            if (actionType == 100) {
                int itemId = item.id;
                ChatController current = this.binder.service.getSession();
                current.getClass();
                String itemText = String.valueOf(itemId);
                String targetText = String.valueOf(targetId);
                current.logger.send("ACTION " + itemText + " " + targetText);
                return true;
            }
            if (actionType != 101) {
                if (actionType == 103) {
                    int itemId = item.id;
                    String title = item.text;
                    // A non-zero item id sends its text as the status; id 0 sends "".
                    client.sendStatus(itemId != 0 ? title : suffix, itemId, false);
                    return true;
                }
                if (actionType == 105) {
                    if (targetType == 1) {
                        parameter = "usercur=";
                    }
                    if (data.contains("#")) {
                        String base = data.substring(0, data.indexOf("#"));
                        suffix = data.substring(data.indexOf("#"));
                        data = base;
                    }
                    // Same as type 1, but the browser history is kept when the browser screen is
                    // already shown.
                    openBrowser(withCredentials((!data.contains(parameter) ? data + "&" + parameter + targetId : data).concat(suffix)), currentScreen == 1);
                    return true;
                }
                if (actionType != 107) {
                    if (actionType != 110) {
                        switch (actionType) {
                            // Type 4 reads data as a local command code: "2" clears the chat, "3"
                            // the planet menu, "4" the personal menu, "5" the extra menu, "13" and
                            // "24" input dialogs, and "29" an object action. Other codes do
                            // nothing.
                            case 4:
                                {
                                    data.getClass();
                                    switch (data) {
                                        case "2":
                                            {
                                                ChatController current = client;
                                                current.setMessageBuffer(null);
                                                ((LinkedList) current.dataModel.messages.second).clear();
                                                chatView.clearItems();
                                                return true;
                                            }
                                        case "3":
                                            showPlanetMenu();
                                            return true;
                                        case "4":
                                            showPersonalMenu();
                                            return true;
                                        case "5":
                                            {
                                                FragmentManager manager = getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                try {
                                                    new ExtraMenuDialog().show(transaction, "dialogMenu");
                                                    return true;
                                                } catch (IllegalStateException e2) {
                                                    error = e2;
                                                    return true;
                                                }
                                            }
                                        case "13":
                                            {
                                                FragmentManager manager = getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                InputDialogFragment dialog = new InputDialogFragment();
                                                dialog.handler = new PlanetEventHandler(this, 0);
                                                try {
                                                    dialog.show(transaction, "dialogInput");
                                                    return true;
                                                } catch (IllegalStateException e2) {
                                                    error = e2;
                                                    return true;
                                                }
                                            }
                                        case "24":
                                            {
                                                String title = item.text;
                                                FragmentManager manager = getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                InputDialogFragment dialog = new InputDialogFragment();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("title", title);
                                                // The "close" dismiss action is added unless the
                                                // client is in state 4.
                                                if (client.connectionState != 4) {
                                                    bundle.putString("ondismiss", "close");
                                                }
                                                dialog.setArguments(bundle);
                                                dialog.handler = new PlanetListener(this);
                                                try {
                                                    dialog.show(transaction, "dialogInput");
                                                    return true;
                                                } catch (IllegalStateException e2) {
                                                    error = e2;
                                                    return true;
                                                }
                                            }
                                        case "29":
                                            {
                                                int objectId = item.parentId;
                                                int itemId = item.id;
                                                String[] params = item.tags;
                                                ChatController current = client;
                                                current.getClass();
                                                // Builds "OBJ_UACT <object> <item> <target> <count>
                                                // <params...>". For object 7, item 3, target 42 and
                                                // tags ["a", "b"] this is "OBJ_UACT 7 3 42 2 a b".
                                                StringBuilder builder = new StringBuilder("OBJ_UACT ");
                                                builder.append(String.valueOf(objectId));
                                                builder.append(" ");
                                                builder.append(String.valueOf(itemId));
                                                builder.append(" ");
                                                builder.append(String.valueOf(targetId));
                                                builder.append(" ");
                                                builder.append(String.valueOf(params.length));
                                                for (String param : params) {
                                                    builder.append(" ");
                                                    builder.append(String.valueOf(param));
                                                }
                                                current.logger.send(builder.toString());
                                                return true;
                                            }
                                        default:
                                            return true;
                                    }
                                }
                            case 5:
                                {
                                    int objectId = item.parentId;
                                    int itemId = item.id;
                                    ChatController current = client;
                                    current.getClass();
                                    String objectText = String.valueOf(objectId);
                                    String targetText = String.valueOf(targetId);
                                    String itemText = String.valueOf(itemId);
                                    // Note the order: object, target, then item. Object 7, target
                                    // 42, item 3 and data "x" send "OBJ_ACT 7 42 3 x".
                                    current.logger.send("OBJ_ACT " + objectText + " " + targetText + " " + itemText + " " + data);
                                    return true;
                                }
                            case 6:
                                {
                                    // data is "<url> <post data>" split at whitespace; "page p=1"
                                    // gives url "page" and post data "p=1".
                                    String[] parts = data.split("\\s+");
                                    String url = parts.length > 0 ? parts[0] : null;
                                    String postData = parts.length > 1 ? parts[1] : null;
                                    BaseFragment dialog = BrowserBottomSheetFragment.newInstance(new BrowserArgs(url, null, "get", new ArrayList<>(), postData, "get", "1", -1));
                                    FragmentManager manager = getSupportFragmentManager();
                                    manager.getClass();
                                    dialog.show(manager.beginTransaction(), "dialog");
                                    return true;
                                }
                            case 7:
                                {
                                    // Loads the URL into the pull-up sheet for the current menu
                                    // target, closing an open sheet first, then collapses the chat
                                    // panel.
                                    String[] parts = data.split("\\s+");
                                    String url = parts.length > 0 ? parts[0] : null;
                                    String postData = parts.length > 1 ? parts[1] : null;
                                    new ArrayList<>();
                                    BrowserSheet sheet = browserSheet;
                                    int ownId = myId;
                                    String password = myPassword;
                                    int target = menuTargetId;
                                    BrowserTab sheetBrowser = sheet.browser;
                                    if (sheet.state != 1) {
                                        sheet.close();
                                    }
                                    sheet.url = url;
                                    sheet.method = "get";
                                    sheet.postData = postData;
                                    sheet.userId = ownId;
                                    sheet.password = password;
                                    sheet.targetUserId = target;
                                    sheetBrowser.unfold("inactive");
                                    sheetBrowser.setCustomRequest(ownId, password, sheet.targetUserId);
                                    sheet.applyState(sheet.state);
                                    chatPanel.collapse();
                                    return true;
                                }
                            case 8:
                                // Tap-guarded: shows the item's children as a user menu for the
                                // own user.
                                if (client != null && tryAcquireClick()) {
                                    ArrayList list = client.getItemsByType(item.id);
                                    String title = item.text;
                                    showUserMenu(myId, title, list);
                                    return true;
                                }
                                return true;
                            default:
                                return true;
                        }
                    }
                    // Type 110 shows data as a message.
                    showMessage(data, null);
                    return true;
                }
            }
            // The remaining types run built-in item handling, chosen by the action string and then
            // by item id.
            if (data.equals("select")) {
                planetFragment.selectObject(item.id);
                return true;
            }
            if (item.action.equals("journal")) {
                if (!planetFragment.selectObject(item.id)) {
                    MenuAddonItem journal = client.getMenuItem(13);
                    if (journal != null) {
                        performMenuAction(1, item.id, journal.type, journal);
                        return true;
                    }
                }
            } else {
                // The only case that returns false, leaving the selection to the caller.
                if (item.action.equals("beseda")) {
                    return false;
                }
                int itemId = item.id;
                if (itemId != 25) {
                    int privateMenuId = 26;
                    // Item 26 opens the login screen without disconnecting, unlike item 17.
                    if (itemId == 26) {
                        startActivity(new Intent(this, AcGalaxyLogin.class));
                        finish();
                        return true;
                    }
                    if (itemId != 30) {
                        if (itemId == 31) {
                            // Item 31 deletes a message from the model and the list, clearing the
                            // session's current message if it was this one. It then opens the
                            // reply item (27 for type 7 messages, 26 otherwise) for a positive
                            // sender whose flags lack bit 0x10. Otherwise a message is shown.
                            ChatItem message = item.chatItem;
                            ChatController current = client;
                            if (current.currentMessage == message) {
                                current.setMessageBuffer(null);
                            }
                            ((LinkedList) current.dataModel.messages.second).remove(message);
                            ItemListAdapter adapter = chatView.adapter;
                            if (adapter != null) {
                                adapter.items.remove(message);
                                adapter.notifyDataSetChanged();
                            }
                            MenuAddonItem replyItem = client.getMenuItem(message.type == 7 ? 27 : privateMenuId);
                            if (replyItem != null) {
                                int senderId = message.senderId;
                                if (senderId > 0 && (message.flags & 0x10) == 0) {
                                    performMenuAction(1, senderId, replyItem.type, replyItem);
                                    return true;
                                }
                            }
                            showMessage(getString(2131886556), null);
                            return true;
                        }
                        if (itemId == 19871017) {
                            showPersonalMenu();
                            return true;
                        }
                        switch (itemId) {
                            case 1:
                                {
                                    // Scrolls to the own badge, centers the overlay there, and
                                    // swaps the chat panel's send button for its back icon.
                                    PlanetView view = planetFragment.planetView;
                                    view.scrollToPlanet(view.defaultPlanetId);
                                    // the half-transparent band is shown over the own badge
                                    PaintLayer camera = view.overlayLayer;
                                    BaseOverlay selected = view.selectedPlanet;
                                    camera.centerX = (int) selected.x;
                                    view.overlayMode = 1;
                                    PlanetChatPanel panel = chatView.planetData;
                                    panel.sendButton.setVisibility(8);
                                    panel.backIcon.setVisibility(0);
                                    return true;
                                }
                            case 2:
                                client.sendUserCommand(targetId, "OP");
                                return true;
                            case 3:
                                client.sendUserCommand(targetId, "KICK");
                                return true;
                            case 4:
                                client.sendUserCommand(targetId, "BAN");
                                return true;
                            case 5:
                                client.sendUserCommand(targetId, "INVITE");
                                return true;
                            case 6:
                                {
                                    planetFragment.selectObject(client.myUserId);
                                    return true;
                                }
                            case 7:
                                client.sendUserCommand(targetId, "DEOP");
                                return true;
                            case 8:
                                {
                                    // Puts "nick, " in front of the chat input and opens the
                                    // keyboard, unless the input already starts with "nick,".
                                    // suppressNext makes the text watcher skip this programmatic
                                    // change.
                                    String nick = item.action;
                                    ChatFragment chat = chatView;
                                    if (chat != null) {
                                        PlanetChatPanel panel = chat.planetData;
                                        GalaxyEditText text = panel.searchInput;
                                        if (nick != null) {
                                            String prefix = nick.concat(", ");
                                            panel.mentionName = nick;
                                            panel.mentionPosition = itemId;
                                            if (!text.getText().toString().startsWith(prefix.trim())) {
                                                panel.searchTextWatcher.suppressNext = true;
                                                text.setPrefix(nick);
                                                text.setSelection(text.getText().length());
                                                text.requestFocus();
                                                ((InputMethodManager) panel.activity.getSystemService("input_method"))
                                                        .showSoftInput(text, 1);
                                            }
                                        }
                                        handler.post(new PlanetPostRunnable(1, this));
                                        return true;
                                    }
                                    break;
                                }
                            case 9:
                                ((ClipboardManager) getSystemService("clipboard")).setText(item.action);
                                return true;
                            case 10:
                                {
                                    // Item 10 selects the object whose id is stored as text in the
                                    // action.
                                    planetFragment.selectObject(Integer.parseInt(item.action));
                                    return true;
                                }
                            case 11:
                                // Item 11 opens the server's whois page for the target with
                                // credentials.
                                openBrowser(withCredentials("https://app.example/services/?a=whois&usercur=" + targetId), false);
                                return true;
                            case 12:
                                showPlanetMenu();
                                return true;
                            case 13:
                                {
                                    ChatController current = client;
                                    current.setMessageBuffer(null);
                                    ((LinkedList) current.dataModel.messages.second).clear();
                                    chatView.clearItems();
                                    return true;
                                }
                            case 14:
                                returnToPlanet();
                                return true;
                            case 15:
                                showBrowser("inactive");
                                return true;
                            case 16:
                                openBrowser(item.action, false);
                                return true;
                            case 17:
                                {
                                    // Item 17 logs out: the service is told, the client
                                    // disconnects, and the login screen opens with afterExit.
                                    this.binder.service.onDisconnected();
                                    client.disconnect();
                                    Intent intent = new Intent(this, AcGalaxyLogin.class);
                                    intent.putExtra("afterExit", true);
                                    startActivity(intent);
                                    finish();
                                    return true;
                                }
                            default:
                                break;
                        }
                    } else {
                        // Item 30 asks for confirmation about a known user; the dialog carries the
                        // user's id.
                        ChatUser user = client.dataModel.getUser(targetId);
                        if (user != null) {
                            FragmentManager manager = getSupportFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            BaseFragment dialog = ConfirmDialogFragment.newInstance(String.format(getString(2131886518), user.nick), null, true, null, targetId);
                            dialog.setStyleResource(2131951926);
                            try {
                                dialog.show(transaction, "dialogMessage");
                            } catch (IllegalStateException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                } else {
                    // The item data is "<message position>;<text to resend>"
                    int separator = item.action.indexOf(59);
                    // For action "3;hello", row 3 is taken out of the list and "hello" is sent
                    // again. A position of -1 or past the list end does nothing.
                    String positionText = item.action.substring(0, separator);
                    int position;
                    try {
                        position = Integer.parseInt(positionText);
                    } catch (NumberFormatException e2) {
                        error = e2;
                        return true;
                    }
                    ChatFragment chat = chatView;
                    ItemListAdapter adapter = chat.adapter;
                    ChatItem failed;
                    if (adapter != null && position != -1 && position < adapter.getCount()) {
                        failed = chat.adapter.getItem(position);
                        ItemListAdapter chatAdapter = chat.adapter;
                        chatAdapter.items.remove(failed);
                        chatAdapter.notifyDataSetChanged();
                    } else {
                        failed = null;
                    }
                    if (failed != null) {
                        String itemData = item.action;
                        separator++;
                        // The text after ';' is sent to target 0, the same target as a normal chat
                        // send.
                        sendChatMessage(0, itemData.substring(separator));
                        ((LinkedList) client.dataModel.messages.second).remove(failed);
                        return true;
                    }
                }
            }
        } else {
            // Type 0 opens the item's children as a submenu, with the own nick as header and an
            // optional title.
            ChatController current = client;
            if (current != null) {
                ArrayList list = current.getItemsByType(item.id);
                String title = item.text;
                int ownId = myId;
                ChatController connected = client;
                UserRegistry planet;
                String nick;
                ChatUser user;
                if (connected != null && (planet = connected.dataModel) != null) {
                    user = planet.getUser(ownId);
                    nick = user != null && ownId != 0 ? user.nick : suffix;
                } else {
                    nick = "";
                    user = null;
                }
                MenuAddonAdapter adapter = new MenuAddonAdapter(1, this, list, nick, themeManager.getScheme());
                PlanetInfoDialog dialog = new PlanetInfoDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("title", title != null && !title.isEmpty());
                if (title != null) {
                    bundle.putString("titleText", title);
                    bundle.putInt("titleGravity", 0);
                    bundle.putInt("titleEmotion", 0);
                }
                bundle.putParcelableArrayList("adapter", list);
                if (ownId > 0 && user != null) {
                    bundle.putString("user", user.nick);
                    bundle.putInt("userId", ownId);
                }
                dialog.setArguments(bundle);
                dialog.adapter = adapter;
                dialog.listener = this;
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                try {
                    dialog.show(transaction, "dialogMenu");
                } catch (IllegalStateException e2) {
                    error = e2;
                }
            }
        }
        return true;
    }

    /**
     * Returns null while no client is bound.
     */
    @Override
    public final UserRegistry getUserDirectory() {
        ChatController current = client;
        if (current != null) {
            return current.dataModel;
        }
        return null;
    }

    /**
     * Runs dismiss actions in order from a ';'-separated list, so "error;showStackMsg" first calls
     * the error handler, then shows the next queued dialog. "showStackMsg" with an empty queue
     * clears dialogShowing and returns, so actions after it are skipped.
     */
    public final void handleDialogAction(String actions) {
        for (String action : actions.split(";")) {
            if (action.equals("close")) {
                closeDismissHandler.onDismiss(null);
            } else if (action.equals("error")) {
                errorDismissHandler.onDismiss(null);
                if (errorShown) {
                    errorShown = false;
                }
            } else if (action.equals("detach")) {
                if (chatPanel != null && errorShown) {
                    errorShown = false;
                }
            } else if (action.equals("imprison")) {
                showWaiting();
                loginMode = 0;
                client.join(0, null);
            } else if (action.equals("showStackMsg")) {
                LinkedList list = pendingDialogs;
                if (list == null || list.size() == 0) {
                    dialogShowing = false;
                    return;
                }
                BaseFragment dialog = (BaseFragment) pendingDialogs.removeFirst();
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                try {
                    dialog.show(transaction, "dialogMessage");
                } catch (IllegalStateException e) {}
            } else if (action.equals("old_close")) {
                binder.service.onDisconnected();
                client.disconnect();
                Intent intent = new Intent(this, AcGalaxyLogin.class);
                intent.putExtra("afterExit", true);
                startActivity(intent);
                finish();
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through undeclared. The
        // method never returns; callers write "throw sneakyThrow(...)" only so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
