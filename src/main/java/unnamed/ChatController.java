/*
 * Runs the client side of a line-based chat protocol for a shared planet world. connect2 opens a
 * socket, optionally TLS that trusts only an embedded CA certificate, and handles the greeting
 * line itself before it starts the reader thread. splitServerLine cuts each server line into
 * prefix, command, parameters and trailing text, and processServerLine dispatches on the command
 * to parsers that update the planet registry in dataModel, the menu and addon TreeSets and the
 * chat items. Listeners hear about changes through Bundles built by eventBundle and delivered by
 * dispatchBundle. Outgoing commands go through logger or sendRaw, and storage and HTTP work runs
 * as RequestChain jobs or queued requests. connectionState, currentMessage with its eventBus
 * summary, and the pending queues are shared by every caller, with some collections doubling as
 * their own locks.
 */
package unnamed;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.SparseArray;
import androidx.core.app.NotificationManagerCompat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import ru.quarodex.andgalaxy.util.CheaterException;

public final class ChatController {
    /**
     * Rating thresholds for seven levels, used by the 860 rating handler. A rating's level is the
     * highest index whose threshold it reaches, or -1 below 100. For example, 700 reaches 100 and
     * 500 but not 1000, so its level is 1, while 100000 is level 6. A change of level for our own
     * user triggers loadUserPics.
     */
    public static final int[] PLANET_LEVEL_THRESHOLDS = new int[]{100, 500, 1000, 5000, 10000, 50000, 100000};
    /**
     * Formats journal entry times as 24-hour hours and minutes, for example 09:05. The instance is
     * static, so every controller shares it.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * A system notice waiting to be posted. sendPendingMessage adds it to the chat once and then
     * clears it.
     */
    public String lastNotice;
    /**
     * Session id sent as the last field of USER. login and authenticate reuse a stored id after a
     * recent disconnect and generate a new one otherwise. An AJOIN line with non-empty trailing
     * text also overwrites it, and the 999 welcome saves it in the service.
     */
    public String lastStatus;
    /**
     * Second argument of the HISTORY command that flushHistory builds. It is cleared together with
     * extraData once that command is sent.
     */
    public String lastAction;
    /**
     * Priority source for select items. It counts down from 0 after each planet reload
     * (loadObjects resets it), so successive items get 0, -1, -2 and so on, and later items sort
     * by that priority.
     */
    public int nextAddonId;
    public SessionInfo sessionInfo;
    public long roomAccessLevel;
    public RoomInfo roomInfo;
    public int roomId;
    public int sceneId;
    /**
     * Time the chat was last hidden while tips are enabled. setChatVisible(false) subtracts the
     * elapsed time from hintDuration.
     */
    public long hintStartTime;
    /**
     * Wall-clock time of the most recent server line, stamped at the start of processServerLine
     * before any handling.
     */
    public long lastCommandTime;
    public int hintLevel;
    public Socket sslSocket;
    public NetworkClient networkClient;
    /**
     * Our own nickname. onChatMessage uses it both for mention detection and as the recipient name
     * on messages addressed to us. login and authenticate set it unless the value is "0",
     * renameUser updates it, and a fresh connect2 and disconnect clear it.
     */
    public String lastCommand;
    public Dispatcher dispatcher;
    public UserRegistry chatRoomState;
    /**
     * Registry of the current planet: users, rooms, objects, views and the message log.
     * loadObjects builds a new one for a new planet, JOIN creates one when none exists, and
     * disconnect sets it to null. Most handlers use it without a null check, so they expect a
     * planet to be loaded.
     */
    public UserRegistry dataModel;
    public PlayerInfo playerInfo;
    public int myUserId;
    public String userName;
    public String password;
    public String galaxyUrl;
    /**
     * Priority handed to journal items. It increases on each addJournalItem and is reset to 0 by
     * loadObjects for a new planet.
     */
    public int journalCounter;
    public int myRating;
    /**
     * Count of messages addressed to us. It is incremented only while inBackground is false and
     * zeroed by setChatVisible(true).
     */
    public int newMessageCount;
    public String authKey;
    public String authToken;
    public String serverName;
    /**
     * Message log carried into the next UserRegistry when a session resumes. connect2 fills it
     * with a pending load, and loadObjects hands it over once and then clears it.
     */
    public MessageLog currentRoom;
    /**
     * Reader thread of the current connection. Its connected flag is what isDialogActive checks,
     * and its writer is where sendRaw writes lines.
     */
    public SocketReaderThread chatDialog = null;
    /**
     * Background worker created by the first successful connect2 and reused afterwards. close
     * interrupts it.
     */
    public KeepAliveWorker keepAliveThread = null;
    /**
     * Users gathered into the current join or leave summary item, keyed by user id.
     * setMessageBuffer empties it whenever a new item becomes currentMessage, so every summary
     * starts from an empty list.
     */
    public final ObjectBuffer eventBus;
    /**
     * connectionState as it was before the last join. handleBanned and the showX error methods
     * move the state to 5 when this equals 5.
     */
    public int counter;
    /**
     * Connection phase. connect2 sets 1 for a fresh start and 8 when resuming. HAAAPSI sets 2, or
     * 7 for re-authentication, and the 999 welcome sets 3. join and 366 set 4, errors and kicks
     * set 5, and disconnect sets 6. isConnectionActive counts 2 to 5 and 7 as active.
     */
    public int connectionState;
    public int index;
    public final StateTracker stateTracker;
    public final Object lock;
    public boolean loading;
    /**
     * Menu items by id, filled by addMenuItem, dispatchMenuItem and addMenuItems. The 999 welcome
     * clears it, while 859 and 871 scan it for shortcut items and getItemsByType filters it by
     * parent.
     */
    public final SparseArray itemsById;
    public boolean connected;
    public boolean connectPending;
    public boolean notifyOnChange;
    /**
     * Client settings bits. Bit 2 turns on the tips timer in setChatVisible while outside a
     * planet.
     */
    public int settingsFlags;
    public boolean wasPaused;
    public boolean isInPlanet;
    /**
     * Time the last JOIN was sent. join uses it to hold back named joins that come within 3000 ms
     * of it.
     */
    public long nextRefreshTime;
    /**
     * Time of the last EMO command. sendStatus and onEmotion queue a change that comes within 3000
     * ms of it instead of sending it.
     */
    public long deadlineTime;
    /**
     * While true, the next 353 header that names a galaxy builds a fresh registry. loadObjects
     * clears it, and the 366 end-of-join sets it again.
     */
    public boolean needsReload;
    /**
     * Whether the last planet reload kept the same galaxy name as the registry it replaced.
     */
    public boolean isSameGalaxy;
    public boolean isSecureHandshake;
    public boolean updatesEnabled;
    /**
     * Set by disconnect under pendingLock. close then only marks the controller paused instead of
     * stopping threads.
     */
    public boolean shuttingDown;
    /**
     * True while resuming an earlier session. connect2 then keeps the message log and sets state
     * 8, HAAAPSI re-authenticates with the reconnect credentials, and 366 flushes history before
     * clearReconnecting resets it.
     */
    public boolean hasPendingLoad;
    public boolean sessionValid;
    public boolean bottomSheetVisible;
    /**
     * Full passes of connectWithRetries that ended without a connection. disconnect resets it to
     * 0.
     */
    public int disconnectCount;
    public boolean hasPendingMove;
    /**
     * Lock that makes disconnect's shuttingDown flag and close's check of it happen in order.
     */
    public final Object pendingLock;
    /**
     * Unread lines addressed to us, newest first because each is inserted at index 0.
     * setChatVisible(true) clears it.
     */
    public final ArrayList chatLog;
    /**
     * Users whose picture data still has to be requested. processUserInfo adds them and
     * loadPendingUsers drains them into loadedUsers. It is also the lock for both maps.
     */
    public final SparseArray kickedUsers;
    /**
     * Users whose picture data has already been requested, so attachMessage does not request them
     * again.
     */
    public final SparseArray loadedUsers;
    /**
     * Chat items waiting for their sender's details, keyed by user id. attachMessage appends to
     * each user's list.
     */
    public final SparseArray pendingMessagesByObject;
    public final ListenerRegistry listeners;
    /**
     * Current focus id. A negative value means the object was focused before it arrived, and
     * onObjectAdded keeps the sign when it takes that id over.
     */
    public int currentId;
    /**
     * The last negative focus id, kept until the object with its absolute value is added by
     * onObjectAdded.
     */
    public int lastNegativeId;
    /**
     * Notification status last reported to the server. It starts at -1, which
     * getNotificationStatus (0 or 1) never returns, so the first comparison always differs.
     */
    public int deviceSettingsFlags;
    /**
     * Language last applied. setForeground compares it with the application's language to decide
     * whether to reload.
     */
    public String lastLanguage;
    public final HashMap itemIndex;
    public final HashMap itemTypeMap;
    /**
     * Server messages held while the bottom sheet is hidden, drained in order by
     * setForeground(true). It is also the lock for pendingSheets.
     */
    public final LinkedList pendingMessages;
    /**
     * Bottom-sheet texts held while the sheet is hidden. Access is guarded by the pendingMessages
     * lock, not by this list.
     */
    public final LinkedList pendingSheets;
    /**
     * Partial 851 chunk texts, keyed by chunk id, until the final piece arrives.
     */
    public final SparseArray menuExtras;
    public boolean bottomSheetCollapsed;
    public boolean inBackground;
    public boolean notificationsEnabled;
    /**
     * The three callbacks differ only in their mode number. addonLoader receives style sheet
     * responses and eventHandler receives user picture responses.
     */
    public final ResourceLoadCallback planetLoader;
    public final ResourceLoadCallback addonLoader;
    public final ResourceLoadCallback eventHandler;
    /**
     * Comparator shared by every TreeSet of menu items here. A TreeSet uses it for both ordering
     * and equality, so two items it ranks as equal are kept only once.
     */
    public final PlanetComparator cacheManager2;
    public final SvGalaxy galaxyService;
    /**
     * HTTP client taken from the application, used for picture, style sheet and script requests.
     */
    public final ItemValue requestQueue;
    /**
     * Network service whose target provides the chat server list that connectWithRetries walks.
     */
    public final ComponentRegistry cacheManager;
    public final DbConnection dataSource;
    public final TreeSet globalAddons;
    public final TreeSet activeIds;
    public final TreeSet<MenuAddonItem> addonsByPlanet;
    public final TreeSet sortedUsers;
    public final TreeSet<MenuAddonItem> activeAddons;
    public final SparseArray addonItems;
    public final TreeSet sortedKeys;
    public final TreeSet<MenuAddonItem> eventAddons;
    /**
     * Resolves "#key#" shortcuts in addon actions. The 999 welcome replaces it with a fresh table.
     */
    public LinkTable linkResolver;
    /**
     * Replacement texts recorded by type 3 menu items, keyed by the action with its '#' signs
     * removed. replacements refers to the same map.
     */
    public final HashMap addonTextReplacements;
    /**
     * Default emotion names from resources, keyed by emotion id. onEmotion and setEmotion compare
     * against these.
     */
    public final SparseArray emotionNames;
    /**
     * Emotion names as shown, starting from the defaults and then overridden by custom texts from
     * preferences or setEmotion.
     */
    public final SparseArray emotionCache;
    /**
     * Emotion ids from resources. allowedEmotions is the same array, and the 863 handler checks
     * incoming ids against it.
     */
    public final int[] idList;
    /**
     * Holder of preferences and resources. emotionPrefs and settingsStore refer to the same
     * object.
     */
    public final ConnectionHelper messageSubject;
    public final AppInfo formatter;
    public final RequestContext accountInfo;
    public final HashSet blockedUsers;
    public final PendingState pendingState;
    public final ArrayList pendingSystemCommands;
    public final CommandQueue messageQueue;
    /**
     * Event slots. Only key -1 is used, by updateEvent for the single tracked offer.
     */
    public final SparseArray eventSlots;
    /**
     * Select item for each user, created once per id by addAddon. renameUser and updateUserRole
     * expect the user to be present.
     */
    public final SparseArray addonItems2;
    /**
     * Conversation item for each user other than ourselves.
     */
    public final SparseArray addonBesedas;
    /**
     * Journal of arrivals and departures, capped at 50 entries by addJournalItem.
     */
    public final ArrayList eventLog;
    /**
     * Tag text and colour by room or item id, written by updateTagAddons and copied onto menu
     * items when they register.
     */
    public final SparseArray cache;
    /**
     * Parsed view scripts by script id, filled by applyScript.
     */
    public final SparseArray scripts;
    public final TreeSet allItems;
    public final TreeSet itemsSecond;
    public final TreeSet emotionItems;
    public final TreeSet itemsFourth;
    public Socket socket;
    public EmotionRequest pendingEmotion;
    /**
     * Chat item most recently made current. onChatMessage merges follow-up lines into it, and
     * JOIN, PART and SLEEP extend it into one summary item.
     */
    public ChatItem currentMessage;
    /** With lastAction: the account used before a recovery (historyId/historyPwd extras), as the planet screen hands it over; flushHistory sends it. */
    public String extraData;
    public DisposableRef roomDisposable = null;
    public ScheduledTask displayDisposable = null;
    public final CommandWriter logger;
    public boolean paused;
    public boolean finished;
    public final SparseArray eventIndex;
    public final HashMap menuDefinitions;
    public final HashMap requestMap;
    public final ChatSettings settings;
    public final ChatFilter chatFilter;
    public boolean pendingAuth;
    public ChatItem lastSentMessage;
    public StateHolder stateHolder;
    public final AddonBar menuCache;
    public CacheEntry cacheEntry;
    public int slotIndex;
    public boolean running;
    public final ResourceLoadCallback browserScriptCallback;
    public boolean restarting;
    /**
     * Remaining tips time in milliseconds. setChatVisible(false) subtracts the time the chat was
     * hidden.
     */
    public long hintDuration;
    public FallbackProviderFactory galaxyApi;
    /**
     * Connection attempts since the last success. connect2, 366 and the 403 and 452 errors reset
     * it to 0.
     */
    public int reconnectAttempts;
    public final StatusTracker statusTracker;
    public boolean keepAlive;
    public final HashMap extraValues;
    public final LinkedList pendingEvents;
    public final LinkedList pendingCommands;
    public boolean needsRefresh;
    public final TreeSet menuAddons;
    public final RequestTracker requestTracker;
    public RemoteFacade remoteService;
    public ConnectionTask connectionTask;
    public SessionState sessionState;
    public ChatHistory history;
    public String sessionKey;
    public int retryCount;
    public String currentIdText;
    public String statusText;
    public int messageCount;
    public int messageCount2;
    public final ResourceCache resources;
    /**
     * Asks the next planet reload to keep the current message log, as a pending load does.
     * loadObjects clears it.
     */
    public boolean pendingReset;
    public int pendingUpdates;
    public final LinkedList commandQueue;
    public final ConnectionHelper emotionPrefs;
    public final ConnectionHelper settingsStore;
    public int pendingCount;
    public TipsController tipsController;
    public int tipsLimit;
    public int tipsOffset;
    public long tipStartTime;
    public long tipDuration;
    public int tipStartCounter;
    public AddonItemSaver addonSaver;
    public String serverId;
    /**
     * Answers CHQ challenges and is created fresh for each challenge.
     */
    public ChallengeSolver challengeSolver;
    /**
     * Timeout posted when a challenge arrives. SEK cancels it.
     */
    public ControllerCallback challengeTimer;
    /**
     * Our display name as sent in our own JOIN line, stored with the credentials in preferences.
     */
    public String nick;
    public String sessionId;
    /**
     * Account used by authenticate when HAAAPSI arrives during a resume. forgetUser clears the
     * four fields once the server rejects or logs out that account.
     */
    public int reconnectUserId;
    public String reconnectPassword;
    public String reconnectName;
    public String reconnectToken;
    public DbConnection auxRepository;
    public int eventCounter;
    /**
     * Guards the copy from planetAddons into visibleAddons.
     */
    public final Object addonsLock;
    /**
     * Set by 853 and 855 so the next 852 or 854 entry clears addonMenu before it is added.
     */
    public boolean resetAddonMenu;
    public final SparseArray menuItemsById;
    /**
     * True after 859 ends the menu list. The next 858 item then clears the menu sets first, so a
     * resent list replaces the old one.
     */
    public boolean menuComplete;
    /**
     * True after 871 ends the addon list. The next 870 item clears planetAddons and globalAddons,
     * and a second 871 does nothing.
     */
    public boolean addonsComplete;
    /**
     * Set by 888 so the next 887 line starts a new tip list instead of appending.
     */
    public boolean tipsReset;
    /**
     * Tip flags from UI_TIPS. Bit 2 enables the tips timer on our own join.
     */
    public int tipFlags;
    public boolean tipShown;
    public boolean tipsDismissed;
    public boolean rejoined;
    /**
     * Set by the HAAAPSI greeting or a HAAAPSII line. It decides how 403 is reported, and 366
     * clears it.
     */
    public boolean handshakeReceived;
    public boolean firstIgnoreBatch;
    public boolean reconnecting;
    public boolean announceReconnect;
    public int cachedSortMode;
    /**
     * Users other than ourselves currently on the planet. Access is synchronized on this map.
     */
    public final SparseArray onlineUsers;
    public final ViewRegistry viewRegistry;
    public int focusId;
    public int focusOffset;
    public boolean inForeground;
    public boolean uiActive;
    public final StyleCache styleCache;
    /**
     * The same set object as addonsByPlanet, so planet addon items can be reached under either
     * name.
     */
    public final TreeSet planetAddons;
    /**
     * Copy of planetAddons taken under addonsLock when the addon list completes.
     */
    public final TreeSet visibleAddons;
    /**
     * Pinned addons. 871 adds item 264 from globalAddons, and 859 resolves their '#' actions.
     */
    public final TreeSet pinnedAddons;
    /**
     * Addon menu entries from 852 and 854, keyed by id.
     */
    public final SparseArray addonMenu;
    public final HashMap replacements;
    public final SparseArray objectsById;
    public final SparseArray objectViews;
    public final int[] allowedEmotions;
    public final PlanetStats planetStats;
    public final DeviceInfo deviceInfo;
    public final HashSet ignoredUsers;
    public final ArrayList tipLines;
    public final TipsState tipsState;
    /**
     * Emotion id of each user from the 880 emotion list, kept even for users not yet in the
     * registry.
     */
    public final SparseArray emotionUsers;
    public final SparseArray addonsById;

    /**
     * Builds every collection and reads the emotion names and ids from resources. Custom emotion
     * texts saved in preferences are merged in, and a background query for the ignore list is
     * started. The service's application must be a GalaxyApplication, because the HTTP client and
     * network service are taken from it.
     */
    public ChatController(SvGalaxy galaxyService) {
        // The event buffer starts with an empty Vector of messages, and setMessageBuffer later
        // clears its item slots.
        ObjectBuffer buffer = new ObjectBuffer();
        buffer.messages = new Vector();
        this.eventBus = buffer;
        this.counter = 0;
        this.connectionState = 0;
        this.index = 0;
        this.stateTracker = new StateTracker();
        this.lock = new Object();
        this.loading = false;
        this.itemsById = new SparseArray();
        this.connected = true;
        this.connectPending = true;
        this.notifyOnChange = true;
        this.settingsFlags = 0;
        this.wasPaused = false;
        this.isInPlanet = false;
        this.nextRefreshTime = 0;
        this.deadlineTime = 0;
        this.needsReload = true;
        this.isSameGalaxy = false;
        this.isSecureHandshake = false;
        this.updatesEnabled = true;
        this.shuttingDown = false;
        this.hasPendingLoad = false;
        this.sessionValid = false;
        this.bottomSheetVisible = false;
        this.disconnectCount = 0;
        this.hasPendingMove = false;
        this.pendingLock = new Object();
        this.chatLog = new ArrayList();
        this.kickedUsers = new SparseArray();
        this.loadedUsers = new SparseArray();
        this.pendingMessagesByObject = new SparseArray();
        this.listeners = new ListenerRegistry(0);
        this.currentId = 0;
        this.lastNegativeId = 0;
        this.deviceSettingsFlags = -1;
        this.lastLanguage = null;
        this.itemIndex = new HashMap();
        this.itemTypeMap = new HashMap();
        this.pendingMessages = new LinkedList();
        this.pendingSheets = new LinkedList();
        this.menuExtras = new SparseArray();
        this.bottomSheetCollapsed = false;
        this.inBackground = false;
        this.notificationsEnabled = true;
        // Each callback is bound to this controller with a mode number. Requests pick one of them
        // as their response handler.
        this.planetLoader = new ResourceLoadCallback(this, 0);
        this.addonLoader = new ResourceLoadCallback(this, 1);
        this.eventHandler = new ResourceLoadCallback(this, 2);
        // One comparator instance orders every menu item TreeSet created below.
        this.cacheManager2 = new PlanetComparator(7);
        this.galaxyService = galaxyService;
        // Both collaborators come from the application object, so all controllers share its HTTP
        // client and network service.
        this.requestQueue = ((GalaxyApplication) galaxyService.getApplication()).getOkHttpClient();
        this.cacheManager = ((GalaxyApplication) galaxyService.getApplication()).getNetService();
        this.dataSource = new DbConnection(galaxyService, 19);
        this.globalAddons = new TreeSet(this.cacheManager2);
        this.activeIds = new TreeSet(this.cacheManager2);
        this.addonsByPlanet = new TreeSet(this.cacheManager2);
        this.sortedUsers = new TreeSet(this.cacheManager2);
        this.activeAddons = new TreeSet(this.cacheManager2);
        this.addonItems = new SparseArray();
        this.sortedKeys = new TreeSet(this.cacheManager2);
        this.eventAddons = new TreeSet(this.cacheManager2);
        // Default link table with one "huya" entry. The 999 welcome later replaces it with a table
        // whose entry points elsewhere.
        LinkTable links = new LinkTable(1);
        links.add("huya", "https://app.example/services/?");
        this.linkResolver = links;
        this.addonTextReplacements = new HashMap();
        this.emotionNames = new SparseArray();
        this.emotionCache = new SparseArray();
        // Emotion names and ids are parallel resource arrays: the name at index i belongs to the
        // id at index i.
        String[] emoNameArray = this.galaxyService.getResources().getStringArray(2130903042);
        this.idList = this.galaxyService.getResources().getIntArray(2130903041);

        // Pairs names and ids by position and stops at the shorter array, so extra entries in the
        // longer one are dropped instead of throwing.
        for (int i = 0; i < emoNameArray.length && i < this.idList.length; ++i) {
            this.emotionNames.put(this.idList[i], emoNameArray[i]);
            this.emotionCache.put(this.idList[i], emoNameArray[i]);
        }

        this.messageSubject = this.galaxyService.connectionHelper;
        this.formatter = this.galaxyService.getJob();
        this.accountInfo = this.galaxyService.getScope();

        // Custom emotion texts: a newline-separated list of "emo<id>" keys, each holding its text
        SharedPreferences preferences = (SharedPreferences) this.messageSubject.preferences;
        // The id list is empty until a custom text is saved. In that case nothing is overridden
        // and emotionCache keeps the resource names.
        String customIds = preferences.getString("emoCustomTextsIds", "");
        SparseArray customTexts;
        if (customIds.length() == 0) {
            customTexts = new SparseArray(0);
        } else {
            // Each line is a preference key such as "emo17", and its value is the custom text for
            // emotion 17.
            String[] keys = customIds.split("\\n");
            customTexts = new SparseArray(keys.length);
            for (String key : keys) {
                int emoId;
                // A key that lacks the "emo" prefix, or has a non-numeric tail, maps to id 0.
                // Several such keys overwrite one another under 0.
                if (key.startsWith("emo")) {
                    try {
                        emoId = Integer.parseInt(key.substring(3));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        emoId = 0;
                    }
                } else {
                    emoId = 0;
                }
                // The text is read under the whole key, so "emo17" looks up "emo17". A missing
                // value becomes an empty string.
                customTexts.put(emoId, preferences.getString(key, ""));
            }
        }
        // Custom texts replace names only in emotionCache. emotionNames keeps the resource names
        // that later code treats as defaults.
        if (customTexts.size() > 0) {
            for (int i = 0; i < customTexts.size(); ++i) {
                this.emotionCache.put(customTexts.keyAt(i), (String) customTexts.valueAt(i));
            }
        }

        this.blockedUsers = new HashSet();
        // The pending state starts empty and inactive.
        PendingState state = new PendingState(0);
        state.count = 0;
        state.active = false;
        this.pendingState = state;
        this.pendingSystemCommands = new ArrayList();
        // messageQueue works directly on the pendingSystemCommands list, not on a copy.
        this.messageQueue = new CommandQueue(0);
        this.messageQueue.commands = this.pendingSystemCommands;
        this.eventSlots = new SparseArray();
        // The ignored users are loaded in the background, into the set made first.
        this.ignoredUsers = new HashSet();
        // Query type 23 runs on a background scheduler and its result goes to callback mode 4. The
        // 884 handler reruns the same query type with callback mode 0.
        WaitTarget target = new WaitTarget(this.dataSource, new SimpleQuery(23), 17, false);
        new RequestChain(0, target).subscribeOn(SchedulerProvider.background()).subscribe(new ControllerCallback(this, 4));
        this.addonItems2 = new SparseArray();
        this.addonBesedas = new SparseArray();
        this.eventLog = new ArrayList();
        this.cache = new SparseArray();
        this.scripts = new SparseArray();
        PlanetComparator comparator = this.cacheManager2;
        int[] ids = this.idList;
        SparseArray emotions = this.emotionCache;
        Context context = this.galaxyService;
        context.getString(2131886222);

        this.allItems = new TreeSet(comparator);
        // allItems is the menu shown for our own profile, and getUserItems copies it whole in that
        // case.
        this.allItems.add(new MenuAddonItem(0, 1, 10351, 101, "", 12030, context.getString(2131886223)));

        this.itemsSecond = new TreeSet(comparator);
        // Items offered when viewing another user. getUserItems filters them by id and by the
        // viewer's and target's roles.
        this.itemsSecond.add(new MenuAddonItem(0, 7, 10357, 101, "", 11990, context.getString(2131886632)));
        this.itemsSecond.add(new MenuAddonItem(0, 2, 10356, 101, "", 11985, context.getString(2131886631)));
        this.itemsSecond.add(new MenuAddonItem(0, 30, 10358, 101, "", 11980, context.getString(2131886628)));
        this.itemsSecond.add(new MenuAddonItem(0, 5, 10359, 101, "", 11960, context.getString(2131886630)));

        this.emotionItems = new TreeSet(comparator);

        // Each emotion becomes a menu item whose id and icon are the emotion id. The priority
        // falls by 10 per position, so the first resource entry gets 1000, the next 990 and so on.
        for (int i = 0; i < emotions.size(); ++i) {
            String name = (String) emotions.get(ids[i]);
            int id = ids[i];
            this.emotionItems.add(new MenuAddonItem(19871017, id, id, 103, "", 1000 - i * 10, name));
        }

        // Id 0 clears the emotion. Its priority equals the first entry's, and the comparator
        // decides how the two are ordered.
        this.emotionItems.add(new MenuAddonItem(19871017, 0, 0, 103, "", 1000, context.getString(2131886248)));

        // Scratch set that getItemsByType, getItemsForObject and getUserItems clear and refill on
        // every call.
        this.itemsFourth = new TreeSet(comparator);

        // Members the other parts of the controller use
        this.logger = new CommandWriter(this);
        this.eventIndex = new SparseArray();
        this.menuDefinitions = new HashMap();
        this.requestMap = new HashMap();
        this.settings = new ChatSettings();
        this.chatFilter = new ChatFilter();
        this.menuCache = new AddonBar();
        this.browserScriptCallback = new ResourceLoadCallback(this, 0);
        this.statusTracker = new StatusTracker();
        this.extraValues = new HashMap();
        this.pendingEvents = new LinkedList();
        this.pendingCommands = new LinkedList();
        this.menuAddons = new TreeSet(comparator);
        this.requestTracker = new RequestTracker();
        this.resources = new ResourceCache();
        this.commandQueue = new LinkedList();
        // Emotion preferences and settings share the holder taken from the service, so saveEmotion
        // writes through it.
        this.emotionPrefs = this.messageSubject;
        this.settingsStore = this.messageSubject;
        this.addonsLock = new Object();
        this.menuItemsById = new SparseArray();
        this.onlineUsers = new SparseArray();
        this.viewRegistry = new ViewRegistry();
        this.styleCache = new StyleCache();
        // Alias to the same TreeSet, so code that fills addonsByPlanet also fills planetAddons.
        this.planetAddons = this.addonsByPlanet;
        this.visibleAddons = new TreeSet(comparator);
        this.pinnedAddons = new TreeSet(comparator);
        this.addonMenu = new SparseArray();
        this.replacements = this.addonTextReplacements;
        this.objectsById = new SparseArray();
        this.objectViews = new SparseArray();
        this.allowedEmotions = this.idList;
        this.planetStats = new PlanetStats();
        this.deviceInfo = new DeviceInfo();
        this.tipLines = new ArrayList();
        this.tipsState = new TipsState();
        this.emotionUsers = new SparseArray();
        this.addonsById = new SparseArray();
    }

    /**
     * Builds a REPORT_EVENT descriptor. The first whitespace token becomes the command and the
     * second, if numeric, the count, which stays 1 when it is missing or fails to parse. The
     * argument is stored unchanged. For example, "buy 3" gives command "buy" and count 3, and "buy
     * x" gives count 1.
     */
    public static BridgeEvent parseLine(String line, String argument) {
        // Leading whitespace gives an empty first token, and that empty string then becomes the
        // command.
        String[] parts = line.split("\\s+");
        String command = parts[0];
        int count = 1;
        if (parts.length > 1) {
            try {
                count = Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
            }
        }

        BridgeEvent event = new BridgeEvent(6, (byte) 0);
        event.command = command;
        event.count = count;
        event.argument = argument;
        return event;
    }

    /**
     * Every UI notification is a Bundle whose "galaxyEvent" string names the event. Callers add
     * extra keys before passing it to dispatchBundle.
     */
    public static Bundle eventBundle(String event) {
        Bundle bundle = new Bundle();
        bundle.putString("galaxyEvent", event);
        return bundle;
    }

    /**
     * Builds a TLS socket factory whose trust store holds only the embedded CA certificate, so the
     * server's certificate must chain to it. Any failure is printed and null is returned, so
     * callers get null instead of an exception.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            // CA certificate trusted for the server connection
            String rootCertificateData =
                    "-----BEGIN CERTIFICATE-----\n" +
                    "MIIFHTCCBAWgAwIBAgIJANlQSxtB1P5yMA0GCSqGSIb3DQEBCwUAMIGpMQswCQYD\n" +
                    "VQQGEwJSVTEUMBIGA1UECBMLS3Jhc25veWFyc2sxFDASBgNVBAcTC0tyYXNub3lh\n" +
                    "cnNrMRUwEwYDVQQKEwxMTEMgTW9iaWxmb24xDzANBgNVBAsTBkdhbGF4eTEfMB0G\n" +
                    "A1UEAxMWTExDIE1vYmlsZm9uIEdhbGF4eSBDQTElMCMGCSqGSIb3DQEJARYWd2Vi\n" +
                    "bWFzdGVyQG1vYnN0dWRpby5ydTAeFw0xODA3MjYwNjI1MDlaFw0yODA3MjMwNjI1\n" +
                    "MDlaMIGpMQswCQYDVQQGEwJSVTEUMBIGA1UECBMLS3Jhc25veWFyc2sxFDASBgNV\n" +
                    "BAcTC0tyYXNub3lhcnNrMRUwEwYDVQQKEwxMTEMgTW9iaWxmb24xDzANBgNVBAsT\n" +
                    "BkdhbGF4eTEfMB0GA1UEAxMWTExDIE1vYmlsZm9uIEdhbGF4eSBDQTElMCMGCSqG\n" +
                    "SIb3DQEJARYWd2VibWFzdGVyQG1vYnN0dWRpby5ydTCCASIwDQYJKoZIhvcNAQEB\n" +
                    "BQADggEPADCCAQoCggEBAKeLn9cp23FMvbEfs6YAl7vcJFUlJpJ2PRLdqOgrbOqe\n" +
                    "Xge2e8bX8BldmhMTJCKpiwg7StGzn2A+ma/wX0BTdR4AJK79jJmvf6wV8+5OSPud\n" +
                    "DaR0pF8VDGRf8bjxVuhG15vO9c62Q0Z5OtsReDWyuGFcNjFGuVbRTMYV/e586/9Q\n" +
                    "5Dt4wgnjWNwc4ko23Qluz0UAm1L9w7nN84/IG2EGtuILtCm93QyIQwzm8vjzASKc\n" +
                    "xjxS2AIDu6inZDfqP3xtXvgHcjnYVMF7Mi548QsT9phOz/lyNDsMbMqjb8cmtHYR\n" +
                    "+t7W+VoEXXNPPthRMtNOPEx6+PaJs3reCZxn6AC/KUkCAwEAAaOCAUQwggFAMBIG\n" +
                    "A1UdEwEB/wQIMAYBAf8CAQAwCwYDVR0PBAQDAgEGMB0GA1UdJQQWMBQGCCsGAQUF\n" +
                    "BwMBBggrBgEFBQcDAjAdBgNVHQ4EFgQUbDWD4YjvBXOi1Re6dXwd1ELJCmIwgd4G\n" +
                    "A1UdIwSB1jCB04AUbDWD4YjvBXOi1Re6dXwd1ELJCmKhga+kgawwgakxCzAJBgNV\n" +
                    "BAYTAlJVMRQwEgYDVQQIEwtLcmFzbm95YXJzazEUMBIGA1UEBxMLS3Jhc25veWFy\n" +
                    "c2sxFTATBgNVBAoTDExMQyBNb2JpbGZvbjEPMA0GA1UECxMGR2FsYXh5MR8wHQYD\n" +
                    "VQQDExZMTEMgTW9iaWxmb24gR2FsYXh5IENBMSUwIwYJKoZIhvcNAQkBFhZ3ZWJt\n" +
                    "YXN0ZXJAbW9ic3R1ZGlvLnJ1ggkA2VBLG0HU/nIwDQYJKoZIhvcNAQELBQADggEB\n" +
                    "AEK2cF5JmtXnQgbZgH40MpChjtuh1tAvFhuqXF6Tbr2eK7aafaUDLMIfebHT1v+c\n" +
                    "8acO6XIYGI8qg6yD4uhYNdS0/0OUIfKCOVhTaWeAyVHmSz4E9uohm0cm4Sv3wSFz\n" +
                    "XMLOlzxaA5UsHc7qWP5LANoW/PmI0bhExNj4axsxCH1Q3E8DXXGSWhUTPHV0K8wf\n" +
                    "znk7ghSEFONARQuT6KbNpbGmuKMjDwFvv8ATFhOWkBX8Wtlvy7LeVms2hIXIZvnr\n" +
                    "Sfc0gBVVO7VHMsnRi2pm4bye8pTVYCPFADaV2nDZ7Kah69NUH0DrWlpg0wjK0JqW\n" +
                    "hoSARJH+WsH1Pu5iGZb6WhM=\n" +
                    "-----END CERTIFICATE-----";

            // Create X509Certificate object from string
            ByteArrayInputStream is = new ByteArrayInputStream(rootCertificateData.getBytes());
            // The PEM text is parsed as an X.509 certificate straight from its bytes.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate ca = (X509Certificate) cf.generateCertificate(is);

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream creates an empty key store of the default type, which is
            // then given the one certificate.
            keyStore.load(null);
            keyStore.setCertificateEntry("alias", ca);

            // Key managers built from the same key store
            KeyManagerFactory kmFactory = KeyManagerFactory.getInstance("X509");
            // The store holds only a certificate and no private key, so these key managers have no
            // client key to present.
            kmFactory.init(keyStore, null);
            KeyManager[] keyManagers = kmFactory.getKeyManagers();

            // Create a TrustManager that trusts the CAs in our KeyStore
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            // Trust decisions use only the store's single certificate, not the platform's default
            // authorities.
            tmf.init(keyStore);
            TrustManager[] trustManagers = tmf.getTrustManagers();

            // Create an SSLContext that uses our TrustManager
            SSLContext context = SSLContext.getInstance("TLS");
            // A null SecureRandom makes the context use the platform's default source of
            // randomness.
            context.init(keyManagers, trustManagers, null);

            // Create an SSLSocketFactory that uses our SSLContext
            return context.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads a view written by serializeView: id, type, drawOrder, x, y and a "pics" array of key,
     * x, y and anchor. optInt yields 0 for any absent number, and the object must contain a "pics"
     * array.
     */
    public static ItemGroup parseView(JSONObject obj) throws JSONException {
        int id = obj.optInt("id");
        int type = obj.optInt("type");
        int drawOrder = obj.optInt("drawOrder");
        ItemGroup view = new ItemGroup(id, type, drawOrder);
        view.x = obj.optInt("x");
        view.y = obj.optInt("y");
        JSONArray pics = obj.optJSONArray("pics");

        for (int i = 0; i < pics.length(); ++i) {
            JSONObject picObj = pics.getJSONObject(i);
            String key = picObj.optString("key");
            int x = picObj.optInt("x");
            int y = picObj.optInt("y");
            int anchor = picObj.optInt("anchor");
            ItemData pic = new ItemData(key, x, y, anchor);
            view.pics.add(pic);
        }

        return view;
    }

    /**
     * Turns a user into JSON text that is stored in preferences. It holds the name, id, the views
     * of type 1 (views of other types are left out), clan, crown and star offsets, planet access,
     * rating and aura. A JSONException stops adding fields, and whatever was put so far is still
     * returned.
     */
    public static String serializeUser(BadgeConfig user) {
        JSONObject json = new JSONObject();

        try {
            String name = user.name;
            SparseArray views = user.views;
            json.put("name", name);
            json.put("id", user.id);
            JSONArray viewsJson = new JSONArray();
            for (int i = 0; i < views.size(); ++i) {
                ItemGroup view = (ItemGroup) views.valueAt(i);
                if (view.type == 1) {
                    viewsJson.put(serializeView(view));
                }
            }

            json.put("views", viewsJson);
            json.put("clan", user.clan);
            json.put("crownY", user.crownY);
            json.put("starY", user.starY);
            json.put("planetAccess", user.planetAccess);
            json.put("rating", user.rating);
            json.put("customAura", user.customAura);
        } catch (JSONException e) {
        }

        return json.toString();
    }

    /**
     * Writes a view in the shape parseView reads, with the same keys, so the two round-trip.
     */
    public static JSONObject serializeView(ItemGroup view) throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray pics = new JSONArray();

        for (Object o : view.pics) {
            ItemData pic = (ItemData) o;
            JSONObject picJson = new JSONObject();
            picJson.put("anchor", pic.anchor);
            picJson.put("key", pic.key);
            picJson.put("x", pic.x);
            picJson.put("y", pic.y);
            pics.put(picJson);
        }

        json.put("pics", pics);
        json.put("type", view.type);
        json.put("id", view.id);
        json.put("drawOrder", view.drawOrder);
        json.put("x", view.x);
        json.put("y", view.y);
        return json;
    }

    // Splits a line into prefix (after a leading ':'), command, parameters and trailing text (after " :")
    public static final String[] splitServerLine(String line) {
        // Null and empty lines give null, so a caller must not index the result without a check.
        if (line == null) {
            return null;
        } else {
            int length = line.length();
            if (length == 0) {
                return null;
            } else {
                String[] parts = new String[4];
                int commandStart = 0;
                // Only a ':' at index 0 starts a prefix, and the prefix runs up to the first
                // space. With no prefix, commandStart stays 0.
                if (line.indexOf(":") == 0) {
                    commandStart = line.indexOf(" ");
                    if (commandStart < 0) {
                        commandStart = length;
                    }

                    parts[0] = line.substring(1, commandStart).trim();
                }

                // The command ends at the next space after its first character. When there is a
                // prefix, the substring begins at that space and trim removes it.
                int commandEnd = line.indexOf(" ", commandStart + 1);
                if (commandEnd < 0) {
                    commandEnd = length;
                }

                parts[1] = line.substring(commandStart, commandEnd).trim();
                int textStart = commandEnd + 1;

                // Looks for a ':' preceded by a space, so a ':' inside a word such as "a:b" is
                // skipped. Tracing ":nick PRIVMSG 5 0 :hi there" gives prefix "nick", command
                // "PRIVMSG", params "5 0" and trailing "hi there". The search always starts past
                // index 0, so charAt never reads before the string.
                while (true) {
                    textStart = line.indexOf(":", textStart);
                    if (textStart < 0 || line.charAt(textStart - 1) == ' ') {
                        break;
                    }

                    textStart++;
                }

                // Without a separating ':' the parameters run to the end of the line and the
                // trailing part is an empty string, never null.
                if (textStart > 0) {
                    parts[2] = line.substring(commandEnd, textStart).trim();
                    parts[3] = line.substring(textStart + 1, length);
                } else {
                    parts[2] = line.substring(commandEnd, length).trim();
                    parts[3] = "";
                }

                return parts;
            }
        }
    }

    /**
     * Parses "<parent> <id> <icon> <type> <action> ... <priority>" with meta as the item text. For
     * example, "0 16 10001 1 page 50" gives parent 0, id 16, icon 10001, type 1, action "page" and
     * priority 50. Non-numeric fields throw NumberFormatException to the caller. Missing fields
     * keep MenuAddonItem's defaults.
     */
    public static MenuAddonItem parseMenuItem(String line, String meta) {
        String[] parts = line.split("\\s+");
        MenuAddonItem menuItem = new MenuAddonItem();

        menuItem.text = meta;

        if (parts.length > 0) {
            menuItem.parentId = Integer.parseInt(parts[0]);
        }

        if (parts.length > 1) {
            menuItem.id = Integer.parseInt(parts[1]);
        }

        if (parts.length > 2) {
            menuItem.iconId = Integer.parseInt(parts[2]);
        }

        if (parts.length > 3) {
            menuItem.type = Integer.parseInt(parts[3]);
        }

        if (parts.length > 4) {
            menuItem.action = parts[4];
        }

        // With six or more tokens the priority is always the last token. With seven, the sixth
        // token is rejoined to the action, so "a b c d act x 9" gives action "act x". With more
        // than seven, the tokens between the sixth and the last are not kept.
        if (parts.length > 5) {
            menuItem.priority = Integer.parseInt(parts[parts.length - 1]);

            if (parts.length > 6) {
                menuItem.action += " " + parts[5];
            }
        }

        return menuItem;
    }

    /**
     * Requests picture data for our own user once. If we are already in loadedUsers nothing is
     * sent. Otherwise our user moves from kickedUsers to loadedUsers under the kickedUsers lock,
     * and a form POST with users_ids set to our id goes out with eventHandler as the callback.
     */
    public final void loadUserPics() {
        if (loadedUsers.get(myUserId) != null) {
            return;
        }

        StringBuilder usersQuery = new StringBuilder();
        synchronized (kickedUsers) {
            BadgeConfig user = this.dataModel.getUserConfig(myUserId);
            usersQuery.append(myUserId);
            loadedUsers.put(myUserId, user);
            kickedUsers.remove(myUserId);
        }

        String data = usersQuery.toString();

        ArrayList keys = new ArrayList();
        ArrayList values = new ArrayList();

        // Keys and values are percent-encoded in advance and passed as parallel lists in matching
        // order, because this FormBody constructor takes already-encoded names and values.
        keys.add(HttpUrl.Companion.canonicalize$okhttp("users_ids", 0, "users_ids".length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));
        values.add(HttpUrl.Companion.canonicalize$okhttp(data, 0, data.length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));

        Request.Builder builder = new Request.Builder();
        // The account id and password go in the query string. Locale.ROOT keeps the number in
        // ASCII digits.
        builder.url(String.format(Locale.ROOT,
                "https://app.example/services/?a=user_pics_ajax&userID=%1$d&password=%2$s&ajax=1",
                Integer.valueOf(this.myUserId), this.password));
        builder.method("POST", new FormBody(keys, values));

        Request request = builder.build();
        this.requestQueue.enqueue(request, this.eventHandler, null);
    }

    /**
     * Moves every waiting user into loadedUsers and asks for all their pictures in one POST as a
     * comma list. SparseArray walks keys in ascending order, so ids 40, 7 and 12 are sent as
     * "7,12,40". When no user is waiting, nothing is sent.
     */
    public final void loadPendingUsers() {
        StringBuilder userIds = new StringBuilder();
        synchronized (kickedUsers) {
            for (int i = 0; i < kickedUsers.size(); ++i) {
                if (i != 0) {
                    userIds.append(",");
                }

                int userId = kickedUsers.keyAt(i);
                userIds.append(userId);
                loadedUsers.put(userId, (BadgeConfig) kickedUsers.get(userId));
            }

            // The map is cleared while still holding its lock, so a user added by processUserInfo
            // at the same time is either in this batch or in the next.
            kickedUsers.clear();
        }

        if (userIds.length() == 0) {
            return;
        }

        String data = userIds.toString();

        ArrayList keys = new ArrayList();
        ArrayList values = new ArrayList();

        keys.add(HttpUrl.Companion.canonicalize$okhttp("users_ids", 0, "users_ids".length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));
        values.add(HttpUrl.Companion.canonicalize$okhttp(data, 0, data.length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));

        Request.Builder builder = new Request.Builder();
        builder.url(String.format(Locale.ROOT,
                "https://app.example/services/?a=user_pics_ajax&userID=%1$d&password=%2$s&ajax=1",
                Integer.valueOf(this.myUserId), this.password));
        builder.method("POST", new FormBody(keys, values));

        Request request = builder.build();
        ItemValue.submit(this.requestQueue, request, this.eventHandler);
    }

    /**
     * On the 366 end of join, every registry user gets a select item in itemsById with a
     * decreasing priority from nextAddonId. Every user except ourselves also gets a conversation
     * item in addonBesedas.
     */
    public final void addMenuItems() {
        ArrayList list = this.dataModel.listUsers();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ChatUser user = (ChatUser) list.get(i);
            int id = user.id;
            MenuAddonItem item = new MenuAddonItem(12, id, user.parentId, 101, "select", this.nextAddonId--, user.name);
            this.itemsById.put(id, item);
            int id2 = user.id;
            if (id2 != this.myUserId) {
                MenuAddonItem item2 = new MenuAddonItem(28, id2, 0, 102, "beseda", 0, user.name);
                this.addonBesedas.put(id2, item2);
            }
        }
    }

    /**
     * Builds a chat item for an incoming line and sets its role: 1 for our own lines, 3 for
     * broadcasts to -1, and 2 with flag 4 for a message another user addressed to us. Sender
     * details are attached, the item becomes currentMessage and is appended to the log, and a
     * new_message event goes out.
     */
    public final void receiveMessage(String str, int receiver, int sender, String contentRaw) {
        if (str != null && !str.equals("srv") && !str.equals("adv")) {
            try {
                Integer.parseInt(str);
            } catch (NumberFormatException e) {
            }
        }
        String chatSenderName = this.dataModel.userName(sender);
        String chatReceiverName = this.dataModel.userName(receiver);
        String content;
        // The sender's name is stripped only when the text starts with it. For example, sender
        // "Ann" with "Ann waves" gives "waves", while "hi Ann" is kept whole.
        if (contentRaw.indexOf(chatSenderName) != 0) {
            content = contentRaw;
        } else {
            content = contentRaw.substring(chatSenderName.length()).trim();
        }
        ChatItem message = new ChatItem(content, 1, 0, chatSenderName);
        message.senderId = sender;
        message.receiverId = receiver;
        message.receiverName = chatReceiverName;
        int myId = this.myUserId;
        if (sender == myId) {
            message.role = 1;
        } else if (receiver == -1) {
            message.role = 3;
        }
        if (receiver == myId && sender != myId) {
            message.role = 2;
            message.flags |= 4;
            // The unread count and log grow only while inBackground is false, but the mention
            // notification is posted either way.
            if (!this.inBackground) {
                this.newMessageCount++;
                this.chatLog.add(0, message.senderName + " " + message.text);
            }
            this.galaxyService.showMentionNotification(message.senderName + " " + message.text);
        }
        this.attachMessage(message, sender);
        MessageLog repo = this.dataModel.messageLog;
        // The item becomes current before it is logged, which also empties the join summary
        // buffer.
        this.setMessageBuffer(message);
        repo.addMessage(message);
        this.sendEvent("ru.quarodex.andgalaxy.new_message");
    }

    /**
     * Runs query type 26 on a background scheduler and passes the result, on the main thread, to
     * HistoryConsumer together with str.
     */
    public final void fetchHistory(String str) {
        SimpleQuery historyRequest = new SimpleQuery(26);
        DbConnection source = this.dataSource;
        WaitTarget requestTask = new WaitTarget(source, historyRequest, 17, false);
        new RequestChain(0, requestTask)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(SchedulerProvider.main())
                .subscribe(new HistoryConsumer(this, str));
    }

    /**
     * Parses an OBJ_DEF_USER_MENU_ADD line "<room> <skip> <v1> <item> <v3> <v4> <type> [n opts...]
     * <order> <extra>". With type 29, "5 0 1 9 2 3 29 2 a b 40 7" gives options a and b, order 40
     * and extra 7. Other types read order and extra from the eighth and ninth tokens.
     */
    public final void parseAddonItem(String str, String text) {
        String[] split = str.split("\\s+");
        // The type is read before the try block, so a line with fewer than seven tokens throws to
        // the caller. Later failures are caught and leave the remaining numbers at 0.
        String type = split[6];
        String[] options = null;
        int extraValue = 0;
        int value4 = 0;
        int value3 = 0;
        int itemId = 0;
        int value1 = 0;
        int order = 0;
        int roomId = 0;

        try {
            roomId = Integer.parseInt(split[0]);
            Integer.parseInt(split[1]);
            value1 = Integer.parseInt(split[2]);
            itemId = Integer.parseInt(split[3]);
            value3 = Integer.parseInt(split[4]);
            value4 = Integer.parseInt(split[5]);
            if (type.equals("29")) {
                int length = Integer.parseInt(split[7]);
                // The count must fit within the tokens after it, so reading the options cannot run
                // past the array.
                if (length < 0 || length > split.length - 8) {
                    throw new ArrayIndexOutOfBoundsException(length);
                }
                options = new String[length];
                int index = 0;
                while (index < length) {
                    options[index] = split[index + 8];
                    index++;
                }
                order = Integer.parseInt(split[index + 8]);
                index += 9; // Update index to the next field
                extraValue = Integer.parseInt(split[index]);
            } else {
                order = Integer.parseInt(split[7]);
                extraValue = Integer.parseInt(split[8]);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // The item is stored only when the room is known, keyed by item id so a later item with
        // the same id replaces it. Its text is prefixed with the room name, for example "Hall:
        // Open".
        ChatRoom chatRoom = this.dataModel.findRoom(roomId);
        if (chatRoom != null) {
            MenuAddonItem menuAddonItem = new MenuAddonItem(value1, itemId, value3, value4, type, order, extraValue, chatRoom.name + ": " + text);
            menuAddonItem.tags = options;
            menuAddonItem.roomId = roomId;
            chatRoom.menuesUser.put(itemId, menuAddonItem);
        }
    }


    /**
     * Removes a user's select and conversation items and records a level-2 journal entry. addAddon
     * records level 1 when a user joins.
     */
    public final void removeMenuItem(ChatUser chatUser) {
        itemsById.remove(chatUser.id);
        addonBesedas.remove(chatUser.id);
        addJournalItem(2, chatUser);
    }

    /**
     * Parses OBJ_DEF_MENU_ADD in the same layout as parseAddonItem but without options or a
     * room-name prefix, and stores the item in the room's menuesObject. Only NumberFormatException
     * is caught, so a line with too few tokens throws to the caller.
     */
    public final void parseCategoryItem(String str, String text) {
        String[] split = str.split("\\s+");
        String type = split[6];
        int extraValue = 0;
        int order = 0;
        int value4 = 0;
        int value3 = 0;
        int itemId = 0;
        int value1 = 0;
        int roomId = 0;

        try {
            roomId = Integer.parseInt(split[0]);
            Integer.parseInt(split[1]);
            value1 = Integer.parseInt(split[2]);
            itemId = Integer.parseInt(split[3]);
            value3 = Integer.parseInt(split[4]);
            value4 = Integer.parseInt(split[5]);
            order = Integer.parseInt(split[7]);
            extraValue = Integer.parseInt(split[8]);
        } catch (NumberFormatException e) {
            // parsing stops at the first bad field; the remaining values stay zero
        }

        ChatRoom chatRoom = this.dataModel.findRoom(roomId);
        if (chatRoom != null) {
            MenuAddonItem menuAddonItem = new MenuAddonItem(value1, itemId, value3, value4, type, order, extraValue, text);
            menuAddonItem.roomId = roomId;
            chatRoom.menuesObject.put(itemId, menuAddonItem);
        }
    }


    public final void logAddons(String str) {
        this.logger.send("ADDONS " + str);
    }

    /**
     * Parses OBJ_ADD "<id> <room> <kind> <x> <y>" with the trailing text as the object's extra
     * data. A line with more than five tokens, or any non-numeric field, is dropped.
     */
    public final void parseObjectLine(String str, String extra) {
        String[] split = str.split("\\s+");
        if (split.length > 5) {
            return;
        }

        int objectId = 0;
        int roomId = 0;
        int kind = 0;
        float x = 0;
        float y = 0;
        
        try {
            objectId = Integer.parseInt(split[0]);
            roomId = Integer.parseInt(split[1]);
            kind = Integer.parseInt(split[2]);
            x = Float.parseFloat(split[3]);
            y = Float.parseFloat(split[4]);
        } catch (NumberFormatException e) {
            return;
        }

        GameObject gameObject = new GameObject(objectId);
        gameObject.label = "";
        gameObject.roomId = roomId;
        gameObject.kind = kind;
        gameObject.setX(x);
        // The server y is negated and doubled for the view, so 10 becomes -20.
        gameObject.y = -y * 2.0f;
        gameObject.extra = extra;

        // There are three paths. A loaded room takes the object at once. A known but unloaded room
        // keeps it pending until OBJ_DEF_END. An unknown room is registered, the object waits, and
        // the room's data is requested with callback mode 5 on the main thread.
        ChatRoom loadedRoom = (ChatRoom) this.dataModel.loadedRooms.get(roomId);
        if (loadedRoom != null) {
            this.onObjectAdded(gameObject, loadedRoom);
            return;
        }

        ChatRoom existingRoom = this.dataModel.findRoom(roomId);
        if (existingRoom != null) {
            synchronized (this.dataModel.pendingObjects) {
                this.dataModel.pendingObjects.put(gameObject.id, gameObject);
            }
        } else {
            // unknown room: register it, keep the object pending and request the room's data
            ChatRoom newRoom = new ChatRoom(roomId);
            synchronized (this.dataModel.rooms) {
                this.dataModel.rooms.put(newRoom.id, newRoom);
            }
            synchronized (this.dataModel.pendingObjects) {
                this.dataModel.pendingObjects.put(gameObject.id, gameObject);
            }

            ActivityHolder activityHolder = new ActivityHolder(roomId, gameObject);
            WaitTarget requestTask = new WaitTarget(this.dataSource, activityHolder, 17, false);
            new RequestChain(0, requestTask)
                    .observeOn(SchedulerProvider.main())
                    .subscribe(new ControllerCallback(this, 5));
        }
    }

    public final void handleMessageText(String str, String text) {
        if (str != null && str.length() > 0) {
            String[] splitStr = str.split("\\s+");
            // Pieces that share a key are joined through menuDefinitions, which 850 server
            // messages also use. For example, "k 0" with "Hel" stores "Hel", and "k 1" with "lo"
            // then shows "Hello".
            String storedText = (String) this.menuDefinitions.get(splitStr[0]);
            if (storedText != null) {
                text = storedText + text;
            }

            // the text arrives in pieces; it is shown once the part flagged "1" comes in
            if (splitStr.length < 2 || !splitStr[1].equals("1")) {
                this.menuDefinitions.put(splitStr[0], text);
                return;
            }
        }

        // When the sheet is visible the text is shown now. Otherwise it is queued in pendingSheets
        // under the pendingMessages lock, and setForeground(true) shows it later.
        if (this.bottomSheetVisible) {
            Bundle bundle = eventBundle("ru.quarodex.andgalaxy.bottomsheet_msg");
            bundle.putString("text", text);
            this.dispatchBundle(bundle);
            return;
        }

        synchronized (this.pendingMessages) {
            this.pendingSheets.add(text);
        }
    }


    /**
     * Parses OBJ_DEF_ADD "<room> <n> <n ids> <n triples>" with the trailing text as the room name.
     * Each id gets a planet view whose cell comes from the first two numbers of its triple; the
     * third must be numeric but is unused. The room goes to pendingRooms until OBJ_DEF_END.
     */
    public final void parseGroup(String str, String name) {
        String[] strArr = str.split("\\s+");
        int id;
        try {
            id = Integer.parseInt(strArr[0]);
        } catch (NumberFormatException ignored) {
            return;
        }

        ChatRoom chatRoom = this.dataModel.findRoom(id);

        if (chatRoom == null) {
            chatRoom = new ChatRoom(id);
            synchronized (this.dataModel.rooms) {
                this.dataModel.rooms.put(chatRoom.id, chatRoom);
            }
        }
        // the room's definition is pending until OBJ_DEF_END (processRoomInfo) takes it
        this.dataModel.pendingRooms.put(chatRoom.id, chatRoom);

        chatRoom.name = name;

        try {
            int size = Integer.parseInt(strArr[1]);
            int idIndex = 2;

            while (idIndex < size + 2) {
                try {
                    int planetId = Integer.parseInt(strArr[idIndex]);
                    // Triples start right after the n ids. For "7 2 100 101 5 6 0 8 9 0", id 100
                    // reads 5 and 6 from index 4, and id 101 reads 8 and 9 from index 7.
                    int positionIndex = (idIndex - 2) * 3 + 2 + size;
                    int value1 = Integer.parseInt(strArr[positionIndex]);
                    int value2 = Integer.parseInt(strArr[positionIndex + 1]);
                    Integer.parseInt(strArr[positionIndex + 2]);
                    PlanetItem planetItem = new PlanetItem(planetId);
                    planetItem.cells.add(new ItemPosition(value1, value2));
                    chatRoom.views.add(planetItem);
                    idIndex++;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers the bundle on the calling thread, in turn, to each listener whose reference has not
     * been cleared. Cleared references are skipped, not removed.
     */
    public final void dispatchBundle(Bundle bundle) {
        ListenerIterator iterator = new ListenerIterator(this.listeners);
        while (iterator.hasNext()) {
            ObserverNode observerNode = (ObserverNode) iterator.next();
            if (!observerNode.ref.isCleared()) {
                ListenerRef ref = observerNode.ref;
                if (!ref.isCleared()) {
                    ref.target.onEvent(bundle);
                }
            }
        }
    }

    /**
     * Parses OBJ_DEF_STATUS_ADD "<room> <flags> <k> <k keys> <v> <v values>". For example, "4 1 2
     * a b 1 x" gives keys a and b and value x. Both count checks keep the reads inside the token
     * array, and an unknown room is ignored.
     */
    public final void parseTextBlock(String str) {
        String[] split = str.split("\\s+");
        int roomId = Integer.parseInt(split[0]);
        int setFlags = Integer.parseInt(split[1]);
        int keyCount = Integer.parseInt(split[2]);
        if (keyCount < 0 || keyCount > split.length - 4) {
            return;
        }
        String[] keys = new String[keyCount];
        for (int i = 0; i < keyCount; i++) {
            keys[i] = split[i + 3];
        }
        int valueCount = Integer.parseInt(split[keyCount + 3]);
        if (valueCount < 0 || valueCount > split.length - keyCount - 4) {
            return;
        }
        String[] values = new String[valueCount];
        for (int i2 = 0; i2 < valueCount; i2++) {
            values[i2] = split[i2 + keyCount + 4];
        }
        ChatRoom chatRoom = this.dataModel.findRoom(roomId);
        if (chatRoom == null) {
            return;
        }
        HashMap hashMap = chatRoom.statuses;
        StringBuilder sb = new StringBuilder();
        for (int i3 = 0; i3 < keyCount; i3++) {
            sb.append(keys[i3]).append(" ");
        }
        String trim = sb.toString().trim();
        // State sets are keyed by the joined keys, here "a b". A later line with the same keys
        // merges into the existing set instead of replacing it.
        ObjectSet objectSet = (ObjectSet) hashMap.get(trim);
        if (objectSet == null) {
            hashMap.put(trim, new ObjectSet(chatRoom, keys, values, setFlags));
        } else {
            objectSet.merge(keys, values, setFlags);
        }
    }

    public final void sendUserCommand(int i, String message) {
        this.logger.send(message + " " + i);
    }

    /**
     * Parses ADD_VIEW "<kind> <object> (<viewId> <term> <order>)...". Each term starts with a
     * mode: mode 1 lists parts as key;x;y;value, and mode 2 adds an animation type, a part count,
     * and then duration and frame lists. Keys get a trailing "_", and coordinates are doubled, so
     * "1;hat;3;4;0" gives part hat_ at 6, 8. An add_view event lists every view id, including
     * those of missing objects.
     */
    public final void parseViews(String str) {
        String[] split = str.split("\\s+");
        int kind = Integer.parseInt(split[0]);
        int objectId = Integer.parseInt(split[1]);
        int[] viewIds = new int[(split.length - 2) / 3];
        for (int i = 2; i < split.length; i += 3) {
            int viewId = Integer.parseInt(split[i]);
            String term = split[i + 1];
            int order = Integer.parseInt(split[i + 2]);
            int index = (i - 2) / 3;
            RoomObject object;
            // Kind 0 looks in kindZeroObjects and any other kind in otherKindObjects. A missing
            // object stores nothing, but its view id is still reported.
            if (kind == 0) {
                object = (RoomObject) this.dataModel.kindZeroObjects.get(objectId);
            } else {
                object = (RoomObject) this.dataModel.otherKindObjects.get(objectId);
            }
            if (object != null) {
                String[] parts = term.split(";");
                int mode = Integer.parseInt(parts[0]);
                ItemGroup cmd = new ItemGroup(viewId, mode, order);
                if (mode == 1) {
                    for (int j = 1; j < parts.length - 1; j += 4) {
                        String key = parts[j];
                        if (!key.endsWith("_")) {
                            key = key.concat("_");
                        }
                        cmd.addPart(key, Integer.parseInt(parts[j + 1]) * 2,
                                Integer.parseInt(parts[j + 2]) * 2, Integer.valueOf(parts[j + 3]));
                    }
                } else if (mode == 2) {
                    int param = Integer.parseInt(parts[1]);
                    int partCount = Integer.parseInt(parts[2]);
                    for (int j = 3; j < partCount * 4 + 3; j += 4) {
                        String key = parts[j];
                        if (!key.endsWith("_")) {
                            key = key.concat("_");
                        }
                        int x = Integer.parseInt(parts[j + 1]) * 2;
                        int y = Integer.parseInt(parts[j + 2]) * 2;
                        int value = Integer.valueOf(parts[j + 3]);
                        // a leading "-" marks a part that is also listed as hidden
                        if (key.startsWith("-")) {
                            ItemData viewPart = cmd.addPart(key.substring(1), x, y, value);
                            cmd.keyFrames.add(viewPart);
                        } else {
                            cmd.addPart(key, x, y, value);
                        }
                    }
                    // Mode 2 reads the comma lists that follow the n parts: first the frame
                    // durations, then the frame sequence.
                    String[] firstParts = parts[partCount * 4 + 3].split(",");
                    int[] firstSequence = new int[firstParts.length];
                    for (int k = 0; k < firstParts.length; k++) {
                        firstSequence[k] = Integer.parseInt(firstParts[k]);
                    }
                    String[] secondParts = parts[partCount * 4 + 4].split(",");
                    int[] secondSequence = new int[secondParts.length];
                    for (int k = 0; k < secondParts.length; k++) {
                        secondSequence[k] = Integer.parseInt(secondParts[k]);
                    }
                    cmd.animationType = param;
                    cmd.frameDurations = firstSequence;
                    cmd.step = 0;
                    cmd.sequence = secondSequence;
                }
                object.views.put(viewId, cmd);
            }
            viewIds[index] = viewId;
        }
        Bundle bundle = eventBundle("ru.quarodex.andgalaxy.add_view");
        bundle.putInt("kind", kind);
        bundle.putInt("id", objectId);
        bundle.putIntArray("viewIds", viewIds);
        this.dispatchBundle(bundle);
    }

    public final void logLine(String str) {
        this.logger.send(str);
    }

    /**
     * Handles AJOIN "<planet> [<focus id>]". "Moon -12" sets currentId to -12, records
     * lastNegativeId, and joins "Moon". Object 12 is then focused when onObjectAdded receives it.
     * Non-empty trailing text replaces lastStatus.
     */
    public final void parseStatus(String str, String status) {
        try {
            String[] splitStr = str.split("\\s+");
            // An empty parameter string marks the controller finished, and join still runs with an
            // empty planet name.
            if (str.isEmpty()) {
                this.finished = true;
            }
            if (status != null && !status.isEmpty()) {
                this.lastStatus = status;
            }
            if (splitStr.length > 1) {
                this.currentId = Integer.parseInt(splitStr[1]);
                if (this.currentId < 0) {
                    this.lastNegativeId = this.currentId;
                }
            }
            this.join(this.currentId, splitStr[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each queued request replaces the previous one in pendingEmotion, so only the newest change
     * waits for the service to send it.
     */
    public final void sendStatus(String str, int emotionId, boolean z) {
        // changes closer than 3 s to the last one, or while one is pending, are queued
        if (System.currentTimeMillis() - this.deadlineTime >= 3000L && this.pendingEmotion == null) {
            setEmotion(str, emotionId, z);
        } else {
            pendingEmotion = new EmotionRequest(str, emotionId, z);
            galaxyService.schedulePending();
        }
    }

    /**
     * Parses BROWSER "<action> [<url> [<param>]]". The action is -1 when it is not numeric, the
     * url is null when it is absent, and a url starting with "#" is resolved through linkResolver.
     * Missing parts are sent as null.
     */
    public final void parseBrowser(String str) {
        String[] split = str.split("\\s+");
        int action = -1;
        try {
            action = Integer.parseInt(split[0]);
        } catch (NumberFormatException unused) {
        }
        String param = null;
        String url;
        try {
            url = split[1];
            if (url.startsWith("#")) {
                url = this.linkResolver.resolve(url);
            }
            try {
                param = split[2];
            } catch (ArrayIndexOutOfBoundsException unused3) {
            }
        } catch (ArrayIndexOutOfBoundsException unused2) {
            url = null;
        }
        Bundle bundle = eventBundle("ru.quarodex.andgalaxy.browser");
        bundle.putInt("action", action);
        bundle.putString("url", url);
        bundle.putString("param", param);
        this.dispatchBundle(bundle);
    }

    /**
     * Title and text are added only when non-null, so listeners can tell a missing value from an
     * empty one.
     */
    public final void showError(String action, String title, String message) {
        Bundle bundle = eventBundle(action);
        if (title != null) {
            bundle.putString("error_title", title);
        }
        if (message != null) {
            bundle.putString("error_text", message);
        }
        this.dispatchBundle(bundle);
    }

    /**
     * Applies an emotion to a user. The user's emotion id is set, and a chat line is added when
     * emotion messages are on (or it is our own emotion), it is not automatic and the id is
     * non-zero. An emotion_user event follows. For our own user the choice is stored in the
     * service and preferences, unless a kept emotion must be restored.
     */
    public final void onEmotion(boolean z, int userId, int emotionId, String text) {
        ChatUser user = this.dataModel.findUser(userId);
        if (user != null) {
            int id = user.id;
            user.emotionId = emotionId;
            // Empty text and the default name both resolve to the default name. Id 1046 gets its
            // own resource text instead.
            if (text.length() == 0 || text.equals(this.emotionNames.get(emotionId))) {
                text = (String) this.emotionNames.get(emotionId);
                if (emotionId == 1046) {
                    text = this.galaxyService.getString(2131886599);
                }
            }
            if ((this.dataModel.emotionMessagesEnabled || userId == this.myUserId) && !z && emotionId != 0) {
                if (text.length() == 0) {
                    text = (String) this.emotionNames.get(emotionId);
                }
                String filtered = this.chatFilter.filter(text);
                // A line the filter rejects returns here, before the emotion_user event and before
                // our own emotion is stored.
                if (filtered == null) {
                    return;
                }
                String senderName = user.name;
                ChatItem message = new ChatItem(filtered, 6, 0, senderName);
                message.senderId = userId;
                message.emotionId = emotionId;
                if (userId == this.myUserId) {
                    message.role = 1;
                }
                this.attachMessage(message, userId);
                this.setMessageBuffer(message);
                this.dataModel.messageLog.addMessage(message);
                this.sendEvent("ru.quarodex.andgalaxy.new_message");
            }
            Bundle bundle = eventBundle("ru.quarodex.andgalaxy.emotion_user");
            bundle.putInt("userId", id);
            bundle.putInt("emoId", emotionId);
            bundle.putString("emoText", text);
            this.dispatchBundle(bundle);
            if (id == this.myUserId) {
                // While the service keeps an emotion, a different incoming one is not saved.
                // Instead the stored emotion is queued as an automatic request, whichever branch
                // runs.
                if (this.galaxyService.keepEmotion) {
                    int storedEmotion = this.galaxyService.emotionId;
                    if (emotionId != storedEmotion) {
                        // the stored emotion is kept: queue it to be set again
                        String storedText = this.galaxyService.emotionText;
                        if (System.currentTimeMillis() - this.deadlineTime >= 3000L && this.pendingEmotion == null) {
                            this.pendingEmotion = new EmotionRequest(storedText, storedEmotion, true);
                            this.galaxyService.schedulePending();
                            return;
                        }
                        this.pendingEmotion = new EmotionRequest(storedText, storedEmotion, true);
                        this.galaxyService.schedulePending();
                        return;
                    }
                }
                this.galaxyService.emotionId = emotionId;
                this.galaxyService.emotionText = text;
                // An id of 0 removes the stored text, so a later restore does not bring back an
                // old name.
                SharedPreferences.Editor edit = this.galaxyService.getSharedPreferences(this.galaxyService.getString(2131887016), 0).edit();
                edit.putInt(this.galaxyService.getString(2131887024), this.galaxyService.emotionId);
                if (this.galaxyService.emotionId != 0) {
                    edit.putString(this.galaxyService.getString(2131887025), this.galaxyService.emotionText);
                } else {
                    edit.remove(this.galaxyService.getString(2131887025));
                }
                edit.commit();
            }
        }
    }

    public final void logListVersion(String str) {
        this.logger.send("FWLISTVER " + str);
    }

    /**
     * Handles NICK. The new name goes on the user, its select and conversation items, and its
     * journal entries. For our own user, lastCommand and the saved account record are updated in
     * the background and the foreground notification is refreshed. A rename_user event follows.
     */
    public final void renameUser(int userId, String avatarUrl) {
        ChatUser user = dataModel.getUser(userId);
        user.nickname = avatarUrl;
        int currentUserId = user.id;
        ((MenuAddonItem) addonItems2.get(userId)).text = avatarUrl;
        MenuAddonItem addon = (MenuAddonItem) addonBesedas.get(userId);
        if (addon != null) {
            addon.text = avatarUrl;
        }
        for (int i = 0; i < eventLog.size(); i++) {
            MenuAddonItem menuAddon = (MenuAddonItem) eventLog.get(i);
            if (userId == menuAddon.id) {
                menuAddon.text = avatarUrl;
            }
        }
        if (currentUserId == myUserId) {
            lastCommand = avatarUrl;
            Object dispatcher = NetRequest.INSTANCE;
            NetRequest request = new NetRequest(28, new AuthData(String.valueOf(myUserId), lastCommand, password, null));
            WaitTarget task = new WaitTarget(dataSource, request, 17, false);
            RequestChain chain = new RequestChain(0, task);
            chain.subscribeOn(SchedulerProvider.background()).subscribe(new ResultObserver(4));
            galaxyService.updateForegroundNotification();
        }
        Bundle bundle = eventBundle("ru.quarodex.andgalaxy.rename_user");
        bundle.putInt("userId", currentUserId);
        bundle.putString("nickname", user.nickname);
        dispatchBundle(bundle);
    }

    /**
     * Sends the token as a raw line with a ":googleplay" prefix. Null or empty tokens send
     * nothing.
     */
    public final void sendGooglePlayToken(final String s) {
        if (s != null && !s.isEmpty()) {
            sendRaw(":googleplay TOKEN " + s);
        }
    }

    /**
     * Both coordinates are truncated to int. y is then negated and doubled, so (3.7, 10.9) becomes
     * x 3 and y -20. The event carries the stored values.
     */
    public final void setObjectPosition(final float newX, final float newY, final int objectId) {
        final GameObject obj = dataModel.getObject(objectId);

        obj.setX((int) newX);
        obj.y = -(float) (int) newY * 2.0F;

        Bundle bundle2 = eventBundle("ru.quarodex.andgalaxy.obj_pos_set");
        bundle2.putInt("objectId", objectId);
        bundle2.putFloat("newposx", obj.x);
        bundle2.putFloat("newposy", obj.y);
        dispatchBundle(bundle2);
    }

    /**
     * Sends HISTORY once with the saved recovery account and then drops it. The 366 end-of-join
     * calls it only while resuming.
     */
    public final void flushHistory() {
        if (extraData != null) {
            String command = "HISTORY " + extraData + " " + lastAction;
            logger.send(command);
            extraData = null;
            lastAction = null;
        }
    }

    /**
     * Stores or clears our own status text. An empty message clears the saved status and posts any
     * pending notice. Otherwise the text is saved, and a type-7 status item is added unless the
     * description matches the log's statusText. The description is "<regular> <at location>
     * <userStatus>" when a location is given.
     */
    public final void updateStatus(final String userStatus, final String statusMessage) {
        SvGalaxy galaxy = galaxyService;
        String defaultDescription = galaxy.getString(R.string.chat_status_regular);
        SharedPreferences prefs = galaxy.getSharedPreferences(galaxy.getString(R.string.sp_), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (statusMessage == null || statusMessage.length() == 0) {
            this.dataModel.messageLog.statusText = statusMessage;
            sendPendingMessage();
            editor.remove(galaxy.getString(R.string.sp_status));
            editor.commit();
        } else {
            editor.putString(galaxy.getString(R.string.sp_status), statusMessage);
            editor.commit();
            if (userStatus != null) {
                defaultDescription = StringUtils2.startBuilder(defaultDescription, " ").append(galaxy.getString(R.string.status_at_current_location)).append(" ").append(userStatus).toString();
            }

            if (!defaultDescription.equals((String) this.dataModel.messageLog.statusText)) {
                ChatItem pendingMessage = new ChatItem(statusMessage, 7, 0, defaultDescription);
                setMessageBuffer(pendingMessage);
                this.dataModel.messageLog.add(pendingMessage);
                this.dataModel.messageLog.statusText = statusMessage;
                sendPendingMessage();
                sendEvent("ru.quarodex.andgalaxy.new_message");
            }
        }
    }

    /**
     * A null planet name skips the join throttle, so this always sends JOIN at once.
     */
    public final void joinDefault() {
        join(0, null);
    }

    /**
     * Handles 866 user info "<user> <count> ...". A negative count n is followed by |n| records of
     * five fields each. Numbers 2 to 52 fill slot n-2, 54 to 102 fill extra slot n-53, "@" sets y
     * and x, and other names become stats, marked changing when prefixed with "+". Afterwards the
     * user is queued for a picture load. Our own user is also reloaded and saved in preferences.
     */
    public final void processUserInfo(String infoLine) {
        String[] params = infoLine.split("\\s+");
        int userId = 0;
        try {
            userId = Integer.parseInt(params[0]);
        } catch (NumberFormatException ignored) {
        }
        ChatUser user = this.dataModel.getUser(userId);
        String statsOnly = infoLine.substring(params[0].length()).trim();
        synchronized (user.stats) {
            // Entries under -1 and 1, the two statType values used below, are removed first, so
            // the record replaces the previous stats instead of adding to them.
            user.stats.remove(-1);
            user.stats.remove(1);
            try {
                String[] param = statsOnly.split("\\s+");
                int i = Integer.parseInt(param[0]);
                ArrayList<Integer> inventory = new ArrayList<>();
                ArrayList<String> permanent = new ArrayList<>();
                if (i < 0) {
                    int remaining = Math.abs(i);
                    int i1 = 1;
                    for (; remaining > 0; remaining--) {
                        String stat = param[i1];
                        int statType;
                        int changingStat;
                        if (stat.startsWith("+")) {
                            stat = stat.substring(1);
                            statType = -1;
                            changingStat = 1;
                        } else {
                            changingStat = 0;
                            statType = 1;
                        }
                        boolean isLvl = false;
                        try {
                            // The raw token, including any '+', is parsed. For example, "7 a b c
                            // d" calls setSlot(5, "a", "b", "c"), and 53 falls through without a
                            // slot or a suffix.
                            int statFrom = Integer.parseInt(param[i1]);
                            if (statFrom >= 2 && statFrom < 53) {
                                statFrom -= 2;
                                user.setSlot(statFrom, param[i1 + 1], param[i1 + 2], param[i1 + 3]);
                                isLvl = true;
                            } else if (statFrom != 53) {
                                if (statFrom >= 54 && statFrom < 103) {
                                    statFrom -= 53;
                                    user.setExtraSlot(statFrom, param[i1 + 1], param[i1 + 2], param[i1 + 3]);
                                    isLvl = true;
                                } else {
                                    stat = stat + "_";
                                }
                            }
                        } catch (NumberFormatException ignored) {
                        }
                        if (!isLvl) {
                            if (stat.equals("@")) {
                                user.y = Integer.parseInt(param[i1 + 1]);
                                user.x = Integer.parseInt(param[i1 + 3]);
                            } else {
                                String value1 = param[i1 + 1];
                                String value2 = param[i1 + 2];
                                String value3 = param[i1 + 3];
                                String value4 = param[i1 + 4];
                                user.addStat(statType, changingStat, stat, value1, value2, value3);
                            }
                        }
                        // Every record moves on five fields, whether it filled a slot or a stat.
                        i1 += 5;
                    }
                } else {
                    // With a non-negative count, the sixth token is read as a stat count and
                    // passed with the first.
                    i = Integer.parseInt(param[5]);
                    user.setStatCount(i);
                    user.setStats(Integer.parseInt(param[0]), i);
                }
            } catch (Exception i1) {
                i1.printStackTrace();
            }
        }
        user.profileData = null;
        // Clearing profileData and queueing the user makes the next loadPendingUsers ask for fresh
        // pictures.
        synchronized (this.kickedUsers) {
            this.kickedUsers.put(user.id, user);
        }
        if (userId == myUserId) {
            loadUserPics();
            SharedPreferences prefs = galaxyService.getSharedPreferences(galaxyService.getString(R.string.sp_), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(galaxyService.getString(R.string.sp_user_info), serializeUser(user));
            editor.commit();
        }
        Bundle bundle = eventBundle("ru.quarodex.andgalaxy.user_new_view");
        bundle.putInt("userId", user.id);
        dispatchBundle(bundle);
        return;
    }

    public final void join(int newId, final String planetName) {
        this.currentId = newId;
        if (newId < 0) {
            this.lastNegativeId = newId;
        }

        // suppress frequent joins
        if ((System.currentTimeMillis() - this.nextRefreshTime) > 3000 || planetName == null) {
            this.nextRefreshTime = System.currentTimeMillis();
            this.counter = connectionState;
            this.connectionState = 4;
            // A null name sends a bare JOIN, which lets the server pick the planet.
            if (planetName == null) {
                this.logger.send("JOIN");
            } else {
                this.logger.send("JOIN " + planetName);
            }
        } else {
            // A named join within 3000 ms of the last is posted as handler message 20150612
            // carrying the name. For example, a join 1000 ms after the last waits 2000 ms. An
            // earlier queued join is removed, so only the newest name is sent.
            long delay = 3000 - (System.currentTimeMillis() - nextRefreshTime);

            SvGalaxy service = this.galaxyService;
            service.handler.removeMessages(20150612);
            service.handler.sendMessageDelayed(Message.obtain(service.handler, 20150612, planetName), delay);
        }
    }

    /**
     * Handles USER_VIEW_SET "<height offset> <user> <flip h> <flip v> <position>". An unknown user
     * is ignored, but every field must be numeric or the parse throws.
     */
    public final void processObjectView(String viewLine) {
        String[] params = viewLine.split("\\s+");
        int heightOffset = Integer.parseInt(params[0]);
        int frame = Integer.parseInt(params[1]);
        int flipH = Integer.parseInt(params[2]);
        int flipV = Integer.parseInt(params[3]);
        int pos = Integer.parseInt(params[4]);

        ChatUser user = dataModel.getUser(frame);
        if (user == null) {
            return;
        }

        user.position = pos;
        user.flipV = flipV;
        user.flipH = flipH;
        user.heightOffset = heightOffset;

        Bundle bundle = eventBundle("ru.quarodex.andgalaxy.obj_change_user_view");
        bundle.putInt("userId", frame);
        dispatchBundle(bundle);
    }

    /**
     * Sends "MENU_CMD <pattern> <style>", so the style number always comes last.
     */
    public final void sendMenuCommand(final int style, final String pattern) {
        String styleStr = String.valueOf(style);
        logger.send("MENU_CMD " + pattern + " " + styleStr);
    }

    /**
     * The registry keeps the real weather type, but the event reports 0 while notifications are
     * disabled.
     */
    public final void updateWeather(int weatherType) {
        dataModel.weatherType = weatherType;
        dataModel.weatherEnabled = this.notificationsEnabled;
        Bundle bundle = eventBundle("ru.quarodex.andgalaxy.weather");
        bundle.putInt("weatherType", dataModel.weatherEnabled ? dataModel.weatherType : 0);
        dispatchBundle(bundle);
    }

    /**
     * Sends a PRIVMSG and records it in the log. It returns true when the text was appended to
     * lastSentMessage and false when a new item was created. The wire form is "[:from ]PRIVMSG
     * <type> <target> :<text>", for example "PRIVMSG 0 5 :hello".
     */
    public final boolean sendMessage(final String fromId, final int type, final int toId, final String rawMessage) {
        boolean b = false;
        int targetId = toId;

        // A target that is not on the planet and a text of the form "Name, text" raise a
        // user_absent event for "Name", and the message goes untargeted with the text unchanged.
        if (toId > 0 && dataModel.getUser(toId) == null && rawMessage.indexOf(",") > 0) {
            final String s2 = rawMessage.substring(0, rawMessage.indexOf(","));

            Bundle bundle = eventBundle("ru.quarodex.andgalaxy.user_absent");
            bundle.putInt("userId", toId);
            bundle.putString("name", s2);
            dispatchBundle(bundle);
            targetId = 0;
        }

        // The text is merged only into our own last plain message to the same target when it is
        // under 60 seconds old and the join state is unchanged. A non-null fromId always makes a
        // new item.
        if (fromId != null || this.lastSentMessage == null || this.lastSentMessage.senderId == 0 || this.lastSentMessage.senderId != this.myUserId || this.lastSentMessage.targetId != targetId || this.lastSentMessage.style != 0 || this.lastSentMessage.status != 0 || this.lastSentMessage.timestamp < System.currentTimeMillis() - 60000L || this.lastSentMessage.joining != (this.connectionState == 4)) {
            String userName = this.dataModel.getUserName(this.myUserId);
            final ChatItem message = new ChatItem(rawMessage, 0, "adv".equals(fromId) ? 1 : 0, userName);

            message.role = 1;

            message.joining = connectionState == 4;
            ChatUser sender = this.dataModel.getUser(this.myUserId);
            final MessageMeta meta = new MessageMeta();
            meta.profileData = sender.profileData;
            message.avatar = meta;
            // Access level 1 sets flag 1 and level 2 sets flag 2. Other levels add no flag.
            int accessLevel = sender.accessLevel;
            if (accessLevel != 1) {
                if (accessLevel == 2) {
                    message.flags |= 2;
                }
            } else {
                message.flags |= 1;
            }

            message.senderId = this.myUserId;
            message.targetId = targetId;
            message.targetName = this.dataModel.getUserName(targetId);

            // Messages sent as "adv" get style 1 and are sent without being added to the log.
            if (message.style != 1) {
                setMessageBuffer(message);
                this.dataModel.messageLog.add(message);
            }
        } else {
            this.lastSentMessage.appendText(rawMessage);
            b = true;
        }
        final StringBuilder sb2 = new StringBuilder();
        if (fromId != null) {
            sb2.append(":");
            sb2.append(fromId);
            sb2.append(" ");
        }
        sb2.append("PRIVMSG ").append(type).append(" ").append(targetId).append(" :").append(rawMessage);
        logger.send(sb2.toString());
        return b;
    }

    /**
     * Handles CSS "<name> [<extra>]". The sheet is fetched only when the name differs from
     * accountInfo's current style. A timestamp query bypasses caching, and the tag "name;extra"
     * travels with the request to addonLoader.
     */
    public final void loadStyle(final String styleSet) {
        final String[] chunks = styleSet.split("\\s+");
        final String requestedStyle = chunks[0];

        // ensure that style not loaded yet
        if (!this.accountInfo.currentStyle().equals(requestedStyle)) {
            final Request.Builder requestBuilder = new Request.Builder();
            Locale locale = Locale.ROOT;
            String suffix = "-" + chunks[0];
            String styleUrl = "https://chat-service.example/services/css/browser" + suffix + ".css";
            requestBuilder.url(styleUrl + "?" + System.currentTimeMillis());

            String styleValue = new StringBuilder().append(chunks[0]).append(chunks.length > 1 ? ";" + chunks[1] : "").toString();

            requestBuilder.tag(Object.class, styleValue);
            Request request = requestBuilder.build();
            ItemValue dispatcher = this.requestQueue;
            ItemValue.enqueue(dispatcher, request, this.addonLoader);
        }
    }

    public final void sendMyAddons(final String payload) {
        final String command = "MYADDONS " + payload;
        this.logger.send(command);
    }

    /**
     * Deletes an object under the lock on the objects map. When no other object shares its
     * ownerId, the owner entry is removed too. An obj_del event is sent even when the id was
     * unknown.
     */
    public final void removeObject(final int objectId) {
        SparseArray sparseArray;
        SparseArray sparseArray2;
        GameObject gameObject;
        boolean b;

        sparseArray = this.dataModel.objects;
        synchronized (sparseArray) {
            sparseArray2 = this.dataModel.objects;
            if (sparseArray2 != null) {
                gameObject = (GameObject) this.dataModel.objects.get(objectId);
                this.dataModel.objects.delete(objectId);

                b = gameObject == null;
                // The scan stops at the first other object with the same owner, which is enough to
                // keep the owner entry.
                for (int i = 0; !b && i < this.dataModel.objects.size(); ++i) {
                    if (((GameObject) this.dataModel.objects.valueAt(i)).ownerId == gameObject.ownerId) {
                        b = true;
                    }
                }
                if (!b) {
                    this.dataModel.owners.remove(gameObject.ownerId);
                }
            }
        }

        Bundle bundle = eventBundle("ru.quarodex.andgalaxy.obj_del");
        bundle.putInt("objectId", objectId);
        dispatchBundle(bundle);
    }

    /**
     * Sends "PHONE :<json>" with screen size, device model and vendor, OS name, app version and
     * carrier. Spaces in the model and OS names become underscores. A JSONException leaves out the
     * remaining fields, but the line is still sent.
     */
    public final void sendPhoneInfo() {
        SvGalaxy galaxy = this.galaxyService;
        ((TelephonyManager) galaxy.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        Settings.Secure.getString(galaxy.getContentResolver(), Settings.Secure.ANDROID_ID);
        Locale locale = Locale.ROOT;
        TelephonyManager telephonyManager = (TelephonyManager) galaxy.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = telephonyManager.getNetworkOperatorName();

        {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("screen_width", AppContext.get().screenWidth);
                jsonObject.put("screen_height", AppContext.get().screenHeight);
                jsonObject.put("device_model", Build.MODEL.replace(" ", "_") + " ");
                jsonObject.put("device_vendor", Build.BRAND);
                String osRelease = Build.VERSION.RELEASE;
                jsonObject.put("os_version", OsNames.describe(Build.VERSION.SDK_INT).replace(" ", "_") + " ");
                jsonObject.put("app_version", (String) galaxy.buildInfo.versionName);
                jsonObject.put("mobile_carrier", carrierName);
            } catch (
                    JSONException e) {

            }

            String command = StringUtils2.concat("PHONE :", jsonObject.toString());
            this.logger.send(command);
        }
    }

    /**
     * Removes every object owned by the user, and the user's owner entry, while holding the lock
     * on the objects map.
     */
    public final void removeObjectsOfUser(final int userId) {
        final UserRegistry currentUserState = this.dataModel;
        synchronized (currentUserState.objects) {
            if (currentUserState.objects == null) {
                return;
            }
            for (int i = 0; i < currentUserState.objects.size(); ++i) {
                if (((GameObject) currentUserState.objects.valueAt(i)).ownerId == userId) {
                    currentUserState.objects.remove(currentUserState.objects.keyAt(i));
                    // the next entry has moved into this index
                    i--;
                }
            }
            currentUserState.owners.remove(userId);
        }
    }

    /**
     * Writes one line with CRLF straight to the reader thread's writer. Lines longer than 2046
     * characters are cut, so a line with its CRLF is at most 2048. Nothing is sent while the link
     * is inactive, and write errors are printed, not thrown.
     */
    public final synchronized void sendRaw(final String command) {
        if (isDialogActive()) {
            final LineSink out = this.chatDialog.writer;
            String cmd = command;
            if (command.length() > 2046) {
                cmd = cmd.substring(0, 2046);
            }
            // The writer is also locked, so this line does not interleave with other writes on the
            // same writer.
            synchronized (out) {
                try {
                    out.write(new StringBuilder().append(cmd).append("\r\n").toString());
                    out.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles OBJ_DEF_END "<room> <version>" for a room that parseGroup left in pendingRooms. The
     * room gets its version and the current request language, is registered in owners, receives
     * the objects that were waiting for it, and is saved in the background. The room must be
     * pending; a missing one is not handled.
     */
    public final void processRoomInfo(String infoLine) {
        String[] params = infoLine.split("\\s+");
        String roomName = params[1];
        int roomId = -1;
        try {
            roomId = Integer.parseInt(params[0]);
        } catch (NumberFormatException ignored) {
        }
        SparseArray rooms = this.dataModel.pendingRooms;
        final ChatRoom room = (ChatRoom) rooms.get(roomId);
        rooms.delete(roomId);

        room.version = roomName;
        room.language = this.formatter.language;
        UserRegistry stateHolder = this.dataModel;

        synchronized (stateHolder.owners) {
            stateHolder.owners.put(room.id, room);
        }

        final ArrayList objectList = this.dataModel.getObjectsOf(roomId);
        final int count = objectList.size();

        for (int i = 0; i < count; ++i) {
            onObjectAdded((GameObject) objectList.get(i), room);
        }
        WaitTarget task = new WaitTarget(this.dataSource, new RoomWriter(room), 17, false);
        RequestChain chain = new RequestChain(0, task);
        chain.subscribeOn(SchedulerProvider.background()).subscribe(new ResultObserver(5));
    }

    /**
     * Re-sends USER with credentials given by the caller. HAAAPSI passes the reconnect fields
     * while a session is resuming. The arguments are the user id, password, flags and previous
     * session token. A null flags value sends nothing, and a flags value of "0" leaves lastCommand
     * unchanged.
     */
    public final void authenticate(final int n, final String lastCommand, final String nickname, final String lastStatus) {
        if (nickname == null) {
            return;
        }

        if (!nickname.equals("0")) {
            this.lastCommand = nickname;
        }
        myUserId = n;
        CrashLog.getInstance().setUserId(String.valueOf(myUserId));
        this.password = lastCommand;

        SvGalaxy service = this.galaxyService;
        final long currentTime = System.currentTimeMillis();
        final long disconnectTime = PreferenceManager.getDefaultSharedPreferences(this.galaxyService.getBaseContext()).getLong("disconnectTime", 0L);
        // The given token is reused only when the last disconnect is marked -1 or was under 300000
        // ms ago. Otherwise a new session id is generated.
        if (lastStatus != null && (disconnectTime == -1 || currentTime - disconnectTime < 300000)) {
            this.lastStatus = lastStatus;
            service.clearSessionId();
        } else {
            this.lastStatus = new SessionIdGenerator().generate();
        }

        // >> check last auth time from last connection. if the difference > 3500: simply send auth command; otherwise -> postpone auth command
        long lastAuthTime = PreferenceManager.getDefaultSharedPreferences(this.galaxyService.getBaseContext()).getLong("authTime", 0L);
        long authDelta = System.currentTimeMillis() - lastAuthTime;
        if (authDelta > 3500L || authDelta < 0L) {

            String sb2;
            // The wire form is "USER <id> <password> <flags> <encoded key> <session>". The send
            // time is stored as authTime only after the line is written.
            this.sendRaw(sb2 = new StringBuilder().append("USER ") .append(n).append(" ").append(lastCommand).append(" ").append(nickname).append(" ").append(AppContext.encode(0, this.authKey)).append(" ") .append(this.lastStatus).toString());

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.galaxyService.getBaseContext()).edit();
            editor.putLong("authTime", System.currentTimeMillis());
            editor.commit();
        } else {   // >> postpone auth command: send message to queue with delay
            final Handler handler = service.handler;
            final Message obtain = Message.obtain(handler, 20150613);
            // For example, a USER sent 1000 ms earlier makes this wait 3000 ms before handler
            // message 20150613 fires.
            handler.sendMessageDelayed(obtain, 4000L - authDelta);
        }
    }

    /**
     * Handles 474. It applies the same state rule as the showX error methods (state 3, or a saved
     * counter of 5, becomes 5), resets the counter, and raises a banned error whose text is the
     * server's trailing text.
     */
    public final void handleBanned(final String s) {
        this.connectionState = ((this.connectionState == 3) ? 5 : ((this.counter == 5) ? this.counter : this.connectionState));
        this.counter = 0;

        String CENTERED_CONTAINER_CSS =
                                      ".s__header{position:absolute;top:0;left:0;right:0;height:78px;text-align:center;background:url(file:///android_asset/galaxy2@2x.png) center 19px no-repeat;background-size:102px 42px;}" +
                                      ".s__centered-container{position:absolute;top:50%%;left:0;right:0;height:140px;margin-top: -70px;text-align:center;}" +
                                      ".s__centered-container img {margin:0 0 8px;}" +
                                      ".s__centered-container big{display:block;color:#EB6A51;font-weight:bold;font-size:14pt;margin:0 auto 6px;}" +
                                      ".s__centered-container small{display:block;color:#fff;font-size:11pt;line-height:130%%;width:80%%;margin:0 auto;}";

        final String htmlAlert = "<style>" + CENTERED_CONTAINER_CSS + "</style>" + "<div class=\"s__header\"></div>" + "<div class=\"s__centered-container\"><img src=\"file:///android_asset/astral1@2x.png\" w=\"70\" h=\"70\" /><small>%1$s</small></div>";

        String.format(htmlAlert, galaxyService.getString(R.string.s_kicked_out));
        this.showError("ru.quarodex.andgalaxy.banned", null, s);
    }

    /**
     * Handles 850 server messages. Pieces are joined by key in menuDefinitions until the piece
     * flagged "1" arrives. The text is then prefixed with two hlink elements carrying the account
     * parameters, and shown now or queued as a PendingMessage while the sheet is hidden.
     */
    public final void handleServerMessage(String title, String system, String message) {
        if (system != null && system.length() > 0) {
            final String[] parts = system.split("\\s+");
            final String storedValue = (String) this.menuDefinitions.get(parts[0]);
            if (storedValue != null) {
                message = storedValue + message;
            }
            // The final piece does nothing here and falls through to display. Earlier pieces are
            // stored and return.
            if (parts.length >= 2 && parts[1].equals("1")) {
            } else {
                this.menuDefinitions.put(parts[0], message);
                return;
            }
        }

        StringBuffer htmlHyperLinks = new StringBuffer()
                .append("<hlink name=\"huya\" value=\"https://chat-service.example/services/?")
                .append("userID=").append(this.myUserId).append("&")
                .append("password=").append(this.password).append("&")
                .append("usercur=").append(this.myUserId).append("&")
                .append("\"/>")
                .append("<hlink name=\"huyo\" value=\"https://chat-service.example/services/?")
                .append("userID=").append(this.myUserId).append("&")
                .append("password=").append(this.password).append("&")
                .append("\"/>");
        message = htmlHyperLinks.append(message).toString();

        if (bottomSheetVisible) {
            Bundle bundle = eventBundle("ru.quarodex.andgalaxy.server_msg");
            bundle.putString("title", title);
            bundle.putString("text", message);
            dispatchBundle(bundle);
        } else {
            synchronized (pendingMessages) {
                pendingMessages.add(new PendingMessage(title, message));
            }
        }
    }

    public final void handleJailed(String message) {
        this.showError("ru.quarodex.andgalaxy.jailed", null, message);
    }

    // json format: {text, image, action, title, bgcolor, delay}
    public final void handleServerNote(final String value) {
        try {
            final JSONObject json = new JSONObject(value);
            String text = json.optString("text");
            String image = json.optString("image");
            String action = json.optString("action");
            String title = json.optString("title");
            String bgColor = json.optString("bgcolor");
            int delay = -1;
            if (json.has("delay")){
                delay = json.optInt("delay");
            }

            if (bottomSheetVisible) {
                Bundle bundle = eventBundle("ru.quarodex.andgalaxy.server_note");
                bundle.putString("text", text);
                if (image!=null && image.length()>0) {
                    bundle.putString("icon", image);
                }
                if (action!=null && action.length()>0) {
                    if (action.startsWith("#") || action.startsWith("%23")) {
                        // "#huya#page=2" splits into "", "huya" and "page=2". The "#huya#" part is
                        // then replaced with the service address plus the account query, giving
                        // "...?userID=..&password=..&usercur=..&page=2". A "%23" prefix is treated
                        // the same as '#'.
                        final String[] actionParts = action.split("(#|\\%23)");
                        if (actionParts.length >= 3) {
                            if (actionParts[1].equals("huya")) {
                                action = action.replaceFirst("(#|\\%23)huya(#|\\%23)", "https://chat-service.example/services/?userID=" + this.myUserId + "&password=" + this.password + "&usercur=" + this.myUserId + "&");
                            }
                        }
                    }
                    bundle.putString("action", action);
                }
                if (title!=null && title.length()>0) {
                    bundle.putString("title", title);
                }
                if (bgColor!=null && bgColor.length()>0) {
                    bundle.putString("bgcolor", bgColor);
                }
                bundle.putInt("delay", delay);
                dispatchBundle(bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /* ===================  Collaborators and collections  ============== */


    /* ===================  Date formatters  =========================== */

    /* ===================  Controller state  ========================== */




    /**
     * Resets the connection state and reports that the planet is unknown.
     */
    public final void showUnknownPlanet(String planetId) {
        // The state moves to 5 when it was 3 or when counter has reached 5; otherwise it is kept.
        // The counter is always cleared, so the next error starts from zero.
        int state;
        if (connectionState == 3) {
            state = 5;
        } else {
            state = connectionState;
            if (counter == 5)
                state = 5;
        }
        // Traces: state 3 becomes 5, state 4 with a counter of 5 becomes 5, and state 4 with a
        // counter of 2 stays 4.
        connectionState = state;
        counter = 0;

        // The percent signs are doubled because this text goes through String.format; a single %
        // would be read as a format specifier and throw.
        String html = "<style>"
                + ".s__header{position:absolute;top:0;left:0;right:0;height:78px;text-align:center;"
                + "background:url(file:///android_asset/galaxy2@2x.png) center 19px no-repeat;background-size:102px 42px;}"
                + ".s__centered-container{position:absolute;top:50%%;left:0;right:0;height:140px;margin-top: -70px;text-align:center;}"
                + ".s__centered-container img {margin:0 0 8px;}"
                + ".s__centered-container big{display:block;color:#EB6A51;font-weight:bold;font-size:14pt;margin:0 auto 6px;}"
                + ".s__centered-container small{display:block;color:#fff;font-size:11pt;line-height:130%%;width:80%%;margin:0 auto;}"
                + "</style>"
                + "<div class=\"s__header\"></div>"
                + "<div class=\"s__centered-container\"><img src=\"file:///android_asset/astral1@2x.png\" w=\"70\" h=\"70\" />"
                + "<small>%1$s</small></div>";

        // The formatted page is held only in a local variable; what reaches the UI is the
        // showError call below.
        html = String.format(html, galaxyService.getString(R.string.client_error));
        // The event name passed here is what tells the unknown-planet case apart from the overflow
        // and closed cases, which run the same state reset.
        showError("ru.quarodex.andgalaxy.unknown_planet", null, planetId);
    }

    /**
     * Resets the connection state and reports that the planet is full.
     */
    public final void showPlanetOverflow(String planetId) {
        // Applies the same state and counter reset as showUnknownPlanet, then raises the
        // planet_overflow event.
        int state;
        if (connectionState == 3) {
            state = 5;
        } else {
            state = connectionState;
            if (counter == 5)
                state = 5;
        }
        connectionState = state;
        counter = 0;

        String html = "<style>"
                + ".s__header{position:absolute;top:0;left:0;right:0;height:78px;text-align:center;"
                + "background:url(file:///android_asset/galaxy2@2x.png) center 19px no-repeat;background-size:102px 42px;}"
                + ".s__centered-container{position:absolute;top:50%%;left:0;right:0;height:140px;margin-top: -70px;text-align:center;}"
                + ".s__centered-container img {margin:0 0 8px;}"
                + ".s__centered-container big{display:block;color:#EB6A51;font-weight:bold;font-size:14pt;margin:0 auto 6px;}"
                + ".s__centered-container small{display:block;color:#fff;font-size:11pt;line-height:130%%;width:80%%;margin:0 auto;}"
                + "</style>"
                + "<div class=\"s__header\"></div>"
                + "<div class=\"s__centered-container\"><img src=\"file:///android_asset/astral1@2x.png\" w=\"70\" h=\"70\" />"
                + "<small>%1$s</small></div>";

        html = String.format(html, galaxyService.getString(R.string.client_error));
        showError("ru.quarodex.andgalaxy.planet_overflow", null, planetId);
    }

    /**
     * Resets the connection state and reports that the planet is closed.
     */
    public final void showPlanetClosed(String msg) {
        // Applies the same state and counter reset as showUnknownPlanet. 473 and 475 both arrive
        // here with the server's trailing text.
        int state;
        if (connectionState == 3) {
            state = 5;
        } else {
            state = connectionState;
            if (counter == 5)
                state = 5;
        }
        connectionState = state;
        counter = 0;

        String html = "<style>"
                + ".s__header{position:absolute;top:0;left:0;right:0;height:78px;text-align:center;"
                + "background:url(file:///android_asset/galaxy2@2x.png) center 19px no-repeat;background-size:102px 42px;}"
                + ".s__centered-container{position:absolute;top:50%%;left:0;right:0;height:140px;margin-top: -70px;text-align:center;}"
                + ".s__centered-container img {margin:0 0 8px;}"
                + ".s__centered-container big{display:block;color:#EB6A51;font-weight:bold;font-size:14pt;margin:0 auto 6px;}"
                + ".s__centered-container small{display:block;color:#fff;font-size:11pt;line-height:130%%;width:80%%;margin:0 auto;}"
                + "</style>"
                + "<div class=\"s__header\"></div>"
                + "<div class=\"s__centered-container\"><img src=\"file:///android_asset/astral1@2x.png\" w=\"70\" h=\"70\" />"
                + "<small>%1$s</small></div>";

        html = String.format(html, galaxyService.getString(R.string.client_error));
        showError("ru.quarodex.andgalaxy.planet_closed", null, msg);
    }

    /**
     * Low-level send of a UI-facing event with no payload.
     */
    public final void sendEvent(String eventType) {
        // A payload-free event is just the named bundle, delivered synchronously to every
        // listener.
        dispatchBundle(eventBundle(eventType));
    }

    // Shows the planet restored from the saved offline copy (AcGalaxyPlanet): the screen draws it as
    // after our own join, before the connection resumes.
    public final void restorePlanet() {
        Bundle bundle = eventBundle("ru.quarodex.andgalaxy.join_me");
        bundle.putInt("userId", this.myUserId);
        dispatchBundle(bundle);
    }

    /**
     * Registers a planet menu item; type 3 items define text replacements.
     */
    public final void addMenuItem(MenuAddonItem item) {
        try {
            int type = item.type;
            String action = item.action;

            // Type 3 items are not menu entries. They record a replacement text under the action
            // with every '#' removed, for later items whose action starts with "#key#".
            if (type == 3)
                addonTextReplacements.put(action.replaceAll("#", ""), item.text);

            else {
                if (action.startsWith("#")) {
                    // For the action "#key#rest", split gives ["", "key", "rest"], so params[1] is
                    // the key to look up.
                    String[] params = item.action.split("#");
                    if (params.length > 1) {
                        String text = (String) addonTextReplacements.get(params[1]);

                        if (text != null) {
                            // "#promo#rest" with a stored text for "promo" becomes "<text>rest".
                            item.action = item.action.replaceFirst("#" + params[1] + "#", text);

                            // Types 6 and 7 replace a second "#key#" as well, because replaceFirst
                            // changes only one occurrence per call.
                            if (item.type == 7 || item.type == 6) {
                                item.action = item.action.replaceFirst("#" + params[1] + "#", text);
                            }
                        }
                    }
                }

                // An icon id of 10000 or less places the item in activeIds. Higher ids go to
                // activeAddons and take their tag and colour from the cache entry with the same
                // id.
                if (item.iconId <= 10000) {
                    activeIds.add(item);
                } else {
                    activeAddons.add(item);
                    MenuExtra extra;
                    // Tags set earlier by updateTagAddons are copied onto the item when it
                    // registers, so items that arrive later still show them.
                    if (cache != null && cache.get(item.id) != null) {
                        extra = (MenuExtra) cache.get(item.id);
                        item.tag = extra.tag;
                        item.tagColor = extra.tagColor;
                    }
                }
            }
            // Every item, type 3 included, is added to itemsById. Any exception is printed and
            // stops the rest of that item's registration.
            itemsById.append(item.id, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a TIPS command to the server.
     */
    public final void logTip(String line) {
        // Sends "TIPS <line>". The 366 and 999 handlers call it with values from the service's
        // request manager.
        logger.send("TIPS " + line);
    }

    /**
     * Sends the USER login command, reusing a recent session id; throttles repeated logins.
     */
    public final void login(int userId, String password, String flags) {
        SvGalaxy s = galaxyService;

        long residualET;
        long previousET;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(s.getBaseContext());

        // The previous session id comes from the "lastSessionId" preference here, while
        // authenticate receives it as an argument.
        String lastStatus = preferences.getString("lastSessionId", null);
        previousET = PreferenceManager.getDefaultSharedPreferences(s.getBaseContext())
                .getLong("disconnectTime", 0L);

        // A stored session id is reused only if the disconnect time is -1 or less than 300000 ms
        // (5 minutes) old. Once reused, it is cleared from the service, so a second login gets a
        // fresh id.
        if (lastStatus != null && (previousET == -1L || System.currentTimeMillis() - previousET < 300000L)) // 5m
        {
            this.lastStatus = lastStatus;
            s.clearSessionId();
        } else
            this.lastStatus = (new SessionIdGenerator()).generate();

        this.myUserId = userId;
        CrashLog.getInstance().setUserId(String.valueOf(this.myUserId));

        this.password = password;

        // Throttle fast repetitions
        preferences = PreferenceManager.getDefaultSharedPreferences(s.getBaseContext());
        residualET = preferences.getLong("authTime", 0);
        // The gap is measured from the last USER send stored as authTime. A negative gap means the
        // clock went backwards, and it is treated as expired so login is not blocked.
        previousET = System.currentTimeMillis() - residualET;

        // Logins closer than 3500 ms apart are not sent now. They are retried by handler message
        // 20150613 after 4000 - gap ms; for example, a 1000 ms gap waits 3000 ms.
        if (previousET > 3500L || previousET < 0) {
            String command = "USER " + userId + " " + password + " " + flags
                    + " " + AppContext.encode((int) 0, this.authKey) + " " + this.lastStatus;
            logger.send(command);
            preferences = PreferenceManager.getDefaultSharedPreferences(s.getBaseContext());
            SharedPreferences.Editor editor = preferences.edit();
            // authTime is written only when USER is really sent, so throttled attempts do not push
            // the window forward.
            editor.putLong("authTime", System.currentTimeMillis());
            editor.commit();
        } else {
            s.handler.sendMessageDelayed(Message.obtain(s.handler, 20150613), 4000L - previousET);
        }

        // A flags value of "0" leaves lastCommand holding the last non-zero flags.
        if (!"0".equals(flags)) {
            this.lastCommand = flags;
        }
    }

    /**
     * Add/stack a journal item in the scroll list.
     */
    public final void addJournalItem(int level, BadgeConfig user) {
        // Adds a journal item of kind 29 for the user: level 1 on join and level 2 on removal.
        // Each entry gets the next journalCounter as its priority and the current time, such as
        // 14:05, as its tag.
        MenuAddonItem jItem = new MenuAddonItem(
                29,
                user.id,
                level,
                101,
                "journal",
                journalCounter++,
                user.nick
        );

        Calendar cal = Calendar.getInstance();
        jItem.tag = timeFormat.format(cal.getTime());
        // The log is capped at 50 entries, dropping the oldest first. journalCounter increases on
        // every call and is never reset here.
        eventLog.add(jItem);
        while (eventLog.size() > 50) eventLog.remove(0);
    }

    /**
     * Handles an imprisonment notice; queues it while the UI is in the background.
     */
    public final void onUserMessage(String userId,
                               String f1,
                               String f2) {
        // Handles PRISON "<sex> ..." with the prefix as the user nick and the trailing text as the
        // reason. The first field "0" selects the mute text, and any other value selects the
        // unmute text.
        String[] fields = f1.split("\\s+");

        // In the foreground the notice is sent at once. Otherwise it is queued in pendingMessages and
        // sent later by setForeground(true).
        if (bottomSheetVisible) {
            Bundle bundle = eventBundle("ru.quarodex.andgalaxy.imprison");
            bundle.putString("userNick", userId);
            bundle.putString("sex", fields[0]);
            bundle.putString("reason", f2);
            dispatchBundle(bundle);
            return;
        }
        synchronized (pendingMessages) {
            pendingMessages.add(new PendingMessage(
                    "",
                    userId
                            + " "
                            + (
                            fields[0].equals("0")
                                    ? galaxyService.getString(R.string.you_mute)
                                    : galaxyService.getString(R.string.you_unmute)
                    )
                            + ": "
                            + f2
            ));
        }
        // After queueing, handler message 0 is posted to the service with no object.
        sendMessage(0, null);
    }

    /** Hands a message to the service's handler. */
    private void sendMessage(int what, Object obj) {
        // Posts a what-code and an object to the service's handler thread, separate from the
        // public PRIVMSG sendMessage.
        galaxyService.handler.sendMessage(Message.obtain(galaxyService.handler, what, obj));
    }

    /**
     * Sets whether the UI is in the foreground and flushes queued server messages.
     */
    public final void setForeground(boolean t) {
        // The flag is set before draining, so messages that arrive during the drain are dispatched
        // directly instead of waiting.
        this.bottomSheetVisible = t;
        if (t) {
            // The size check outside the lock is only a quick skip. The drain itself runs under
            // the lock, so messages queued during it are still sent.
            if (pendingMessages.size() > 0) {
                synchronized (pendingMessages) {
                    while (pendingMessages.size() > 0) {
                        PendingMessage pm = (PendingMessage) pendingMessages.removeFirst();
                        Bundle b = eventBundle("ru.quarodex.andgalaxy.server_msg");
                        b.putString("title", pm.title);
                        b.putString("text", pm.text);
                        dispatchBundle(b);
                    }
                }
            }
            // Bottom-sheet texts that came while in the background are shown now, in order.
            synchronized (pendingMessages) {
                while (pendingSheets.size() > 0) {
                    Bundle b = eventBundle("ru.quarodex.andgalaxy.bottomsheet_msg");
                    b.putString("text", (String) pendingSheets.removeFirst());
                    dispatchBundle(b);
                }
            }
            String lastMessageLanguage = ((GalaxyApplication) galaxyService.getApplication()).language;
            // The language is reloaded only when both values are set and differ, so the first
            // value seen does not trigger a reload.
            if (lastMessageLanguage != null && lastLanguage != null && !lastLanguage.equals(lastMessageLanguage)) {
                lastLanguage = lastMessageLanguage;
                reloadLanguage(lastMessageLanguage);
            }
            // Notification status is compared with the last reported value, and DEVICE_SETTINGS is
            // sent only when it changed.
            int deviceSettingsFlags2 = getNotificationStatus();
            if (deviceSettingsFlags != deviceSettingsFlags2) {
                logLine("DEVICE_SETTINGS " + deviceSettingsFlags2);
                deviceSettingsFlags = deviceSettingsFlags2;
            }
        }

        SvGalaxy s = galaxyService;
        boolean setForegroundOfSvGalaxy = !t;

        // A second call within 250 ms cancels the pending 20200525 message instead of posting a
        // new one. Two quick opposite toggles therefore leave the service state unchanged.
        if (s.handler.hasMessages(20200525)) {
            s.handler.removeMessages(20200525);
        } else {
            s.handler.sendMessageDelayed(Message.obtain(s.handler, 20200525, new Boolean(setForegroundOfSvGalaxy)), 250L);
        }
    }

    /**
     * Registers a user menu item; items of other users get the current user id appended.
     */
    public final void dispatchMenuItem(MenuAddonItem item) {
        // Registers an addon item from the 870 list. Type 3 items add replacement text to
        // linkResolver. Other items go to globalAddons or addonsByPlanet as the conditions below
        // decide. Every item is also indexed in itemsById.
        try {
            int type = item.type;
            if (type == 3) {
                linkResolver.putReplacement(item.action.replaceAll("#", ""), item.text);
            } else {
                int parentId = item.parentId;
                TreeSet addons = addonsByPlanet;
                // Items with a parent, certain fixed ids, ids below 100, or types 10 and 11 go to
                // globalAddons, except id 16. All other items are user-bound and get "&usercur="
                // with the current user id, added only once.
                if (parentId != 0 || (item.id == 217 || item.id == 258 || item.id == 259 || item.id == 264 || item.id < 100) || (type == 10 || type == 11)) {
                    if (item.id == 16) {
                        if (!item.action.contains("usercur=")) {
                            // For example, the action "page?x=1" becomes "page?x=1&usercur=42" for
                            // user 42. The contains check stops a repeated item from getting the
                            // parameter twice.
                            item.action += "&usercur=" + myUserId;
                        }
                        addons.add(item);
                    } else {
                        globalAddons.add(item);
                    }
                } else {
                    if (!item.action.contains("usercur=")) {
                        item.action += "&usercur=" + myUserId;
                    }
                    MenuExtra extra;
                    if ((extra = (MenuExtra) cache.get(item.id)) != null) {
                        item.tag = extra.tag;
                        item.tagColor = extra.tagColor;
                    }
                    addons.add(item);
                }
            }
            itemsById.append(item.id, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards JavaScript content to the given observers.
     */
    public final void sendJsContent(String obs, String content) {
        // Observers are separated by whitespace. Leading and trailing spaces are trimmed first so
        // the array has no empty entries.
        String[] trimmed = obs.trim().split("\\s+");
        // Sends the content with the list of observer names that should receive it.
        Bundle bundle = eventBundle("ru.quarodex.andgalaxy.js_content");
        bundle.putStringArray("observers", trimmed);
        bundle.putString("content", content);
        dispatchBundle(bundle);
    }

    /**
     * Sets the current message and empties the event buffer.
     */
    public final void setMessageBuffer(ChatItem data) {
        // Called whenever a new chat item becomes current, so the next join or leave summary
        // starts with no users.
        this.currentMessage = data;
        ObjectBuffer buffer = this.eventBus;
        int size = buffer.size;
        Object[] items = buffer.items;
        // The slots are nulled, not just the size reset, so the buffer no longer holds references
        // to old events.
        for (int i = 0; i < size; i++) {
            items[i] = null;
        }
        buffer.size = 0;
    }

    /**
     * Stores a new game object and focuses it if it was awaited.
     */
    public final void onObjectAdded(GameObject data, ChatRoom room) {
        data.roomId = room.id;
        UserRegistry registry = this.dataModel;
        synchronized (registry.objects) {
            registry.objects.put(data.id, data);
        }
        Bundle b = eventBundle("ru.quarodex.andgalaxy.obj_add");
        b.putInt("objectId", data.id);
        dispatchBundle(b);
        // A negative lastNegativeId records a focus request for an object that had not arrived
        // yet. When that object is added, it becomes currentId with the sign kept, and the request
        // is cleared.
        if (lastNegativeId != 0 && Math.abs(lastNegativeId) == data.id) {
            currentId = lastNegativeId;
            lastNegativeId = 0;
            b = eventBundle("ru.quarodex.andgalaxy.focus");
            b.putInt("focusId", currentId);
            dispatchBundle(b);
        }
    }

    /**
     * Requests the browser script of the given version unless it is the current one.
     */
    public final void loadBrowserScript(String trim) {
        // Handles JS "<version> [<extra>]", fetching the script only when the version differs from
        // the one in use.
        String[] parts = trim.split("\\s+");
        // parts[0] is the script version. The timestamp query string makes each request a distinct
        // URL, so a cached copy is not reused. The version, plus ";" and the second part if
        // present, is attached as the request tag for the callback.
        if (!accountInfo.getScriptVersion().equals(parts[0])) {
            Request.Builder builder = new Request.Builder();
            Locale locale = Locale.ROOT;
            String suffix = "-" + parts[0];
            String url = "https://chat-service.example/services/js/browser" + suffix + ".js";
            builder.url(url + "?" + System.currentTimeMillis());
            String tag = new StringBuilder().append(parts[0]).append(parts.length > 1 ? ";" + parts[1] : "").toString();
            builder.tag(Object.class, tag);
            Request request = builder.build();
            ItemValue.enqueue(requestQueue, request, browserScriptCallback);
        }
    }

    /**
     * Applies a user's new role and notifies the current user about admin changes.
     */
    public final void updateUserRole(int config, String msg) {
        // Applies a role from OP (2), DEOP (0) or FOUNDER (1). The user's select icon follows the
        // role, and the second field, if present, becomes roleExtra. When the change is ours,
        // gaining role 2 or losing it to role 0 adds a system chat line naming the planet.
        String[] languageCodeWithCountry = msg.split("\\s+");
        int userId = -1;

        try {
            // A user id that fails to parse stays -1 and is still looked up.
            userId = Integer.parseInt(languageCodeWithCountry[0]);
        } catch (NumberFormatException e) {
        }

        ChatUser md4 = dataModel.getUser(userId);

        int languageCodeWithCountryInt = config;
        // The old role is kept so that a drop from 2 to 0 can be told apart from other changes.
        int sVelocity = md4.role;
        md4.role = languageCodeWithCountryInt;
        ((MenuAddonItem) addonItems2.get(userId)).iconId = languageCodeWithCountryInt;

        if (languageCodeWithCountry.length == 2) {
            // roleExtra is set only when exactly two fields were sent, and gets a trailing "_".
            md4.roleExtra = languageCodeWithCountry[1] + "_";
        } else {
            md4.roleExtra = null;
        }

        if (userId == myUserId && dataModel != null) {
            String countryCode = null;
            boolean getCountry = languageCodeWithCountryInt == 2;

            if (getCountry) {
                countryCode = galaxyService.getString(R.string.admin_success).replace("%s", dataModel.planetName);
            } else if (languageCodeWithCountryInt == 0 && sVelocity == 2) {
                countryCode = galaxyService.getString(R.string.admin_remove).replace("%s", dataModel.planetName);
            }

            if (countryCode != null) {
                ChatItem m = new ChatItem(countryCode, 5, 0, "Galaxy");
                m.style = 2;
                attachMessage(m, 0);
                setMessageBuffer(m);
                dataModel.messageLog.addMessage(m);
                sendEvent("ru.quarodex.andgalaxy.new_message");
            }
            ConnectionHelper prefsHolder = messageSubject;

            SharedPreferences saf = (SharedPreferences) prefsHolder.preferences;
            Resources resources = (Resources) prefsHolder.resources;

            // The admin notification is shown once per install. The admin_received flag is set
            // after the first one and never cleared here.
            if (!saf.getBoolean(resources.getString(R.string.admin_received), false)
                    && getCountry
                    && countryCode != null) {
                galaxyService.showMentionNotification(countryCode);

                SharedPreferences.Editor editor = ((SharedPreferences) prefsHolder.preferences).edit();
                editor.putBoolean(resources.getString(R.string.admin_received), true);
                editor.commit();
            }
        }

        Bundle b = eventBundle("ru.quarodex.andgalaxy.user_role");
        b.putInt("userId", md4.id);
        b.putInt("role", md4.role);

        if (md4.roleExtra != null) {
            b.putString("extra", md4.roleExtra);
        }
        dispatchBundle(b);
    }


    /**
     * Posts the pending system notice to the chat, if any.
     */
    public final void sendPendingMessage() {
        // Posts lastNotice as a style-2 "Galaxy" item without a new_message event. Callers send
        // that event themselves when needed.
        if (lastNotice != null) {
            ChatItem data = new ChatItem(lastNotice, 5, 0, "Galaxy");
            data.style = 2;
            setMessageBuffer(data);
            dataModel.messageLog.addMessage(data);
            // The notice is cleared after posting so it is shown only once.
            lastNotice = null;
        }
    }


    /**
     * Handles a kicked or departed user, including the current user being kicked.
     */
    public final void onUserKicked(String nick, String msg, String reason) {
        // Handles BAN and KICK "<id> <cause> <colour> <c2> <c3>" or a portal form. The prefix is
        // the acting nick and the trailing text is the reason. Other users are removed and
        // reported with part_user. Our own kick sets state 5 and raises kick_me.
        String[] parts = msg.split("\\s+");
        int id = -1;
        int cause = 0;

        try {
            id = Integer.parseInt(parts[0]);
        } catch (NumberFormatException e) {
        }

        try {
            // The cause is 0 (kick) unless parts[1] parses. With fewer than two fields the array
            // access throws; it is not a NumberFormatException, so it is not caught here.
            cause = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
        }

        ChatUser user;
        if (dataModel == null) {
            user = new ChatUser(id, nick);
        } else if (id == myUserId) {
            user = dataModel.getUser(id);
        } else {
            // A removed user is marked offline in the log. Our own user stays in the registry.
            user = dataModel.removeUser(id);

            if (user != null) {
                dataModel.messageLog.setUserOnline(user.id, false);
            }
        }

        ArrayList colors = new ArrayList();
        ArrayList positions = new ArrayList();
        String portalImage = null;

        try {
            int i = Integer.parseInt(parts[2], 16);

            // A colour field of -2 in hex marks a portal. It is followed by groups of three (two
            // hex colours and a decimal position), and the last field is the portal image.
            if (i != -2) {
                user.setColors(i,
                        Integer.parseInt(parts[3], 16),
                        Integer.parseInt(parts[4], 16),
                        true);
            } else {
                // For example, "5 0 -2 ff 0 10 gate" gives colours 0xff and 0, positions 0 and 10,
                // and the portal image "gate".
                for (int j = 3; j < parts.length - 1; j += 3) {
                    colors.add(Integer.parseInt(parts[j], 16));
                    colors.add(Integer.parseInt(parts[j + 1], 16));
                    positions.add(0);
                    positions.add(Integer.parseInt(parts[j + 2]));
                }
                portalImage = parts[parts.length - 1];
                user.setPortal(0, portalImage, colors, positions);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The user's menu items are removed and a level-2 journal entry is recorded before the
        // chat line is built.
        removeMenuItem(user);

        String textbox = null;
        ChatItem m;
        String details;
        if (myUserId == user.id) {
            // Cause 0 selects the ban or kick texts, and any other cause selects the quit or left
            // texts.
            textbox = galaxyService.getString(cause == 0 ? R.string.you_banned : R.string.you_quited);

            if (reason != null && reason.length() != 0) {
                details = galaxyService.getString(cause == 0 ? R.string.you_mute : R.string.you_unmute)
                        + ": " + reason;
            } else {
                details = textbox;
            }
        } else {
            textbox = galaxyService.getString(cause == 0 ? R.string.kicked : R.string.left);
            textbox = textbox + " " + user.nick + ((reason != null && reason.length() != 0) ? (" (" + reason + ")") : "");
            details = textbox;
        }
        // Without a registry no chat item is added, but new_message is still sent.
        if (dataModel != null) {
            m = new ChatItem(textbox, 4, 0, nick);
            ChatUser user2 = null;
            SparseArray users = dataModel.users;
            // The sender id is found by matching nick among the users; 0 means no match.
            for (int i = 0; i < users.size(); i++) {
                if (((ChatUser) users.valueAt(i)).nick.equals(nick)) {
                    user2 = (ChatUser) users.valueAt(i);
                    break;
                }
            }
            m.senderId = user2 == null ? 0 : user2.id;
            attachMessage(m, m.senderId);
            setMessageBuffer(m);
            dataModel.messageLog.addMessage(m);
        }
        sendEvent("ru.quarodex.andgalaxy.new_message");

        if (user.id != myUserId) {
            // Other users are only removed from kickedUsers and reported. For the current user the
            // state is forced to 5 and a kick_me event is sent.
            synchronized (kickedUsers) {
                kickedUsers.remove(user.id);
            }
            Bundle b = eventBundle("ru.quarodex.andgalaxy.part_user");
            b.putInt("userId", user.id);
            b.putString("userName", user.nick);
            b.putString("action", "kick");
            b.putString("textbox", textbox);
            int[] colorsArr = new int[user.colors.size()];

            for (int i = 0; i < colorsArr.length; i++) {
                colorsArr[i] = ((Integer) user.colors.get(i)).intValue();
            }
            b.putIntArray("colors", colorsArr);
            int[] positionsArr = new int[user.positions.size()];

            for (int i = 0; i < positionsArr.length; i++) {
                positionsArr[i] = ((Integer) user.positions.get(i)).intValue();
            }
            b.putIntArray("positions", positionsArr);

            if (portalImage != null) {
                b.putString("portalImage", portalImage);
            }
            b.putInt("portalArrow", user.portalArrow);

            dispatchBundle(b);
        } else {
            connectionState = 5;
            // The %% escapes are needed here because String.format fills both %1$s and %2$s.
            String html = "<style>"
                    + ".s__header{position:absolute;top:0;left:0;right:0;height:78px;text-align:center;background:url(file:///android_asset/galaxy2@2x.png) center 19px no-repeat;background-size:102px 42px;}"
                    + ".s__centered-container{position:absolute;top:50%%;left:0;right:0;height:140px;margin-top: -70px;text-align:center;}"
                    + ".s__centered-container img {margin:0 0 8px;}"
                    + ".s__centered-container big{display:block;color:#EB6A51;font-weight:bold;font-size:14pt;margin:0 auto 6px;}"
                    + ".s__centered-container small{display:block;color:#fff;font-size:11pt;line-height:130%%;width:80%%;margin:0 auto;}"
                    + "</style>"
                    + "<div class=\"s__header\"></div>"
                    + "<div class=\"s__centered-container\"><img src=\"file:///android_asset/astral1@2x.png\" w=\"70\" h=\"70\" />"
                    + "<big>%1$s</big><small>%2$s</small></div>";

            html = String.format(html, galaxyService.getString(R.string.you_kicked), nick + " " + details);

            Bundle b = eventBundle("ru.quarodex.andgalaxy.kick_me");
            b.putString("textbox", nick + " " + textbox);
            dispatchBundle(b);
        }
    }

    /** сокет сервера */

    public final void setChatVisible( boolean inBackground)
    {
        // While inBackground is set, the unread counter, the log and the notification are reset.
        // On entering the tip timer starts, and on leaving the elapsed time is subtracted from
        // hintDuration. Both happen only with settings bit 2 set and outside a planet.
        this.inBackground=inBackground;
        // Entering this state clears what the unread count and log recorded, and cancels the
        // notification with that id.
        if (inBackground)
        {
            newMessageCount = 0;
            chatLog.clear();
            ((NotificationManager)galaxyService.getSystemService(
                    Context.NOTIFICATION_SERVICE)).cancel(2131886666);
            if ( (settingsFlags & 2) != 0 && !isInPlanet)
            {
                hintStartTime = System.currentTimeMillis();
                sendEvent("ru.quarodex.andgalaxy.ui_tips");
            }
        }
        else
        if ( (settingsFlags & 2) != 0 && !isInPlanet)
        { hintDuration -= (System.currentTimeMillis() - hintStartTime); }
    }

    /**
     * Creates the join-time menu entries for a user and records a level-1 journal entry.
     */
    public final void addAddon( BadgeConfig info)
    {
        // The select item is created only once per id. nextAddonId counts down, so each new item
        // gets a distinct, decreasing value.
        if (addonItems2.indexOfKey(info.id) < 0)
        {
            addonItems2.put(info.id, new MenuAddonItem(
                    12, info.id, info.kind, 101, "select", nextAddonId--, info.name ));
        }
        // A conversation item is never created for ourselves.
        if (info.id != myUserId)
        { addonBesedas.put(info.id, new MenuAddonItem(
                28, info.id, 0, 102, "beseda", 0, info.name)); }
        addJournalItem(1, info);
    }

    /**
     * Handles KICKP with the prefix as the dialog title and the trailing text as its body.
     */
    public final void showKickDialog( String title, String textbox)
    {
        // Our own menu item is removed and listeners refresh before the kick dialog. State 5 is
        // set before dispatch, so handlers already see it.
        removeMenuItem(dataModel.getUser(myUserId));
        sendEvent("ru.quarodex.andgalaxy.new_message");
        connectionState = 5;
        final Bundle bundle = eventBundle("ru.quarodex.andgalaxy.kick_me");
        bundle.putString("textbox", textbox);
        bundle.putString("title", title);
        dispatchBundle(bundle);
    }

    /**
     * Ends a resume. The next connect2 then resets the identity fields.
     */
    public final void clearReconnecting()
    { hasPendingLoad = false; }

    /** попытка присоединения к серверу */
    public final synchronized void connectWithRetries()
    {
        // Tries each chat server's ports in order and returns as soon as a connection is active.
        // Only the last I/O error is rethrown, and only when no server connected.
        try {
            // Every port of every server is tried in order until the state becomes active. Both
            // wait calls release this object's monitor, which lets other synchronized methods run
            // meanwhile.
            final ArrayList groups = ((ServerConfig) cacheManager.target).chatServers;
            // ожидаемое имя пакета собирается по частям
            final StringBuilder builder = new StringBuilder("ru.mstudio.andgala");
            builder.append("xy");
            builder.insert(4, "ob");
            IOException iolist = null;
            // Within a server, an I/O failure pauses 3 s and moves to the next port, while a
            // successful connect or any other exception leaves that server's port loop.
            for (Object object : groups)
            {
                final ChatServer server = (ChatServer)object;
                for (Object object2 : server.ports) {
                    final PortEntry port = (PortEntry)object2;
                    try {
                        final String name = builder.toString();
                        // If the package name does not match the expected one, this port is
                        // skipped after a pause of up to 15 seconds and no connection is made.
                        if (!name.equals(galaxyService.getPackageName()))
                        { throw new CheaterException(); }
                        connect2(server.host, port.port, port.secure);
                        // A successful connect leaves the port loop for this server. Any other
                        // exception also leaves it, without pausing.
                        break;
                    } catch (IOException e) { iolist = e; }
                    catch (CheaterException e) {
                        // ждём до 15 сек перед следующей попыткой
                        try { wait(15000L); }
                        catch (InterruptedException e2) { e2.printStackTrace(); }
                        continue;
                    } catch (Exception e) {
                        break;
                    }

                    // After an I/O failure, any reader left from the partial connection is stopped
                    // and its socket closed before the 3-second pause.
                    if (chatDialog != null) {
                        try {
                            chatDialog.stopRequested = true;
                            chatDialog.socket.close();
                        }
                        catch (Exception e) { }
                        this.chatDialog = null;
                    }
                    try { wait(3000L); }
                    catch (InterruptedException e) { e.printStackTrace(); }
                }
                // The check runs after each server's ports, so a server that connected ends the
                // whole search.
                if (isDialogActive()) return;
            }
            disconnectCount++;
            // Only the last I/O error is rethrown, and only when no server connected.
            // disconnectCount grows on every full pass that reaches here.
            if (iolist != null) { throw iolist; }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unchanged through sneakyThrow,
            // although the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns a PRIVMSG or ACTION line into a chat item. The prefix picks the colour, "srv" for 2
     * and "adv" for 1. Filtered-out text is dropped. Lines that mention our nickname as a word are
     * addressed to us. A line is merged into currentMessage when it continues it; otherwise it
     * becomes a new item. A new_message event says which of the two happened.
     */
    public final void onChatMessage( String who, int userid, int touserid, String text)
    {
        int color;
        if (who != null)
        {
            if (who.equals("srv"))
            { color = 2; }
            else if (who.equals("adv"))
            { color = 1; }
            else {
                // For example, "0xFF0000" gives 0xFF0000 - 0x1000000 = -65536, which is
                // 0xFFFF0000: opaque red. Decimal values are handled the same way.
                try
                {
                    // RGB -> непрозрачный ARGB
                    color = (who.startsWith("0x")
                        ? Integer.parseInt(who.substring(2), 16)
                        : Integer.parseInt(who)) - 0x1000000;
                }
                catch (NumberFormatException e)
                { e.printStackTrace(); color = 0; }
            }
        }
        else
        { color = 0; }
        final String filtered = chatFilter.filter(text);
        if (filtered == null)
        { return; }
        String name = dataModel.getUserName(userid);
        boolean fromGalaxy;
        if (name == null || name.isEmpty())
        {
            // A sender with no known name is dropped unless its id is 1 or less. Those ids are
            // shown as "Galaxy".
            if (userid > 1)
            { return; }
            name = "Galaxy";
            // A negative id below -1 marks a Galaxy-originated message. Its absolute value becomes
            // the sender id, and the message is never merged or attached to a user.
            if (userid < -1)
            {
                userid = -userid;
                fromGalaxy = true;
            }
            else
            {
                userid = 0;
                fromGalaxy = false;
            }
        }
        else
        { fromGalaxy = false; }

        // ищем упоминание своего ника отдельным словом
        final String myName = lastCommand;
        final int length = text.length();
        final int nameLength = myName.length();
        int from = -1;
        boolean mentioned;
        while (true) {
            // A hit counts as a mention only when it stands as a separate word. Before it there
            // must be the start of text, a space, a comma or a period. After it there must be the
            // end of text or one of space, comma, period, "!" or "?". Otherwise the search resumes
            // after the hit.
            final int found = text.indexOf(myName, from);
            if (found < 0)
            {
                mentioned = false;
                break;
            }
            final int before = found - 1;
            from = found + nameLength;
            if (before >= 0) {
                final char c = text.charAt(before);
                if (c != ' ' && c != ',' && c != '.')
                { continue; }
            }
            if (from < length) {
                final char c = text.charAt(from);
                if (c != ' ' && c != ',' && c != '.' && c != '!' && c != '?')
                { continue; }
            }
            mentioned = true;
            break;
        }
        // An untargeted message that mentions our name is treated as addressed to us.
        if (touserid == -1 && mentioned)
        { touserid = myUserId; }

        boolean isUpdate;
        ChatItem msg;
        // A plain message continues the current one when the sender, recipient, kind and status
        // all match and the current one is under 60 seconds old. The text is appended and no new
        // item is created.
        if (color == 0 && (msg = currentMessage) != null && msg.senderId != 0 &&
                !fromGalaxy && msg.senderId == userid && msg.recipientId == touserid &&
                msg.type == 0 && msg.status == 0 && msg.timestamp >= (
                        System.currentTimeMillis() - 60000L)
        ) {
            // The filtered text is appended here, just as a new item below stores the filtered
            // text.
            currentMessage.appendText(filtered);
            msg = currentMessage;
            // Notifications and the unread log apply only to messages addressed to us. Nothing is
            // counted or logged while inBackground is set, yet the notification is always posted.
            if (msg.role == 2 || msg.recipientId == myUserId)
            {
                if (!inBackground)
                {
                    newMessageCount++;
                    chatLog.add(0, currentMessage.senderName + ": " + filtered);
                }
                galaxyService.showMentionNotification(
                currentMessage.senderName + ": " + filtered);
            }
            isUpdate = true;
        }
        else {
            msg = new ChatItem(filtered, 0, color, name);
            msg.senderId = userid;
            if (fromGalaxy)
            msg.flags |= 16;
            msg.recipientId = touserid;
            // addressType 2 means the message is addressed to us. In that case the recipient name
            // is our own name and flag 4 is set.
            final int addressType = touserid == myUserId ? 2 : 0;
            msg.role = addressType;
            if (addressType != 2 && touserid != myUserId) {
                if (touserid != 0) {
                    if (addressType == 2 && touserid != myUserId) { msg.role = 0; }
                    msg.recipientName = dataModel.getUserName(touserid);
                }
            }
            else {
                msg.recipientName = lastCommand;
                msg.flags |= 4;
            }
            // Galaxy messages are attached under id 0 instead of the sender id, so they get no
            // user details or badges.
            attachMessage(msg, fromGalaxy ? 0 : userid);
            dataModel.messageLog.addMessage(msg);
            // The new item becomes currentMessage, so later lines from the same sender can be
            // merged into it.
            setMessageBuffer(msg);
            // This is the same notification rule as in the merge branch: the count and log grow
            // only in the foreground, and the notification is always posted.
            if (msg.role == 2 || msg.recipientId == myUserId) {
                if (!inBackground) {
                    newMessageCount++;
                    chatLog.add(0, msg.senderName + ": " + msg.text);
                }
                galaxyService.showMentionNotification(msg.senderName + ": " + msg.text);
            }
            isUpdate = false;
        }
        final Bundle namedResult = eventBundle("ru.quarodex.andgalaxy.new_message");
        namedResult.putInt("userId", userid);
        namedResult.putBoolean("isUpdMessage", isUpdate);
        dispatchBundle(namedResult);
    }

    /**
     * Runs query type 26 in the background and passes the result to callback mode 2 on the main
     * thread.
     */
    public final void loadPlanets() {
        new RequestChain(0, new WaitTarget(this.dataSource,
                        new SimpleQuery(0x1a), 0x11, false))
            .observeOn(SchedulerProvider.main())
            .subscribeOn(SchedulerProvider.background())
            .subscribe(new ControllerCallback(this, 2));
    }

    /**
     * Opens one connection. It resets or keeps the session fields depending on hasPendingLoad,
     * connects with a 30-second timeout, and optionally wraps the socket in TLS. It then builds
     * timed line readers and writers and handles the greeting line before the reader thread
     * starts. Failures leave as the original throwable.
     */
    public final synchronized void connect2(String host, int port, boolean controlled) throws IOException
    {
        try {
            // A second connect while active always fails. Disconnect first.
            if (isDialogActive()) {
                throw new IOException("Already connected. Disconnect first.");
            }
            // With a pending load, state 8 is set and the current room is kept, so the session can
            // be resumed. Otherwise every identity field is reset and state 1 is set.
            if (hasPendingLoad) {
                currentRoom = dataModel != null ?
                        dataModel.messageLog : null;
                connectionState = 8;
            }
            else {
                currentRoom = null;
                connectionState = 1;
                myUserId = 0;
                lastCommand = null;
                password = null;
            }

            (socket = new Socket()).connect(
                    new InetSocketAddress(host, port), 30000);
            // The TLS socket is layered over the already connected plain socket with autoClose
            // true, so closing it also closes the plain one.
            if (controlled) {
                final SSLSocket sslSocket = (SSLSocket) createSslSocketFactory().createSocket(
                            socket, host, port, true );
                if (sslSocket == null)
                { throw new IOException("SSLSocket creation problem."); }
                socket = sslSocket;
            }

            final Socket inSocket = socket;
            // Each stream is wrapped twice with a timeout bound to the socket, and then read or
            // written line by line.
            final SocketTimeout inTimeout = new SocketTimeout(inSocket);
            final InputStream inputStream = inSocket.getInputStream();
            final TimedSource rawSource = new TimedSource(Objects.requireNonNull(inputStream), 1, inTimeout);
            final TimedSource timedSource = new TimedSource(inTimeout, 0, rawSource);
            final LineSource reader = new LineSource(timedSource);

            final Socket outSocket = socket;
            final SocketTimeout outTimeout = new SocketTimeout(outSocket);
            final OutputStream outputStream = outSocket.getOutputStream();
            final TimedSink rawSink = new TimedSink(Objects.requireNonNull(outputStream), outTimeout);
            final TimedSink timedSink = new TimedSink(outTimeout, rawSink);
            final LineSink writer = new LineSink(timedSink);

            final SocketReaderThread readerThread = new SocketReaderThread();
            readerThread.connected = true;
            readerThread.stopRequested = false;
            readerThread.client = this;
            readerThread.socket = socket;
            readerThread.reader = reader;
            readerThread.writer = writer;
            // The reader thread is published before the greeting is read. If the read fails,
            // connectWithRetries can still find it and close the socket.
            chatDialog = readerThread;

            // The first line is read and handled synchronously. Only then is the 180-second read
            // timeout set and the reader thread started, so no other thread reads the greeting.
            final String greeting = reader.readLine();
            if (greeting == null) {
                throw new IOException("Could not connect to server");
            }
            processServerLine(greeting);
            socket.setSoTimeout(180000);
            chatDialog.start();
            // Only one keep-alive worker is ever created. Later reconnects reuse it.
            if (keepAliveThread == null) {
                final KeepAliveWorker worker = new KeepAliveWorker();
                worker.controller = this;
                worker.buffer = eventBus;
                keepAliveThread = worker;
                worker.start();
            }
            // Only a fully completed connect resets the attempt counter.
            reconnectAttempts = 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets a user's position and reports it. REMOVE passes its second number as the position.
     */
    public final void moveUser(int userId, int newPos)
    {
        final ChatUser user = this.dataModel.getUser(userId);
        user.setX(newPos);
        final Bundle bundle = eventBundle("ru.quarodex.andgalaxy.move_user");
        bundle.putInt("userId", user.id);
        bundle.putFloat("position", user.x);
        dispatchBundle(bundle);
    }

    /**
     * Fills a message from its sender's details and adds flags by user kind. Senders whose details
     * are not loaded yet get a picture request, and their message waits in
     * pendingMessagesByObject.
     */
    public final void attachMessage(ChatItem msg, int userId)
    {
        ArrayList list;
        BadgeConfig user = dataModel.getUser( userId);
        if (user != null)
        {
            final String details = user.label;
            if (details == null) {
                // If a user has no details yet, a load is requested unless the user is already
                // loaded. The message is queued per user so the details can be applied later.
                if (loadedUsers.indexOfKey(userId) < 0)
                { loadPendingUsers(); }
                if (pendingMessagesByObject.indexOfKey(userId) >= 0)
                { list = (ArrayList)pendingMessagesByObject.get(userId); }
                else
                { list = new ArrayList<>(); }
                list.add(msg);
                pendingMessagesByObject.put( userId, list);
            }
            else
            { msg.setDetails(details); }
            // Kind 1 sets flag 1 and kind 2 sets flag 2. Other kinds add no flag.
            if (user.kind == 1) {
                msg.flags |= 1;
            }
            else if (user.kind == 2) {
                msg.flags |= 2;
            }
        }
    }

    /**
     * Moves an object, truncating its coordinates for the model, and reports the target together
     * with the jump height and time.
     */
    public final void moveObject(int objectId, float toX, float toY, int speed, int mode)
    {

        final GameObject info = dataModel.getObject(objectId);
        info.setX((int)toX);
        // The server y is truncated to an int, then negated and doubled. For example, 10 becomes
        // -20.0.
        info.y = -(float)(int)toY * 2.0F;
        final Bundle bundle = eventBundle("ru.quarodex.andgalaxy.obj_move");
        bundle.putInt("objectId", objectId);
        bundle.putFloat("newposx", info.x);
        bundle.putFloat("newposy", info.y);
        bundle.putInt("jump_height", speed);
        bundle.putInt("jump_time", mode);
        dispatchBundle(bundle);
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through the connect methods
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable leaves
        // unwrapped. The return type only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }

    // Drops the connection when the challenge ("CHQ") gets no key ("SEK") within 30 seconds
    public final ControllerCallback scheduleChallengeTimeout() {
        // The returned timer is kept in challengeTimer so that SEK can cancel it.
        ControllerCallback timer = new ControllerCallback(this, 7);
        this.galaxyService.handler.postDelayed(timer, 30000L);
        return timer;
    }

    /**
     * Starts callback mode 1 on a background scheduler and returns the callback to the caller.
     */
    public final ControllerCallback createLoadObservable()
    {
        ControllerCallback anon = new ControllerCallback(this, 1);
        final RequestChain chain = new RequestChain(1, Long.valueOf(0L));
        final TaskScheduler scheduler = SchedulerProvider.background();
        Objects.requireNonNull(TimeUnit.SECONDS, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        chain.subscribeOn(scheduler).subscribe(anon);
        return anon;
    }

    /**
     * Handles ADDON_TAG "<room>" with a JSON tag: tag_text, tag_color, notification_url,
     * notification_text, need_sound and need_vibro. A null prefix sets the tag on matching addons;
     * any prefix removes it. An event notification is shown, and new_addons is sent. Missing JSON
     * is read as "{}".
     */
    public final void updateTagAddons( String action, String args, String jsonData)
    {
        String tagColor = "#e66064";
        final String[] roomParts = args.split("\\s+");
        int roomId = 0;
        try
            {
                // If the first token is not a number, roomId stays 0.
                roomId = Integer.parseInt(roomParts[0]);
            }
        catch (NumberFormatException e)
            { }
        final String s4 = jsonData == null ? "{}" : jsonData;
        // This equals the default "#e66064" after the alpha adjustment: 0xE66064 - 0x1000000 =
        // -1679260.
        int h = -1679260;
        String tagText = null, s1 = null, s2 = null;
        boolean sound = true, vibro = true;
        try
        {
            final JSONObject jsonObject = new JSONObject(s4);
            final String colorStr = jsonObject.optString("tag_color", "#e66064");
            if (colorStr != null)
            { tagColor = colorStr; }
            try
            {
                // For example, "#00ff00" gives 0x00FF00 - 0x1000000 = -16711936, which is
                // 0xFF00FF00: opaque green. A bad colour keeps the default.
                h = (tagColor.startsWith("#")
                        ? Integer.parseInt(tagColor.substring(1), 16)
                        : Integer.parseInt(tagColor)) - 0x1000000;
            } catch (NumberFormatException e) { e.printStackTrace(); }
            tagText = jsonObject.optString("tag_text");
            s1 = jsonObject.optString("notification_url");
            s2 = jsonObject.optString("notification_text");
            sound = jsonObject.optBoolean("need_sound", true);
            vibro = jsonObject.optBoolean("need_vibro", true);
        }
        catch (JSONException e) { }

        final MenuExtra itemExtraInfo;
        {
            // A null action sets the tag for the room. Any non-null action removes it.
            if (action == null) {
            itemExtraInfo = new MenuExtra();
            itemExtraInfo.tag = tagText;
            itemExtraInfo.tagColor = h;
            cache.put( roomId, itemExtraInfo);
            }
            else {
            cache.delete(roomId);
            itemExtraInfo = null; }
        }
        boolean tagSet = false, tagCleared = false;
        int itemId = 0;
        if (addonsByPlanet.size() > 0) {
        int position = 0;
        for (MenuAddonItem item : addonsByPlanet)
        { if (item.id == roomId) {
            if (itemExtraInfo != null) {
            item.tag = itemExtraInfo.tag;
            item.tagColor = itemExtraInfo.tagColor;
            // Only items among the first four positions in addonsByPlanet trigger a notification.
            // When several match, itemId keeps the last one.
            if (position < 4 && position < addonsByPlanet.size()) {
            itemId = item.id;
            tagSet = true; }
            } else {
                item.tag = null; item.tagColor = 0;
            if (position < 4 && position < addonsByPlanet.size()) {
                tagCleared = true;
            }
            }
        } ++position;
        } }
        if (activeAddons.size() > 0) {
        for (MenuAddonItem item : activeAddons) {
            if (item.id == roomId) {
                if (itemExtraInfo != null) {
                    item.tag = itemExtraInfo.tag;
                    item.tagColor = itemExtraInfo.tagColor;
                } else {
                    item.tag = null;
                    item.tagColor = 0;
                }
            }
        } }
        // A set tag notifies only when a notification text is present. A cleared tag notifies with
        // item id 0.
        if (tagSet && s2 != null) {
            galaxyService.showEventNotification(s2, roomId, itemId, s1, sound, vibro);
        }
        if (tagCleared) {
            galaxyService.showEventNotification(s2, roomId, 0, s1, sound, vibro);
        }
        sendEvent("ru.quarodex.andgalaxy.new_addons");
    }

    public final void disconnect()
    {
        // Removing every handler callback and message drops queued joins, delayed logins and
        // timers before the state is cleared.
        galaxyService.handler.removeCallbacksAndMessages(null);
        dataModel = null;
        connectionState = 6;
        myUserId = 0;
        lastCommand = null;
        password = null;
        disconnectCount = 0;
        galaxyService.onDisconnected();
        // shuttingDown is set under pendingLock. A close() running concurrently then only
        // marks the controller paused and leaves the sockets to the quit thread.
        synchronized (pendingLock) {
        shuttingDown = true;
        } new IrcQuitThread(this).start();
    }

    /**
     * Updates the single offer event from OFFER. iconId is the offer id and priority the offer
     * value, and eventStart is not used. The JSON supplies the title, plus the text for a new
     * event. An event bundle is dispatched in every case.
     */
    public final void updateEvent( int iconId, int priority, long eventStart, String jsonData)
    {
        // Only one event, slot -1, is tracked. A zero iconId removes it, and a nonzero iconId
        // updates it or creates it.
        EventSlot eventSlot = (EventSlot) eventSlots.get(-1);
        if (eventSlot != null)
        {
            if (iconId != 0)
            {
                String titlestr = "";
                try
                {
                    final JSONObject object = new JSONObject(jsonData);
                    titlestr = object.optString("title");
                    // Here only the title is applied to an existing event. A new event also takes
                    // its text.
                    object.optString("text");
                }
                catch (JSONException unused) { }
                for (MenuAddonItem evNode : eventAddons)
                { if (evNode.id == -1) {
                    evNode.iconId = iconId;
                    evNode.action = "";
                    evNode.priority = priority;
                    evNode.text = titlestr;
                    break; } }
            } else {
                eventSlots.remove(-1);
                final Iterator iterator = eventAddons.iterator();
                while (iterator.hasNext())
                { if (((MenuAddonItem)iterator.next()).id == -1) {
                    iterator.remove();
                    break; } }
            }
        } else {
            if (iconId != 0) {
                String title = "", text = "";
                try {
                    JSONObject object = new JSONObject(jsonData);
                    title = object.optString("title");
                    text = object.optString("text");
                } catch (JSONException unused) { }
                eventSlots.put(-1, new EventSlot());
                eventAddons
                        .add(new MenuAddonItem(0, -1, iconId, 110, text, priority, title));
            } }
        final Bundle bundle = eventBundle("ru.quarodex.andgalaxy.event");
        bundle.putInt("eventId", -1);
        bundle.putInt("iconId", iconId);
        dispatchBundle(bundle); }

    /**
     * Stops the keep-alive worker and the reader's socket unless a disconnect is under way. Locks
     * are taken in the order pendingLock, then this object; other code that takes both should keep
     * that order.
     */
    public final void close()
    { synchronized (pendingLock) {
        if (!shuttingDown) { synchronized(this) {
            final KeepAliveWorker thread = keepAliveThread;
            if (thread != null)
            { thread.interrupt(); }
            final SocketReaderThread reader = this.chatDialog;
            if (reader != null) {
                try {
                    reader.stopRequested = true;
                    reader.socket.close();
                } catch (Exception e) { }
            }
        } } else { paused = true; }
    } }

    /**
     * Handles 332 "<name> <limit> <mode> [<flags>]". For example, "Moon 50 1 3" sets jumpLimit
     * false because 3 has bit 0 set. Without a registry nothing changes and no event is sent.
     */
    public final void updatePlanetParams( String paramsStr)
    {
        // At least three tokens are required: name, limit and mode. A fourth token with bit 0
        // clear means jumpLimit is true.
        String[] tokens = paramsStr.split("\\s+");
        if ( this.dataModel != null) {
            this.dataModel.name = tokens[0];
            this.dataModel.limit = Integer.parseInt(tokens[1]);
            this.dataModel.mode = Integer.parseInt(tokens[2]);
            if (tokens.length > 3) {
                this.dataModel.jumpLimit = (Integer.parseInt(tokens[3]) & 1) == 0;
            }

            final Bundle eventBundle2 = eventBundle("ru.quarodex.andgalaxy.planet_params");
            eventBundle2.putString("planetName", this.dataModel.name);
            eventBundle2.putInt("planetLimit", this.dataModel.limit);
            eventBundle2.putInt("planetMode", this.dataModel.mode);
            eventBundle2.putBoolean("jumpLimit", this.dataModel.jumpLimit);
            dispatchBundle(eventBundle2);
        }
    }

    /**
     * Runs query type 25 in the background and passes the result to callback mode 3.
     */
    public final void loadAddons() {
        new RequestChain(0, new WaitTarget(this.dataSource,
                        new SimpleQuery(0x19),
                0x11, false))
                .subscribeOn(SchedulerProvider.background())
                .subscribe(new ControllerCallback(this, 3));
    }

    /**
     * REGISTER passes the new id, password and flags through here into login.
     */
    public final void setMyUser(final int id, final String user, final String pass) {
        this.myUserId = id;
        // The analytics id is set before login, so events from login already carry it.
        CrashLog.getInstance().setUserId(String.valueOf(this.myUserId));
        login(id, user, pass);
    }

    /**
     * Sends EMO for emotion i with an optional name, updates the shown name and the stored choice,
     * then applies it locally through onEmotion. An id of 0 clears the name. For example, an
     * automatic change to 5 named "calm" sends ":auto EMO 5 :calm".
     */
    public final void setEmotion(String emoId, int i, boolean auto) {
        deadlineTime = System.currentTimeMillis();
        if (i != 0) {
            // The old name must be present for any non-zero id; a missing entry makes old.equals
            // throw.
            String old = (String) emotionNames.get(i);
            String str = emoId != null ? emoId : "";
            Iterator it = emotionItems.iterator();
            MenuAddonItem foundm = null;
            while (it.hasNext()) {
                MenuAddonItem eitem = (MenuAddonItem) it.next();
                if (eitem.id == i) {
                    foundm = eitem;
                    break;
                }
            }
            // A new, non-empty id that differs from the stored name is cached and persisted.
            // Otherwise the stored name is restored and an empty string is both saved and sent.
            // foundm must exist in emotionItems for id i, or this throws.
            if (!old.equals(str) && str.length() != 0) {
                emotionCache.put(i, str);
                emotionPrefs.saveEmotion(i, str);
                foundm.text = str;
            } else {
                emotionCache.put(i, old);
                emotionPrefs.saveEmotion(i, "");
                str = "";
                foundm.text = old;
            }
            emoId = str;
        } else {
            emoId = "";
        }
        StringBuilder sb = new StringBuilder();
        SvGalaxy galX = galaxyService;
        galX.emotionId = i;
        galX.emotionText = emoId;
        if (auto) {
            sb.append(":auto ");
        }
        // The wire form is ":auto EMO <id> :<name>". The ":auto " prefix appears only for
        // automatic changes, and the name part only when it is non-empty.
        sb.append("EMO ").append(String.valueOf(i));
        if (emoId.length() > 0) {
            sb.append(" :").append(emoId);
        }
        logger.send(sb.toString());
        SharedPreferences prefs = galX.getSharedPreferences(galX.getString(2131887016), 0);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt(galX.getString(2131887024), i);
        // Id 0 clears the stored emotion name, so a later restore has no stale name.
        if (i != 0)
            ed.putString(galX.getString(2131887025), emoId);
        else
            ed.remove(galX.getString(2131887025));
        ed.commit();
        int myUserId3 = myUserId;
        onEmotion(auto, myUserId3, i, emoId);
    }

    /**
     * Handles REMOVE_VIEW "<kind> <id> <ops...>". For kind 0, "0 12 3" removes view 3 of object
     * 12, "0 12 #" removes all of its views, and "0 12 +5" keeps only view 5. Every removed id is
     * listed in a remove_view event.
     */
    public final void removeViews(String text) {
        String[] parts = text.split("\\s+");
        int type = Integer.parseInt(parts[0]);
        int id = Integer.parseInt(parts[1]);

        ArrayList fixedViewIds = new ArrayList();
        ArrayList activeViewIds = new ArrayList();

        for (int i = 2; i < parts.length; i++) {
            // "#" drops every view of the target and reports all of them. "+N" marks view N to
            // keep. A plain number removes just that view.
            if (parts[i].equals("#")) {
                // Get all view IDs from the object/item and clear them
                int[] ids;
                if (type == 0) {
                    GameObject obj = (GameObject) dataModel.objects.get(id);
                    if (obj != null) {
                        SparseArray viewIds = obj.views;
                        ids = new int[viewIds.size()];
                        for (int j = 0; j < viewIds.size(); j++) {
                            ids[j] = viewIds.keyAt(j);
                        }
                        viewIds.clear();
                    } else {
                        ids = null;
                    }
                } else {
                    GameObject item = (GameObject) dataModel.items.get(id);
                    if (item != null) {
                        SparseArray viewIds = item.views;
                        ids = new int[viewIds.size()];
                        for (int j = 0; j < viewIds.size(); j++) {
                            ids[j] = viewIds.keyAt(j);
                        }
                        viewIds.clear();
                    } else {
                        ids = null;
                    }
                }
                if (ids != null) {
                    for (int vid : ids) {
                        fixedViewIds.add(vid);
                    }
                }
            } else if (parts[i].startsWith("+")) {
                activeViewIds.add(Integer.parseInt(parts[i].substring(1)));
            } else {
                // Remove a single view ID
                int vid = Integer.parseInt(parts[i]);
                fixedViewIds.add(vid);
                if (type == 0) {
                    GameObject obj = (GameObject) dataModel.objects.get(id);
                    if (obj != null) {
                        obj.views.remove(vid);
                    }
                } else {
                    GameObject item = (GameObject) dataModel.items.get(id);
                    if (item != null) {
                        item.views.remove(vid);
                    }
                }
            }
        }

        // If we have remaining views to keep, filter out the rest
        if (activeViewIds.size() > 0) {
            if (type == 0) {
                GameObject obj = (GameObject) dataModel.objects.get(id);
                ArrayList remaining = new ArrayList();
                if (obj != null) {
                    SparseArray viewIds = obj.views;
                    for (int i = 0; i < viewIds.size(); i++) {
                        int vid = viewIds.keyAt(i);
                        if (!activeViewIds.contains(vid)) {
                            remaining.add(vid);
                        }
                    }
                    for (Object vid : remaining) {
                        viewIds.remove((Integer) vid);
                    }
                }
                fixedViewIds.addAll(remaining);
            } else {
                GameObject item = (GameObject) dataModel.items.get(id);
                ArrayList remaining = new ArrayList();
                if (item != null) {
                    SparseArray viewIds = item.views;
                    for (int i = 0; i < viewIds.size(); i++) {
                        int vid = viewIds.keyAt(i);
                        if (!activeViewIds.contains(vid)) {
                            remaining.add(vid);
                        }
                    }
                    for (Object vid : remaining) {
                        viewIds.remove((Integer) vid);
                    }
                }
                fixedViewIds.addAll(remaining);
            }
        }

        // Dispatch removal event with all affected view IDs
        int[] result = new int[fixedViewIds.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (Integer) fixedViewIds.get(i);
        }
        Bundle b = eventBundle("ru.quarodex.andgalaxy.remove_view");
        b.putInt("kind", type);
        b.putInt("id", id);
        b.putIntArray("viewIds", result);
        dispatchBundle(b);
    }

    /**
     * Returns null for an unknown id.
     */
    public final MenuAddonItem getMenuItem(int id) {
        return (MenuAddonItem) itemsById.get(id);
    }

    public final void reportEvent(BridgeEvent event) {
        // Telemetry: forwards an event to YandexMetrica and/or
        // Firebase Analytics. flags bit 0 selects YandexMetrica,
        // bit 2 selects Firebase. The payload is a JSON object whose keys
        // become analytics parameters.
        Service galX = galaxyService;
        int i = event.flags;
        String str = (String) event.payload;
        String str2 = (String) event.name;
        // Bit 0 sends to YandexMetrica and bit 2 sends to Firebase; both can be set together. A
        // payload that is not valid JSON still reaches Firebase, but with an empty parameter
        // bundle.
        if ((i & 1) != 0) {
            YandexMetrica.reportEvent(str2, str);
        }
        if ((i & 4) != 0) {
            FirebaseAnalytics galaxyApplication = ((GalaxyApplication) galX.getApplication()).analytics;
            Bundle bundle = new Bundle();
            try {
                JSONObject jSONObject = new JSONObject(str);
                Iterator<String> iterator = jSONObject.keys();
                while (iterator.hasNext()) {
                    String obj = iterator.next();
                    bundle.putString(obj, jSONObject.optString(obj));
                }
            } catch (JSONException unused) {
            }
            Bundle b = bundle;
            galaxyApplication.logEvent(str2, b);
        }
    }

    public final int getNotificationStatus() {
        SvGalaxy galX = galaxyService;
        galX.ensureEventsChannel();
        NotificationManager nm = (NotificationManager) galX.getSystemService("notification");
        // Both checks must pass: the app-level switch and the "galaxy_events" channel importance.
        // ensureEventsChannel runs first so the channel lookup does not return null.
        boolean s = nm.getNotificationChannel("galaxy_events").getImportance() != 0
                && NotificationManagerCompat.from(galX).areNotificationsEnabled();
        int r = s ? 1 : 0;
        return r;
    }

    /**
     * Stores the text in currentIdText.
     */
    public final void dispatchUpdate(String str) {
        setCurrentId(str);
    }

    public final void setObjectSpeed(int a1, float x1, float y1, float x2, float y2, int i2) {
        GameObject obj2 = dataModel.getObject(a1);
        // Server coordinates are doubled for the view. The vertical offset is negated and doubled
        // again, so y = 10 gives offsetY -40. Only x is truncated to int before doubling.
        obj2.setX((int) x1 * 2);
        obj2.y = -((float) ((int) y1 * 2)) * 2.0f;
        Bundle nxt61 = eventBundle("ru.quarodex.andgalaxy.obj_speed_set");
        nxt61.putInt("objectId", a1);
        nxt61.putFloat("oldposx", x1 * 2);
        nxt61.putFloat("oldposy", y1 * 2);
        nxt61.putFloat("newposx", x2 * 2);
        nxt61.putFloat("newposy", y2 * 2);
        nxt61.putInt("move_time", i2);
        dispatchBundle(nxt61);
    }

    /**
     * Handles OBJ_OWNER_SET by setting the object's ownerId, which removeObject and
     * getItemsForObject compare later.
     */
    public final void setObjectValue(int a1, int val) {
        GameObject obj = dataModel.getObject(a1);
        obj.ownerId = val;
    }

    public final ArrayList getItemsByType(int i) {
        // This reuses the shared itemsFourth set, so every call clears what the previous caller
        // received. getItemsForObject and getUserItems hand out that same instance.
        TreeSet treeSet = itemsFourth;
        treeSet.clear();
        for (int i2 = 0; i2 < itemsById.size(); i2++) {
            MenuAddonItem itemm = (MenuAddonItem) itemsById.valueAt(i2);
            if (itemm.parentId == i) {
                treeSet.add(itemm);
            }
        }
        return new ArrayList(treeSet);
    }

    /**
     * Replaces the registry's gradient stops and mode, reports the change, and saves the string so
     * applyBackground can restore it.
     */
    public final void setGradient(String str) {
        ArrayList gradient = dataModel.gradient;
        gradient.clear();
        // This exact string leaves the gradient empty and keeps the mode unchanged. The string is
        // still broadcast and persisted.
        if (!"323232 323232 64".equals(str)) {
            String[] split = str.split("\\s+");
            int i = 0;
            // When the field count is not a multiple of three, the loop reads only whole triples,
            // so a leftover of one or two fields is not read as a stop.
            if (split.length % 3 != 0) {
                dataModel.gradientMode = Integer.parseInt(split[split.length - 1]);
            }
            int i2 = 0;
            while (i2 + 2 < split.length) {
                // For example, "ff0000 00ff00 50" gives one stop with mode 0, while "ff0000 00ff00
                // 50 0 0 0" adds no stop and sets mode -1.
                int a = Integer.parseInt(split[i2], 16);
                int b = Integer.parseInt(split[i2 + 1], 16);
                int c = Integer.parseInt(split[i2 + 2], 16);
                i2 += 3;
                // A triple is kept as a stop unless it is the last one and all three values are
                // zero. In that case the mode becomes -1. The mode is then overwritten with i,
                // which is 0 or -1, so the value parsed from a trailing odd field is discarded.
                if (i2 < split.length || a != 0 || b != 0 || c != 0) {
                    ArrayList gradient2 = dataModel.gradient;
                    GradientStop section = new GradientStop();
                    section.startColor = a;
                    section.endColor = b;
                    section.percent = c;
                    gradient2.add(section);
                } else {
                    // A trailing all-zero triple marks the gradient mode instead of a stop
                    i = -1;
                }
            }
            dataModel.gradientMode = i;
        }
        sendEvent("ru.quarodex.andgalaxy.set_gradient");
        Context context = galaxyService;
        SharedPreferences.Editor edit = context.getSharedPreferences(context.getString(2131887016), 0).edit();
        edit.putString(context.getString(2131887020), str);
        edit.commit();
    }

    /**
     * Returns the shared scratch set filled with the menu items of the object's current state,
     * filtered by each item's mask against the viewer.
     */
    public final TreeSet getItemsForObject(int id) {
        TreeSet items = itemsFourth;
        items.clear();
        if (dataModel == null) return items;
        GameObject obj = dataModel.getObject(id);
        if (obj == null) return items;
        int sectionId = obj.roomId;
        // This throws if the object's room is not in dataModel.rooms; only a missing state set is
        // tolerated.
        ObjectSet target = (ObjectSet) ((ChatRoom) dataModel.rooms.get(sectionId)).statuses.get(obj.statusText);
        if (target == null) return items;
        SparseArray subItems = target.menuesObject;
        ChatUser user = dataModel.getUser(myUserId);
        for (int i = 0; i < subItems.size(); i++) {
            int subItemId = subItems.keyAt(i);
            ChatRoom section = (ChatRoom) dataModel.rooms.get(sectionId);
            MenuAddonItem item = (MenuAddonItem) subItems.valueAt(i);
            if (item == null) {
                item = (MenuAddonItem) section.menuesObject.get(subItemId);
            }
            if (item == null) continue;
            int flags = item.mask;
            int objectCategory = obj.ownerId;
            if (flags == 0) {
                items.add(item);
                continue;
            }
            // The mask bits are OR-ed. An item shows if any set bit matches: bit 1 means the
            // viewer owns the object, and bits 2, 4 and 8 match viewer roles 0, 2 and 1. A mask of
            // 0 always shows.
            if ((flags & 1) != 0 && user.id == objectCategory) {
                items.add(item);
                continue;
            }
            if ((flags & 2) != 0 && user.role == 0) {
                items.add(item);
                continue;
            }
            if ((flags & 4) != 0 && user.role == 2) {
                items.add(item);
                continue;
            }
            if ((flags & 8) != 0 && user.role == 1) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Sets the object's state text, which getItemsForObject uses to pick the state set, looking in
     * otherObjects when the main map lacks it. An unknown id is ignored.
     */
    public final void setObjectState(int a1, String status) {
        GameObject obj = dataModel.getObject(a1);
        if (obj == null) {
            obj = (GameObject) dataModel.otherObjects.get(a1);
        }
        if (obj == null) {
            return;
        }
        obj.statusText = status;
        Bundle nxt81 = eventBundle("ru.quarodex.andgalaxy.obj_state_set");
        nxt81.putInt("objectId", a1);
        nxt81.putString("status", status);
        dispatchBundle(nxt81);
    }

    /**
     * Builds the menu for a user in the shared scratch set: the base items, room menus for the
     * user's sub-floor, addon items matched by mask and role, and, for our own profile, global
     * item 259.
     */
    public final TreeSet getUserItems(int userId) {
        TreeSet result = itemsFourth;
        result.clear();
        if (dataModel == null) {
            return result;
        }
        ChatUser targetUser = dataModel.getUser(userId);
        ChatUser myClan = dataModel.getUser(myUserId);
        // Viewing another user limits items of type 101 by role. For ids 3, 4, 5 and 30, the
        // viewer must have role 1 or 2 and the target role 0. Id 2 needs viewer role 1 with target
        // role 0. Id 7 needs viewer role 1 with target role 2. Other ids pass unconditionally.
        if (userId != myUserId) {
            for (MenuAddonItem item : (TreeSet<MenuAddonItem>) itemsSecond) {
                if (item.type == 101) {
                    int itemId = item.id;
                    if (itemId == 3) {
                        if (targetUser != null) {
                            int myStatus = myClan.role;
                            if ((myStatus == 1 || myStatus == 2) && targetUser.role == 0) {
                                result.add(item);
                            }
                        }
                    } else if (itemId == 4) {
                        if (targetUser != null) {
                            int myStatus = myClan.role;
                            if ((myStatus == 1 || myStatus == 2) && targetUser.role == 0) {
                                result.add(item);
                            }
                        }
                    } else if (itemId == 7) {
                        if (targetUser != null) {
                            if (myClan.role == 1 && targetUser.role == 2) {
                                result.add(item);
                            }
                        }
                    } else if (itemId == 5) {
                        if (targetUser != null) {
                            int myStatus = myClan.role;
                            if ((myStatus == 1 || myStatus == 2) && targetUser.role == 0) {
                                result.add(item);
                            }
                        }
                    } else if (itemId == 2) {
                        if (targetUser != null) {
                            if (myClan.role == 1 && targetUser.role == 0) {
                                result.add(item);
                            }
                        }
                    } else if (itemId == 30) {
                        if (targetUser != null) {
                            int myStatus = myClan.role;
                            if ((myStatus == 1 || myStatus == 2) && targetUser.role == 0) {
                                result.add(item);
                            }
                        }
                    } else {
                        result.add(item);
                    }
                } else {
                    result.add(item);
                }
            }
        } else {
            result.addAll(allItems);
        }

        // Check whether any room has its own addon items
        if (targetUser != null) {
            SparseArray floors = dataModel.rooms;
            boolean hasActiveFloor = false;
            for (int i = 0; i < floors.size(); i++) {
                ChatRoom floor = (ChatRoom) floors.valueAt(i);
                if (floor != null) {
                    SparseArray items = floor.menuesUser;
                    if (items != null & items.size() > 0) {
                        hasActiveFloor = true;
                    }
                }
            }

            if (hasActiveFloor) {
                ArrayList chatRooms = dataModel.getRooms();
                for (Object roomObj : chatRooms) {
                    ChatRoom room = (ChatRoom) roomObj;
                    if (room.menuesUser.size() == 0) continue;

                    // Determine which sub-floor to show (current or default)
                    int currentFloorId = targetUser.floorId;
                    // The user's sub-floor applies only in the room they are in. Every other room
                    // uses sub-floor 0, which must have an entry or the loop fails.
                    if (currentFloorId == 0 || room.id != targetUser.floorRoomId) {
                        currentFloorId = 0;
                    }

                    ArrayList floorItems = (ArrayList) room.statusUserMenues.get(currentFloorId);
                    for (Object itemId : floorItems) {
                        result.add((MenuAddonItem) room.menuesUser.get((Integer) itemId));
                    }
                }
            }
        }

        // Add the addon items whose flags match the user
        if (targetUser != null) {
            int userType = targetUser.id;
            SparseArray locations = addonItems;
            ArrayList locationList = null;
            if (locations != null) {
                locationList = new ArrayList(locations.size());
                for (int i = 0; i < locations.size(); i++) {
                    locationList.add(locations.valueAt(i));
                }
            }

            // Mask bit 8 matches only when viewing yourself. Bits 1, 2 and 4 apply only to other
            // users, with target roles 0, 2 and 1.
            for (Object locObj : locationList) {
                MenuAddonItem location = (MenuAddonItem) locObj;
                int locType = location.mask;
                boolean shouldAdd = locType == 0;
                if (!shouldAdd && ((locType & 8) != 0 && userType == myClan.id)) {
                    result.add(location);
                    continue;
                }
                if (!shouldAdd && userType != myClan.id) {
                    if ((locType & 1) != 0 && targetUser.role == 0) {
                        result.add(location);
                        continue;
                    }
                    if ((locType & 2) != 0 && targetUser.role == 2) {
                        result.add(location);
                        continue;
                    }
                    if ((locType & 4) != 0 && targetUser.role == 1) {
                        result.add(location);
                        continue;
                    }
                }
                if (shouldAdd) {
                    result.add(location);
                }
            }
        }

        // Own profile: add the global item with id 259
        if (userId == myUserId) {
            for (MenuAddonItem globalItem : (TreeSet<MenuAddonItem>) globalAddons) {
                if (globalItem.id == 259) {
                    result.add(globalItem);
                }
            }
        }

        return result;
    }

    /**
     * Handles T "<user> [<target> [<status>]]" and sends a user_typed event only for a user on the
     * planet.
     */
    public final void handleUserTyped(String data) {
        String trimmed = data.trim();
        String[] parts = trimmed.split("\\s+");
        int userId = 0;
        int targetId = 0;
        int typeId = 1;

        try {
            // A token that fails to parse leaves it and all later fields at their defaults: user
            // 0, target 0, status 1.
            userId = Integer.parseInt(parts[0]);
            try {
                targetId = Integer.parseInt(parts[1]);
                if (parts.length > 2) {
                    typeId = Integer.parseInt(parts[2]);
                }
            } catch (NumberFormatException e) {
                // Use defaults if parse fails
            }
        } catch (NumberFormatException e) {
            // Use defaults if parse fails
        }

        ChatUser targetUser = dataModel.getUser(userId);
        if (targetUser != null) {
            Bundle b = eventBundle("ru.quarodex.andgalaxy.user_typed");
            b.putInt("userId", userId);
            b.putInt("targetId", targetId);
            b.putInt("status", typeId);
            dispatchBundle(b);
        }
    }

    /**
     * The same facade is returned on every call.
     */
    public final RemoteFacade events() {
        // The adapter chain is built lazily on first use and then reused.
        if (remoteService == null) {
            MultiEventAdapter wrapped = new MultiEventAdapter(27, this);
            ProviderAdapter providerHelper = new ProviderAdapter(wrapped);
            remoteService = new RemoteFacade(providerHelper);
        }
        return remoteService;
    }

    /**
     * Handles 353. The header's last word names the galaxy, and the trailing text holds
     * variable-length object records that are merged into the registry.
     */
    public final void loadObjects(String str, String str2) {
        int lastSpace = str.lastIndexOf(' ');
        // A new registry is built only when the header carries a galaxy name after its last space
        // and a reload was requested. Otherwise objects are merged into the current dataModel.
        if (lastSpace > 0 && needsReload) {
            boolean restore = hasPendingLoad || pendingReset;
            if (!restore) {
                currentRoom = null;
            } else {
                currentRoom = dataModel.messageLog;
                pendingReset = false;
            }

            String galaxyName = str.substring(lastSpace + 1);
            // This is evaluated against the old registry, before it is replaced. That is how the
            // new galaxy name is compared with the previous one.
            isSameGalaxy = dataModel != null ? dataModel.galaxyName.equals(galaxyName) : false;

            SvGalaxy svc = galaxyService;
            if (!svc.emoFlyEnabled) {
                svc.emotionId = 0;
                svc.emotionText = null;
            }

            // The previous room tracer is passed to the new registry only when a load was pending
            // or a reset was requested; otherwise it gets null. currentRoom is cleared right
            // after, so the tracer is handed over once.
            dataModel = new UserRegistry(currentRoom);
            currentRoom = null;
            dataModel.galaxyName = galaxyName;

            // Reset all cached state
            addonItems2.clear();
            addonBesedas.clear();
            eventLog.clear();
            nextAddonId = 0;
            journalCounter = 0;
            needsReload = false;

            // Save game state name
            Context ctx = galaxyService;
            SharedPreferences prefs = ctx.getSharedPreferences(ctx.getString(2131887016), 0);
            SharedPreferences.Editor ed = prefs.edit();
            // The stored galaxy name is replaced, and the two keys tied to the previous galaxy are
            // dropped. One of them is the key setGradient writes.
            ed.putString(galaxyService.getString(2131887019), dataModel.galaxyName);
            ed.remove(galaxyService.getString(2131887021));
            ed.remove(galaxyService.getString(2131887020));
            ed.commit();
        }

        UserRegistry data = dataModel;
        int forceReload = 0;
        // Parsing and insertion run while holding the lock on data.objects. Other code that locks
        // the same map never sees a partially filled object table.
        synchronized (data.objects) {
            String[] fields = str2.trim().split("\\s+");
            int idx = 0;
            int len = fields.length;
            while (idx < len) {
                GameObject obj;
                try {
                    obj = ChatUser.parseObject(fields, idx);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure is rethrown as a NumberFormatException. A different
                    // exception type here would surface as a ClassCastException instead.
                    throw (NumberFormatException) e;
                }
                // The record length depends on the count in its fourth field
                forceReload = Integer.parseInt(fields[idx + 3]);
                // Records are variable length: a non-positive count n takes 5 + |n|*5 fields, a
                // positive count takes exactly 6. For example, count -2 advances idx by 15 and
                // count 3 by 6. The last record's count is left in forceReload.
                idx = (forceReload <= 0) ? idx + 5 + Math.abs(forceReload) * 5 : idx + 6;
                data.objects.put(obj.id, obj);
            }
        }
    }

    /**
     * Handles 851 chunks. Once complete, the joined text is handled as a full server line through
     * processServerLine.
     */
    public final void handleChunk(String str, String text) {
        if (str != null && str.length() > 0) {
            String[] headerParts = str.split("\\s+");
            int chunkId = 0;
            try {
                chunkId = Integer.parseInt(headerParts[0]);
            } catch (NumberFormatException ignored) {
            }

            String prefix = (String) menuExtras.get(chunkId);
            if (prefix != null) {
                text = prefix + text;
            }

            // Pieces are concatenated per chunk id until a header with second field "1" arrives.
            // Only then is the joined text processed and the buffer dropped. An unparsable id
            // falls back to 0.
            if (headerParts.length < 2 || !headerParts[1].equals("1")) {
                menuExtras.put(chunkId, text);
                return;
            }
            menuExtras.remove(chunkId);
        }
        processServerLine(text);
    }

    /**
     * Handles OBJ_DEF_USER_STATUS_ADD "<room> <floor> <n> <n item ids>". For example, "4 1 2 10
     * 11" stores items 10 and 11 for floor 1 of room 4, which getUserItems reads.
     */
    public final void addSubItems(String data) {
        String[] tokens = data.split("\\s+");
        int zoneId = Integer.parseInt(tokens[0]);
        String floorIdStr = tokens[1];
        int count = Integer.parseInt(tokens[2]);
        // A count that is negative or larger than the supplied ids is ignored entirely.
        if (count < 0 || count > tokens.length - 3) {
            return;
        }

        String[] ids = new String[count];
        for (int i = 0; i < count; i++) {
            ids[i] = tokens[i + 3];
        }

        ChatRoom targetFloor = dataModel.getRoom(zoneId);
        if (targetFloor != null) {
            int floorId = Integer.parseInt(floorIdStr);
            SparseArray subZones = targetFloor.statusUserMenues;
            ArrayList zoneItems = (ArrayList) subZones.get(floorId);
            // An existing item list for a floor is never replaced. If parsing fails partway, the
            // ids parsed so far are still stored.
            if (zoneItems == null) {
                zoneItems = new ArrayList();
                try {
                    for (int i = 0; i < count; i++) {
                        zoneItems.add(Integer.parseInt(ids[i]));
                    }
                } catch (NumberFormatException ignored) {
                }
                subZones.put(floorId, zoneItems);
            }
        }
    }

    // Rating values at which the user reaches the next level


    // Handles one line received from the server
    public final void processServerLine(String line) {
        // The line is recorded as the crash log's "last_cmd" key before it is handled, so a crash
        // report shows the line that was being processed.
        CrashLogCore core = CrashLog.getInstance().core;
        TaskQueue queue = (TaskQueue) core.worker.queue;
        queue.submit(new CustomKeyTask(core, "last_cmd", line, 0));
        lastCommandTime = System.currentTimeMillis();
        // The prefix is matched, so any line beginning with "PING" is answered with PONG and
        // nothing more.
        if (line.startsWith("PING")) {
            this.logger.send("PONG");
            return;
        }
        if (line.equals("HAAAPSII")) {
            handshakeReceived = true;
            return;
        }

        String[] parsed = splitServerLine(line);
        String prefix = parsed[0];
        String command = parsed[1];
        String params = parsed[2];
        String trailing = parsed[3];

        switch (command) {
            // Deletes the stored account, clears the main preferences file, forgets the reconnect
            // credentials and disconnects. It then raises logout with the prefix as title and the
            // trailing text as message.
            case "LOGOUT": {
                new RequestChain(0, new WaitTarget(this.dataSource, new DeleteAccountQuery(this.myUserId), 17, false))
                        .subscribeOn(SchedulerProvider.background()).subscribe(new ResultObserver(8));
                Context context = this.galaxyService;
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(2131887016), 0).edit();
                editor.clear();
                editor.commit();
                forgetUser(String.valueOf(this.myUserId));
                disconnect();
                showError("ru.quarodex.andgalaxy.logout", prefix, trailing);
                return;
            }

            // "<object> <x> <y> <x2> <y2> <time>". A bad number drops the line.
            case "OBJ_SPEED_SET": {
                String[] speedParts = params.split("\\s+");
                int objectId;
                float speedX;
                float speedY;
                float targetX;
                float targetY;
                int effectId;
                try {
                    objectId = Integer.parseInt(speedParts[0]);
                    speedX = Float.parseFloat(speedParts[1]);
                    speedY = Float.parseFloat(speedParts[2]);
                    targetX = Float.parseFloat(speedParts[3]);
                    targetY = Float.parseFloat(speedParts[4]);
                    effectId = Integer.parseInt(speedParts[5]);
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                    return;
                }
                setObjectSpeed(objectId, speedX, speedY, targetX, targetY, effectId);
                return;
            }

            case "USER_VIEW_SET":
                processObjectView(params);
                return;

            case "PRISON":
                onUserMessage(prefix, params, trailing);
                return;

            // "<object> <mode>". Unparsable values fall back to -1 and 0, and the mode is passed
            // to moveUser as the position.
            case "REMOVE": {
                String[] removeParts = params.split("\\s+");
                int objectId = -1;
                int removeMode = 0;
                try {
                    objectId = Integer.parseInt(removeParts[0]);
                } catch (NumberFormatException ignored) {
                }
                try {
                    removeMode = Integer.parseInt(removeParts[1]);
                } catch (NumberFormatException ignored) {
                }
                moveUser(objectId, removeMode);
                break;
            }

            case "OBJ_DEF_MENU_ADD":
                parseCategoryItem(params, trailing);
                return;

            case "OBJ_DEF_USER_MENU_ADD":
                parseAddonItem(params, trailing);
                return;

            case "OBJ_ADD":
                parseObjectLine(params, trailing);
                return;

            // An unparsable id becomes -1, and obj_del is still sent for it.
            case "OBJ_DEL": {
                int objectId = -1;
                try {
                    objectId = Integer.parseInt(params);
                } catch (NumberFormatException ignored) {
                }
                removeObject(objectId);
                break;
            }

            case "OBJ_DEF_USER_STATUS_ADD":
                addSubItems(params);
                return;

            case "OBJ_DEF_STATUS_ADD":
                parseTextBlock(params);
                return;

            // The first parameter names the flag, and the trailing text is its value.
            case "FEATURE_FLAG": {
                String[] flagParts = params.split("\\s+");
                this.galaxyService.setFeatureFlag(flagParts[0], trailing);
                return;
            }

            case "ADDON_TAG":
                updateTagAddons(prefix, params, trailing);
                return;

            // "<object> <n> <n words>". For example, "7 2 open door" sets object 7's state to
            // "open door", and a count beyond the tokens stops at the end.
            case "OBJ_STATUS_SET": {
                String[] statusParts = params.split("\\s+");
                if (statusParts.length < 2) {
                    return;
                }
                int objectId = Integer.parseInt(statusParts[0]);
                int wordCount = Integer.parseInt(statusParts[1]);
                StringBuilder builder = new StringBuilder();
                for (int index = 2; index < wordCount + 2 && index < statusParts.length; index++) {
                    builder.append(statusParts[index]);
                    builder.append(" ");
                }
                setObjectState(objectId, builder.toString().trim());
                return;
            }

            case "SERV_JS_IN":
                sendJsContent(params, trailing);
                return;

            case "OBJ_DEF_ADD":
                parseGroup(params, trailing);
                return;

            case "OBJ_DEF_END":
                processRoomInfo(params);
                return;

            case "ADD_VIEW":
                parseViews(params);
                return;

            // A bad number leaves the switch after printing, without changing any owner.
            case "OBJ_OWNER_SET":
                try {
                    String[] ownerParts = params.split("\\s+");
                    setObjectValue(Integer.parseInt(ownerParts[0]), Integer.parseInt(ownerParts[1]));
                    return;
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                    break;
                }

            case "REPORT_EVENT":
                reportEvent(parseLine(params, trailing));
                return;

            case "OBJ_DEL_BY_TYPE": {
                int objectType = -1;
                try {
                    objectType = Integer.parseInt(params);
                } catch (NumberFormatException ignored) {
                }
                deleteObjectsByType(objectType);
                break;
            }

            case "T":
                handleUserTyped(params);
                return;

            case "JS":
                loadBrowserScript(params);
                return;

            // OP gives role 2, DEOP role 0 and FOUNDER role 1.
            case "OP":
                updateUserRole(2, params);
                return;

            case "332":
                updatePlanetParams(trailing);
                return;

            case "353":
                loadObjects(params, trailing);
                return;

            // End of the user list: the planet is joined
            case "366": {
                // Sends TIPS, creates the join menu items and marks the planet joined with state
                // 4. While resuming, it flushes history, announces the reconnect and ends the
                // resume.
                logTip(this.galaxyService.getRequestManager().getTip());
                addMenuItems();
                this.isInPlanet = true;
                this.needsReload = true;
                // rejoined stays true once set, so later emotion restores are sent as automatic.
                this.rejoined = this.rejoined || this.hasPendingLoad;
                this.connectionState = 4;
                this.reconnectAttempts = 0;
                if (this.hasPendingLoad) {
                    flushHistory();
                    if (this.announceReconnect) {
                        this.announceReconnect = false;
                        sendEvent("ru.quarodex.andgalaxy.reconnected");
                    }
                    clearReconnecting();
                }
                // All users except ourselves are listed as online under the map's lock, and their
                // pictures are requested afterwards.
                synchronized (this.onlineUsers) {
                    ArrayList users = this.dataModel.getUsers();
                    int size = users.size();
                    for (int index = 0; index < size; index++) {
                        ChatUser user = (ChatUser) users.get(index);
                        int userId = user.id;
                        if (userId == this.myUserId) {
                            continue;
                        }
                        this.onlineUsers.put(userId, user);
                    }
                }
                loadPendingUsers();
                this.galaxyService.startForegroundNotification();
                this.galaxyService.refreshPayerStatus();
                if (this.handshakeReceived) {
                    this.handshakeReceived = false;
                    return;
                }
                break;
            }

            // Before any greeting it is reported as an unknown planet. After one it sets state 5
            // and raises astral.
            case "403": {
                if (!this.handshakeReceived) {
                    showUnknownPlanet(this.galaxyService.getString(2131886608));
                    return;
                }
                this.connectionState = 5;
                this.reconnectAttempts = 0;
                String.format(
                        "<style>.s__header{position:absolute;top:0;left:0;right:0;height:78px;text-align:center;background:url(file:///android_asset/galaxy2@2x.png) center 19px no-repeat;background-size:102px 42px;}.s__centered-container{position:absolute;top:50%%;left:0;right:0;height:140px;margin-top: -70px;text-align:center;}.s__centered-container img {margin:0 0 8px;}.s__centered-container big{display:block;color:#EB6A51;font-weight:bold;font-size:14pt;margin:0 auto 6px;}.s__centered-container small{display:block;color:#fff;font-size:11pt;line-height:130%%;width:80%%;margin:0 auto;}</style><div class=\"s__header\"></div><div class=\"s__centered-container\"><img src=\"file:///android_asset/astral1@2x.png\" w=\"70\" h=\"70\" /><small>%1$s</small></div>",
                        this.galaxyService.getString(2131886512));
                showError("ru.quarodex.andgalaxy.astral", null, null);
                return;
            }

            // Clears the same account data as LOGOUT but stays connected, and raises auth_error.
            case "451": {
                new RequestChain(0, new WaitTarget(this.dataSource, new DeleteAccountQuery(this.myUserId), 17, false))
                        .subscribeOn(SchedulerProvider.background()).subscribe(new ResultObserver(7));
                Context context = this.galaxyService;
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(2131887016), 0).edit();
                editor.clear();
                editor.commit();
                forgetUser(String.valueOf(this.myUserId));
                showError("ru.quarodex.andgalaxy.auth_error", prefix, trailing);
                return;
            }

            // Outside states 2, 7 and 4 it first sets state 5 and raises astral. The server
            // message and auth_error follow in every state.
            case "452": {
                int currentState = this.connectionState;
                if (currentState != 2 && currentState != 7 && currentState != 4) {
                    this.connectionState = 5;
                    this.reconnectAttempts = 0;
                    String.format(
                            "<style>.s__header{position:absolute;top:0;left:0;right:0;height:78px;text-align:center;background:url(file:///android_asset/galaxy2@2x.png) center 19px no-repeat;background-size:102px 42px;}.s__centered-container{position:absolute;top:50%%;left:0;right:0;height:140px;margin-top: -70px;text-align:center;}.s__centered-container img {margin:0 0 8px;}.s__centered-container big{display:block;color:#EB6A51;font-weight:bold;font-size:14pt;margin:0 auto 6px;}.s__centered-container small{display:block;color:#fff;font-size:11pt;line-height:130%%;width:80%%;margin:0 auto;}</style><div class=\"s__header\"></div><div class=\"s__centered-container\"><img src=\"file:///android_asset/astral1@2x.png\" w=\"70\" h=\"70\" /><small>%1$s</small></div>",
                            this.galaxyService.getString(2131886512));
                    showError("ru.quarodex.andgalaxy.astral", null, null);
                }
                handleServerMessage(prefix, params, trailing);
                showError("ru.quarodex.andgalaxy.auth_error", prefix, trailing);
                return;
            }

            case "471":
                showPlanetOverflow(this.galaxyService.getString(2131886609));
                return;

            case "473":
                showPlanetClosed(trailing);
                return;

            case "474":
                handleBanned(trailing);
                return;

            case "475":
                showPlanetClosed(trailing);
                return;

            case "601":
                showError("ru.quarodex.andgalaxy.auth_inuse", prefix, this.galaxyService.getString(2131886103));
                return;

            case "850":
                handleServerMessage(prefix, params, trailing);
                return;

            case "851":
                handleChunk(params, trailing);
                return;

            // "<id> [<group>] [<flags>]" with the trailing text as the label. An existing id keeps
            // its priority. New ids get 10000 minus the count so far, so the first gets 10000 and
            // the second 9999, and they sort in arrival order.
            case "852":
            case "854": {
                int itemId;
                int groupId;
                int flags;
                MenuAddonItem item;
                int existingIndex;
                try {
                    String[] itemParts = params.split("\\s+");
                    itemId = Integer.parseInt(itemParts[0]);
                    groupId = itemParts.length > 1 ? Integer.parseInt(itemParts[1]) : 0;
                    flags = itemParts.length > 2 ? Integer.parseInt(itemParts[2]) : 0;
                    if (this.resetAddonMenu) {
                        this.addonMenu.clear();
                        this.resetAddonMenu = false;
                    }
                    item = new MenuAddonItem();
                    item.id = itemId;
                    item.text = trailing;
                    item.type = 100;
                    existingIndex = this.addonMenu.indexOfKey(itemId);
                } catch (NumberFormatException ignored) {
                    break;
                }
                if (existingIndex >= 0) {
                    item.priority = ((MenuAddonItem) this.addonMenu.get(itemId)).priority;
                } else {
                    item.priority = 10000 - this.addonMenu.size();
                }
                item.parentId = groupId;
                item.flags = flags;
                this.addonMenu.append(itemId, item);
                return;
            }

            // The next 852 or 854 entry starts a new addon menu.
            case "853":
            case "855":
                this.resetAddonMenu = true;
                return;

            // One menu item. The first item after a completed list clears menuAddons and
            // pinnedAddons. The item is registered at once and saved in the background with the
            // completion flag.
            case "858": {
                boolean wasComplete = this.menuComplete;
                if (wasComplete) {
                    this.menuComplete = false;
                    this.menuAddons.clear();
                    this.pinnedAddons.clear();
                }
                MenuAddonItem item = parseMenuItem(params, trailing);
                addMenuItem(item);
                new RequestChain(0, new WaitTarget(this.dataSource, new AddonItemSaver(item, wasComplete, 2), 17, false))
                        .subscribeOn(SchedulerProvider.background()).subscribe(new ResultObserver(9));
                return;
            }

            // Ends the menu list. It stores the payload, resolves "#key#" actions in pinned and
            // menu addons from the replacement texts, and updates shortcuts with the type 10 and
            // 11 items other than ids 24 and 25.
            case "859": {
                this.galaxyService.getRequestManager().setMenuPayload(params);
                for (MenuAddonItem item : (TreeSet<MenuAddonItem>) this.pinnedAddons) {
                    if (item.type != 3 && item.action.startsWith("#")) {
                        String[] split = item.action.split("#");
                        String replaceRegex = StringUtils2.buildPattern(new StringBuilder("(#|\\%23)"), split[1], "(#|\\%23)");
                        String replacement = (String) this.replacements.get(split[1]);
                        if (split[1] != null && replacement != null) {
                            item.action = item.action.replaceFirst(replaceRegex, replacement);
                        }
                    }
                }
                for (MenuAddonItem item : (TreeSet<MenuAddonItem>) this.menuAddons) {
                    if (item.type != 3 && item.action.startsWith("#")) {
                        String[] split = item.action.split("#");
                        String replaceRegex = StringUtils2.buildPattern(new StringBuilder("(#|\\%23)"), split[1], "(#|\\%23)");
                        String replacement = (String) this.replacements.get(split[1]);
                        if (split[1] != null && replacement != null) {
                            item.action = item.action.replaceFirst(replaceRegex, replacement);
                        }
                    }
                }
                this.menuComplete = true;
                ArrayList shortcuts = new ArrayList<>();
                for (int index = 0; index < this.itemsById.size(); index++) {
                    MenuAddonItem menuItem = (MenuAddonItem) this.itemsById.valueAt(index);
                    int itemId = menuItem.id;
                    if (itemId != 24 && itemId != 25) {
                        int itemType = menuItem.type;
                        if (itemType == 10 || itemType == 11) {
                            shortcuts.add(menuItem);
                        }
                    }
                }
                this.galaxyService.updateShortcuts(shortcuts);
                return;
            }

            // Rating updates: pairs of user id and rating, optionally followed by an aura
            case "860": {
                String[] ratingParts = params.split("\\s+");
                int index = 0;
                while (index + 1 < ratingParts.length) {
                    int userId;
                    int rating;
                    try {
                        userId = Integer.parseInt(ratingParts[index]);
                        rating = Integer.parseInt(ratingParts[index + 1]);
                    } catch (NumberFormatException e) {
                        index += 2;
                        continue;
                    }
                    int advance = index + 2;
                    String aura;
                    if (advance < ratingParts.length
                            && (ratingParts[advance].contains(";") || ratingParts[advance].equals("-"))) {
                        if (!ratingParts[advance].equals("-")) {
                            aura = ratingParts[advance];
                        } else {
                            aura = null;
                        }
                        index += 3;
                    } else {
                        index = advance;
                        aura = null;
                    }
                    ChatUser user = this.dataModel.getUser(userId);
                    int oldRating = user.rating;
                    user.rating = rating;
                    user.setAura(aura);
                    if (userId == this.myUserId) {
                        int oldLevel = -1;
                        for (int level = 0; level < 7 && oldRating >= PLANET_LEVEL_THRESHOLDS[level]; level++) {
                            oldLevel = level;
                        }
                        int newLevel = -1;
                        for (int level = 0; level < 7 && rating >= PLANET_LEVEL_THRESHOLDS[level]; level++) {
                            newLevel = level;
                        }
                        if (oldLevel != newLevel) {
                            loadUserPics();
                        }
                        Context context = this.galaxyService;
                        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(2131887016), 0)
                                .edit();
                        editor.putString(this.galaxyService.getString(2131887023), serializeUser(user));
                        editor.commit();
                    }
                    Bundle b = eventBundle("ru.quarodex.andgalaxy.user_rating");
                    b.putInt("userId", user.id);
                    b.putInt("rating", user.rating);
                    if (aura != null) {
                        b.putString("aura", aura);
                    }
                    dispatchBundle(b);
                }
                break;
            }

            // "<user> <emotion>" with optional text. Ids outside the resource list are ignored
            // except 0. A "auto" prefix marks the change as automatic, and an unparsable user
            // becomes -1.
            case "863": {
                String[] emoParts = params.split("\\s+");
                int emoId = 0;
                int toId;
                try {
                    toId = Integer.parseInt(emoParts[0]);
                    emoId = Integer.parseInt(emoParts[1]);
                } catch (NumberFormatException e) {
                    toId = -1;
                }
                String emoText = trailing;
                if (emoText == null || emoText.length() <= 0) {
                    emoText = "";
                }
                boolean found = emoId == 0;
                for (int allowedId : this.allowedEmotions) {
                    if (allowedId == emoId) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    break;
                }
                onEmotion("auto".equals(prefix), toId, emoId, emoText);
                break;
            }

            // Pairs of user and award code. A non-zero code marks the award, and each pair sends
            // an award_user event.
            case "864": {
                String[] awardParts = params.split("\\s+");
                for (int index = 0; index + 1 < awardParts.length; index += 2) {
                    int userId;
                    int awardCode;
                    try {
                        userId = Integer.parseInt(awardParts[index]);
                        awardCode = Integer.parseInt(awardParts[index + 1]);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    ChatUser user = this.dataModel.getUser(userId);
                    user.awardCode = awardCode;
                    user.hasAward = awardCode != 0;
                    Bundle b = eventBundle("ru.quarodex.andgalaxy.award_user");
                    b.putInt("userId", user.id);
                    b.putInt("awardCode", user.awardCode);
                    dispatchBundle(b);
                }
                break;
            }

            case "866":
                processUserInfo(params);
                return;

            // Replaces the interior with groups of "<key> <a> <b> <c>" and saves the raw
            // parameters, which loadObjects drops for a new galaxy.
            case "869": {
                this.dataModel.clearInterior();
                String[] interiorParts = params.split("\\s+");
                if (interiorParts.length >= 4) {
                    for (int index = 0; index + 3 < interiorParts.length; index += 4) {
                        this.dataModel.addInterior(interiorParts[index], Integer.parseInt(interiorParts[index + 1]),
                                Integer.parseInt(interiorParts[index + 2]), Integer.parseInt(interiorParts[index + 3]));
                    }
                }
                sendEvent("ru.quarodex.andgalaxy.new_interier");
                Context context = this.galaxyService;
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(2131887016), 0).edit();
                editor.putString(this.galaxyService.getString(2131887021), params);
                editor.commit();
                return;
            }

            // One addon item. The first item after a completed list clears planetAddons and
            // globalAddons. A parse failure drops just that item, and the item is saved in the
            // background.
            case "870": {
                boolean wasComplete = this.addonsComplete;
                if (wasComplete) {
                    this.addonsComplete = false;
                    this.planetAddons.clear();
                    this.globalAddons.clear();
                }
                MenuAddonItem menuItem;
                try {
                    menuItem = parseMenuItem(params, trailing);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    break;
                }
                dispatchMenuItem(menuItem);
                new RequestChain(0, new WaitTarget(this.dataSource, new AddonItemSaver(menuItem, wasComplete, 1), 17, false))
                        .subscribeOn(SchedulerProvider.background()).subscribe(new ResultObserver(1));
                return;
            }

            // Ends the addon list once. It resolves '#' actions, loads click counters by id from
            // the counter preferences, routes items with id or parent 217 into eventAddons,
            // snapshots planetAddons, and refreshes shortcuts.
            case "871": {
                this.galaxyService.getRequestManager().setAddonPayload(params);
                if (!this.addonsComplete) {
                    String addonsData = "";
                    Context context = this.galaxyService;
                    SharedPreferences counters = context.getSharedPreferences(context.getString(2131887015), 0);
                    boolean isEvent = false;
                    for (MenuAddonItem item : (TreeSet<MenuAddonItem>) this.planetAddons) {
                        if (item.type != 3 && item.action.startsWith("#")) {
                            item.action.split("#");
                            Uri.parse(item.action = this.linkResolver.resolve(item.action)).getQueryParameter("ms");
                        }
                        int itemId = item.id;
                        // Item 999999998 supplies the action that item 226 in eventAddons takes,
                        // with type 1.
                        if (itemId == 999999998) {
                            addonsData = item.action;
                            isEvent = true;
                        }
                        item.counter = counters.getInt(String.valueOf(itemId), 0);
                    }
                    for (MenuAddonItem item : (TreeSet<MenuAddonItem>) this.globalAddons) {
                        if (item.type != 3 && item.action.startsWith("#")) {
                            item.action = this.linkResolver.resolve(item.action);
                        }
                        if (item.id == 264) {
                            this.pinnedAddons.add(item);
                        }
                        int itemId = item.id;
                        if (itemId != 217 && item.parentId != 217) {
                            continue;
                        }
                        if (isEvent && itemId == 226) {
                            item.action = addonsData;
                            item.type = 1;
                        }
                        this.eventAddons.add(item);
                    }
                    this.addonsComplete = true;
                    synchronized (this.addonsLock) {
                        this.visibleAddons.clear();
                        this.visibleAddons.addAll(this.planetAddons);
                    }
                    sendEvent("ru.quarodex.andgalaxy.addons_update");
                    ArrayList shortcuts = new ArrayList<>();
                    for (int index = 0; index < this.itemsById.size(); index++) {
                        MenuAddonItem menuItem = (MenuAddonItem) this.itemsById.valueAt(index);
                        int itemId = menuItem.id;
                        if (itemId != 24 && itemId != 25) {
                            int itemType = menuItem.type;
                            if (itemType == 10 || itemType == 11) {
                                shortcuts.add(menuItem);
                            }
                        }
                    }
                    this.galaxyService.updateShortcuts(shortcuts);
                    return;
                }
                break;
            }

            // Reruns query type 24 in the background with callback mode 6.
            case "874":
                new RequestChain(0, new WaitTarget(this.dataSource, new SimpleQuery(24), 17, false))
                        .subscribeOn(SchedulerProvider.background()).subscribe(new ControllerCallback(this, 6));
                return;

            case "875":
                loadAddons();
                return;

            case "880":
                onServerData(params);
                return;

            case "881":
                this.dataModel.emotionsLoaded = true;
                sendEvent("ru.quarodex.andgalaxy.emotion_end");
                return;

            // The stats are parsed here, and DispatchRunnable mode 13 then runs on a new thread.
            case "883": {
                this.planetStats.parse(params);
                DispatchRunnable task = new DispatchRunnable(13, this);
                new Thread(task).start();
                return;
            }

            case "884":
                new RequestChain(0, new WaitTarget(this.dataSource, new SimpleQuery(23), 17, false))
                        .observeOn(SchedulerProvider.main()).subscribeOn(SchedulerProvider.background())
                        .subscribe(new ControllerCallback(this, 0));
                return;

            // Tip lines accumulate until 888 arrives. The first line after an 888 starts a new
            // list.
            case "887":
                if (this.tipsReset) {
                    this.tipLines.clear();
                    this.tipsReset = false;
                }
                this.tipLines.add(trailing);
                return;

            // Ends the tips. It saves the lines in the background, reads the device name, model
            // and OS from "<a> <b> <model> <os>", and builds a TipsController enabled by the
            // "pref_key_tips" preference.
            case "888": {
                String[] tipArray = (String[]) this.tipLines.toArray(new String[0]);
                new RequestChain(0, new WaitTarget(this.dataSource, new SaveTipsQuery(29, tipArray), 17, false))
                        .subscribeOn(SchedulerProvider.background()).subscribe(new ResultObserver(2));
                String[] deviceParts = params.split("\\s+");
                this.galaxyService.getRequestManager().setDeviceName(deviceParts[0] + " " + deviceParts[1]);
                this.galaxyService.getRequestManager().setDeviceModel(deviceParts[2]);
                this.galaxyService.getRequestManager().setDeviceOs(deviceParts[3]);
                this.tipsState.items = this.tipLines;
                this.tipsState.setLimit(this.tipsLimit);
                this.tipsState.setOffset(this.tipsOffset);
                List items = (List) this.tipsState.items;
                this.tipsController = new TipsController(items, this.tipsState.offset, this.tipsState.limit);
                this.tipsController.setEnabled(((SharedPreferences) this.galaxyService.getRequestManager().preferences)
                        .getBoolean("pref_key_tips", true));
                this.tipsReset = true;
                return;
            }

            // Adds the ignored ids and saves this batch in the background, telling the store
            // whether it is the first batch.
            case "895": {
                String[] blockedParts = params.split("\\s+");
                this.ignoredUsers.addAll(Arrays.asList(blockedParts));
                boolean firstBatch = this.firstIgnoreBatch;
                if (firstBatch) {
                    this.firstIgnoreBatch = false;
                }
                new RequestChain(0, new WaitTarget(this.dataSource, new SaveIgnoresQuery(blockedParts, firstBatch), 17, false))
                        .subscribeOn(SchedulerProvider.background()).subscribe(new ResultObserver(10));
                return;
            }

            case "900":
                setGradient(params);
                return;

            // Welcome: reset the session state and send the client settings
            case "999": {
                // The 999 welcome clears every menu and addon set and installs a fresh link table,
                // so the lists that follow rebuild them.
                this.itemsById.clear();
                this.allItems.clear();
                this.globalAddons.clear();
                this.menuAddons.clear();
                this.planetAddons.clear();
                this.addonsById.clear();
                this.pinnedAddons.clear();
                this.eventAddons.clear();
                LinkTable resolver = new LinkTable(1);
                resolver.put("huya", "https://portal.example/services/?");
                this.linkResolver = resolver;
                this.replacements.clear();
                this.menuItemsById.clear();
                SharedPreferences prefs = this.galaxyService.getSharedPreferences("apprater8.0", 0);
                Context context = this.galaxyService;
                int appVersion = 0;
                try {
                    appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                prefs.getInt("version", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("version", appVersion);
                editor.commit();
                // The client then reports its list version, log flags, language, notification
                // status and, when not in the foreground, CLI_BACKGROUND, before state 3 is set.
                logListVersion(this.galaxyService.getRequestManager().getDeviceSettings());
                logAddons(this.galaxyService.getRequestManager().getLogFlags());
                logTip(this.galaxyService.getRequestManager().getLanguage());
                this.galaxyService.loadSettings();
                setLanguage(this.lastLanguage = this.galaxyService.getLanguage());
                applyBackground();
                int status = getNotificationStatus();
                logLine("DEVICE_SETTINGS " + status);
                this.deviceSettingsFlags = status;
                if (!this.inForeground) {
                    logLine("CLI_BACKGROUND");
                }
                this.galaxyService.saveSessionId(this.lastStatus);
                this.connectionState = 3;
                // Over a plain socket, requests are attached with no signer at once. Over TLS, the
                // SEK key attaches them later.
                if (!(this.socket instanceof SSLSocket)) {
                    NoSigner signer = NoSigner.INSTANCE;
                    this.galaxyService.attachRequests(signer);
                    return;
                }
                break;
            }

            // BAN and KICK share onUserKicked.
            case "BAN":
                onUserKicked(prefix, params, trailing);
                return;

            case "BOX":
                handleMessageText(params, trailing);
                return;

            // Challenge from the server, answered only over a secure socket
            case "CHQ":
                if (this.socket instanceof SSLSocket) {
                    this.challengeSolver = new ChallengeSolver(27);
                    String[] challengeParts = params.split("\\s+");
                    try {
                        // The answer is sent as "CHR <answer>". The timeout below is scheduled
                        // even over a plain socket, where no answer is sent.
                        logLine("CHR ".concat(this.challengeSolver.solve(challengeParts).asString()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                this.challengeTimer = scheduleChallengeTimeout();
                break;

            case "CSS":
                loadStyle(params);
                return;

            // Over TLS, the challenge timer is cancelled and requests are signed with the key. An
            // empty key attaches no signer.
            case "SEK":
                if (this.socket instanceof SSLSocket) {
                    Cancellable timer = this.challengeTimer;
                    if (timer != null && !timer.isCancelled()) {
                        this.challengeTimer.cancel();
                    }
                    this.challengeTimer = null;
                    String[] keyParts = params.split("\\s+");
                    String key = keyParts[0];
                    RequestSigner signer = key.length() == 0 ? NoSigner.INSTANCE : new KeySigner(key);
                    this.galaxyService.attachRequests(signer);
                    return;
                }
                break;

            case "DEOP":
                updateUserRole(0, params);
                return;

            // Handles a user joining. For ourselves it restores the portal, saves credentials when
            // our user was already known, restores the kept emotion, and starts tips. For others
            // it adds the user, updates the join summary or adds a join item, and marks them
            // online. Both get menu entries through addAddon.
            case "JOIN": {
                if (this.dataModel == null) {
                    this.dataModel = new UserRegistry(null);
                }
                this.chatFilter.schedule();
                String[] member = params.trim().split("\\s+");
                ChatUser user = ChatUser.parse(params);
                // The fourth token picks which join text is shown for other users.
                int joinType = Integer.parseInt(member[3]);
                if (this.myUserId == user.id) {
                    loadUserPics();
                    this.nick = user.name;
                    ChatUser me = this.dataModel.getUser(user.id);
                    boolean added;
                    if (me == null) {
                        this.dataModel.addUser(user);
                        me = user;
                        added = true;
                    } else {
                        added = false;
                    }
                    me.setPortal(user.portalArrow, user.portalImage, user.colors, user.positions);
                    if (!added) {
                        Context context = this.galaxyService;
                        SharedPreferences.Editor edit = context.getSharedPreferences(context.getString(2131887016), 0)
                                .edit();
                        edit.putBoolean(this.galaxyService.getString(2131887016), true);
                        edit.putString(this.galaxyService.getString(2131887026), String.valueOf(this.myUserId));
                        edit.putString(this.galaxyService.getString(2131887028), this.password);
                        edit.putString(this.galaxyService.getString(2131887027), this.nick);
                        edit.putString(this.galaxyService.getString(2131887023), serializeUser(me));
                        edit.commit();
                        AuthData record = new AuthData(String.valueOf(this.myUserId), this.nick,
                                this.password, me.avatar);
                        new RequestChain(0, new WaitTarget(this.dataSource, new NetRequest(28, record), 17, false))
                                .subscribeOn(SchedulerProvider.background()).subscribe(new ResultObserver(3));
                        loadPlanets();
                    }
                    this.galaxyService.updateForegroundNotification();
                    sendEvent("ru.quarodex.andgalaxy.createplanet");
                    CrashLog crashLog = CrashLog.getInstance();
                    String planetName = this.dataModel.planetName;
                    CrashLogCore logCore = crashLog.core;
                    ((TaskQueue) logCore.worker.queue).submit(new CustomKeyTask(logCore, "planet", planetName, 0));
                    Bundle b2 = eventBundle("ru.quarodex.andgalaxy.join_me");
                    b2.putInt("userId", user.id);
                    dispatchBundle(b2);
                    SvGalaxy service = this.galaxyService;
                    // With "pref_key_save_emo_fly" on, the own emotion the service kept (text and id,
                    // cleared on a flight when the setting is off) is set again after joining.
                    if (service.emoFlyEnabled) {
                        String target = service.emotionText;
                        if (target != null) {
                            setEmotion(target, service.emotionId, this.rejoined);
                        }
                    }
                    // Marker keys in a separate preferences file decide whether to schedule a
                    // check, and whether to report a return after more than 86400000 ms (a day)
                    // since the first join.
                    SharedPreferences adjustPrefs = this.galaxyService.getSharedPreferences("ru.quarodex.andgalaxy.adjust_specific",
                            0);
                    if (adjustPrefs.contains("ppewd9")) {
                        if (!adjustPrefs.contains("k1dees")) {
                            this.galaxyService.scheduleAdjustCheck();
                        }
                        long firstJoin = adjustPrefs.getLong("first_join", System.currentTimeMillis());
                        if (System.currentTimeMillis() - firstJoin > 86400000L
                                && (!adjustPrefs.contains("9colzu") || !adjustPrefs.contains("n97b7u"))) {
                            this.galaxyService.reportReturnDay();
                        }
                    }
                    // The tips timer starts in both cases, but the ui_tips event is sent only
                    // while the UI is active.
                    if (this.uiActive) {
                        if ((this.tipFlags & 2) != 0 && !this.tipsDismissed) {
                            this.tipStartTime = System.currentTimeMillis();
                            this.tipDuration = 180000L;
                            sendEvent("ru.quarodex.andgalaxy.ui_tips");
                        }
                    } else if ((this.tipFlags & 2) != 0 && !this.tipsDismissed) {
                        this.tipStartTime = System.currentTimeMillis();
                        this.tipDuration = 180000L;
                    }
                } else {
                    this.dataModel.addUser(user);
                    ChatItem message = this.currentMessage;
                    // A type-2 current item is extended instead of adding a new one. With users
                    // Ann, Bob and Cy the text becomes "Ann, Bob <link text> Cy <suffix>", built
                    // backwards from the last name.
                    if (message != null && message.type == 2) {
                        ObjectBuffer joined = this.eventBus;
                        if (BinarySearch.find(joined.size, user.id, joined.keys) < 0) {
                            this.eventBus.put(user.id, user);
                            ObjectBuffer buffer = this.eventBus;
                            int last = buffer.count() - 1;
                            String lastName = ((ChatUser) buffer.get(buffer.keys[last])).name;
                            StringBuilder builder = new StringBuilder(lastName);
                            builder.insert(0, " ").insert(0, this.galaxyService.getString(2131886565)).insert(0, " ");
                            for (int index = this.eventBus.count() - 2; index >= 0; index--) {
                                builder.insert(0, ((ChatUser) this.eventBus.get(this.eventBus.keys[index])).name);
                                if (index > 0) {
                                    builder.insert(0, ", ");
                                }
                            }
                            StringBuilder text = builder.append(" ").append(this.galaxyService.getString(2131886563));
                            this.currentMessage.text = text.toString();
                            this.currentMessage.subtitle = null;
                            this.currentMessage.userId = 0;
                            Bundle b5 = eventBundle("ru.quarodex.andgalaxy.new_message");
                            b5.putInt("userId", user.id);
                            b5.putBoolean("isUpdMessage", true);
                            dispatchBundle(b5);
                        }
                    } else {
                        String title = new StringBuilder().append(this.dataModel.getUserName(user.id)).append(" ")
                                .append(this.galaxyService.getString(joinType == 0 ? 2131886148 : 2131886159)).toString();
                        String name = this.dataModel.getUserName(user.id);
                        ChatItem joinMessage = new ChatItem(title, name);
                        joinMessage.userId = user.id;
                        this.dataModel.messageLog.addMessage(joinMessage);
                        setMessageBuffer(joinMessage);
                        this.eventBus.put(user.id, user);
                        Bundle b4 = eventBundle("ru.quarodex.andgalaxy.new_message");
                        b4.putInt("userId", user.id);
                        b4.putBoolean("isUpdMessage", false);
                        dispatchBundle(b4);
                    }
                    synchronized (this.onlineUsers) {
                        this.onlineUsers.put(user.id, user);
                    }
                    this.dataModel.messageLog.setOnline(user.id, true);
                    Bundle b6 = eventBundle("ru.quarodex.andgalaxy.join_user");
                    b6.putInt("userId", user.id);
                    dispatchBundle(b6);
                }
                addAddon(user);
                return;
            }

            case "KICK":
                onUserKicked(prefix, params, trailing);
                return;

            // "<user> <name>". The name token is required.
            case "NICK": {
                String[] nickParts = params.split("\\s+");
                int userId = -1;
                try {
                    userId = Integer.parseInt(nickParts[0]);
                } catch (NumberFormatException ignored) {
                }
                renameUser(userId, nickParts[1]);
                break;
            }

            case "NOTE":
                handleServerNote(trailing);
                return;

            // Handles a user leaving. A type-3 current item is extended as a summary; otherwise a
            // new type-3 item is added. The user is then removed, marked offline, and reported
            // with portal data, in which positions are hexadecimal here.
            case "PART": {
                String[] partParts = params.split("\\s+");
                int userId = -1;
                try {
                    userId = Integer.parseInt(partParts[0]);
                } catch (NumberFormatException ignored) {
                }
                int partReason = 0;
                try {
                    partReason = Integer.parseInt(partParts[1]);
                } catch (NumberFormatException ignored) {
                }
                ChatUser leaving = this.dataModel.getUser(userId);
                ChatItem message = this.currentMessage;
                if (message != null && message.type == 3) {
                    ObjectBuffer parted = this.eventBus;
                    boolean alreadyListed = BinarySearch.find(parted.size, leaving.id, parted.keys) >= 0;
                    this.eventBus.put(leaving.id, leaving);
                    if (!alreadyListed) {
                        ObjectBuffer buffer = this.eventBus;
                        int last = buffer.count() - 1;
                        String lastName = ((ChatUser) buffer.get(buffer.keys[last])).name;
                        StringBuilder builder = new StringBuilder(lastName);
                        builder.insert(0, " ").insert(0, this.galaxyService.getString(2131886565)).insert(0, " ");
                        for (int index = this.eventBus.count() - 2; index >= 0; index--) {
                            builder.insert(0, ((ChatUser) this.eventBus.get(this.eventBus.keys[index])).name);
                            if (index > 0) {
                                builder.insert(0, ", ");
                            }
                        }
                        StringBuilder text = builder.append(" ").append(this.galaxyService.getString(2131886566));
                        this.currentMessage.text = text.toString();
                        this.currentMessage.subtitle = null;
                        this.currentMessage.userId = 0;
                        Bundle b7 = eventBundle("ru.quarodex.andgalaxy.new_message");
                        b7.putInt("userId", leaving.id);
                        b7.putBoolean("isUpdMessage", true);
                        dispatchBundle(b7);
                    }
                } else {
                    String title = new StringBuilder().append(this.dataModel.getUserName(userId)).append(" ")
                            .append(this.galaxyService.getString(partReason == 0 ? 2131886126 : 2131886137)).toString();
                    ChatItem partMessage = new ChatItem(title);
                    partMessage.type = 3;
                    partMessage.userId = leaving.id;
                    this.dataModel.messageLog.addMessage(partMessage);
                    setMessageBuffer(partMessage);
                    this.eventBus.put(leaving.id, leaving);
                    Bundle b8 = eventBundle("ru.quarodex.andgalaxy.new_message");
                    b8.putInt("userId", userId);
                    b8.putBoolean("isUpdMessage", false);
                    dispatchBundle(b8);
                }
                ChatUser user = this.dataModel.removeUser(userId);
                if (user != null) {
                    this.dataModel.messageLog.setOnline(user.id, false);
                }
                ArrayList colors = new ArrayList<>();
                ArrayList positions = new ArrayList<>();
                String portalImage = null;
                try {
                    int portalArrow = Integer.parseInt(partParts[2], 16);
                    if (portalArrow == -2) {
                        for (int index = 3; index + 2 < partParts.length - 1; index += 3) {
                            colors.add(Integer.valueOf(Integer.parseInt(partParts[index], 16)));
                            colors.add(Integer.valueOf(Integer.parseInt(partParts[index + 1], 16)));
                            positions.add(Integer.valueOf(0));
                            positions.add(Integer.valueOf(Integer.parseInt(partParts[index + 2], 16)));
                        }
                        portalImage = partParts[partParts.length - 1];
                        user.setPortal(0, portalImage, colors, positions);
                    } else {
                        user.setPortalParams(portalArrow, Integer.parseInt(partParts[3], 16), Integer.parseInt(partParts[4], 16), false);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                synchronized (this.onlineUsers) {
                    this.onlineUsers.remove(user.id);
                }
                Bundle b9 = eventBundle("ru.quarodex.andgalaxy.part_user");
                b9.putInt("userId", user.id);
                b9.putString("userName", user.name);
                b9.putString("action", "part");
                int colorCount = user.colors.size();
                int[] colorArray = new int[colorCount];
                for (int index = 0; index < colorCount; index++) {
                    colorArray[index] = (Integer) user.colors.get(index);
                }
                b9.putIntArray("colors", colorArray);
                int positionCount = user.positions.size();
                int[] positionArray = new int[positionCount];
                for (int index = 0; index < positionCount; index++) {
                    positionArray[index] = (Integer) user.positions.get(index);
                }
                b9.putIntArray("positions", positionArray);
                if (portalImage != null) {
                    // The portal image is sent with a trailing "_", added only when it is missing.
                    b9.putString("portalImage", !portalImage.endsWith("_") ? portalImage.concat("_") : portalImage);
                }
                b9.putInt("portalArrow", user.portalArrow);
                dispatchBundle(b9);
                removeMenuItem(user);
                break;
            }

            case "PING":
                this.logger.send("PONG");
                return;

            case "FOUNDER":
                updateUserRole(1, params);
                return;

            case "AJOIN":
                parseStatus(params, trailing);
                return;

            // Sets the focus id from the first token and resets the offset to 0.
            case "FOCUS": {
                this.focusId = Integer.parseInt(params.split("\\s+")[0]);
                this.focusOffset = 0;
                Bundle b0 = eventBundle("ru.quarodex.andgalaxy.focus");
                b0.putInt("focusId", this.focusId);
                dispatchBundle(b0);
                return;
            }

            case "KICKP":
                showKickDialog(prefix, trailing);
                return;

            // Uses 2, 3 or 4 tokens after the first: id, then value, then seconds until expiry.
            // Any other count gives id 0, which removes the event. For example, "x 5 20 60" sets
            // offer 5 with value 20 and expiry now plus 60000 ms.
            case "OFFER": {
                String[] offerParts = params.split("\\s+");
                long expiresAt = System.currentTimeMillis() + 10000L;
                try {
                    int length = offerParts.length;
                    int offerId;
                    int offerValue;
                    if (length != 2) {
                        if (length != 3) {
                            if (length != 4) {
                                offerId = 0;
                                offerValue = 0;
                            } else {
                                long now = System.currentTimeMillis();
                                expiresAt = Long.parseLong(offerParts[3]) * 1000L + now;
                                offerValue = Integer.parseInt(offerParts[2]);
                                offerId = Integer.parseInt(offerParts[1]);
                            }
                        } else {
                            offerValue = Integer.parseInt(offerParts[2]);
                            offerId = Integer.parseInt(offerParts[1]);
                        }
                    } else {
                        offerValue = 0;
                        offerId = Integer.parseInt(offerParts[1]);
                    }
                    updateEvent(offerId, offerValue, expiresAt, trailing);
                    break;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    break;
                }
            }

            // Like PART, but without portal data. The sleeper is added to a type-3 summary or a
            // new type-3 item, then removed and reported with the action "sleep".
            case "SLEEP": {
                String[] sleepParts = params.split("\\s+");
                int sleepUserId = -1;
                try {
                    sleepUserId = Integer.parseInt(sleepParts[0]);
                } catch (NumberFormatException ignored) {
                }
                int sleepReason;
                if (sleepParts.length > 1) {
                    try {
                        sleepReason = Integer.parseInt(sleepParts[1]);
                    } catch (NumberFormatException e) {
                        sleepReason = 0;
                    }
                } else {
                    sleepReason = 0;
                }
                ChatUser sleeper = this.dataModel.getUser(sleepUserId);
                if (this.currentMessage != null && this.currentMessage.type == 3) {
                    this.eventBus.put(sleeper.id, sleeper);
                    ObjectBuffer buffer = this.eventBus;
                    String lastName = ((ChatUser) buffer.get(buffer.keys[buffer.count() - 1])).name;
                    StringBuilder builder = new StringBuilder(lastName);
                    builder.insert(0, " ").insert(0, this.galaxyService.getString(2131886565)).insert(0, " ");
                    for (int index = this.eventBus.count() - 2; index >= 0; index--) {
                        builder.insert(0, ((ChatUser) this.eventBus.get(this.eventBus.keys[index])).name);
                        if (index > 0) {
                            builder.insert(0, ", ");
                        }
                    }
                    StringBuilder text = builder.append(" ").append(this.galaxyService.getString(2131886566));
                    this.currentMessage.text = text.toString();
                    this.currentMessage.subtitle = null;
                    this.currentMessage.userId = 0;
                    Bundle b = eventBundle("ru.quarodex.andgalaxy.new_message");
                    b.putInt("userId", sleeper.id);
                    b.putBoolean("isUpdMessage", true);
                    dispatchBundle(b);
                } else {
                    String title = new StringBuilder().append(this.dataModel.getUserName(sleepUserId)).append(" ")
                            .append(this.galaxyService.getString(sleepReason == 0 ? 2131886126 : 2131886137)).toString();
                    ChatItem msg = new ChatItem(title);
                    msg.type = 3;
                    msg.userId = sleepUserId;
                    this.dataModel.messageLog.addMessage(msg);
                    setMessageBuffer(msg);
                    this.eventBus.put(sleeper.id, sleeper);
                    Bundle b = eventBundle("ru.quarodex.andgalaxy.new_message");
                    b.putInt("userId", sleepUserId);
                    b.putBoolean("isUpdMessage", false);
                    dispatchBundle(b);
                }
                ChatUser user = this.dataModel.removeUser(sleepUserId);
                if (user != null) {
                    this.dataModel.messageLog.setOnline(user.id, false);
                }
                synchronized (this.onlineUsers) {
                    this.onlineUsers.remove(user.id);
                }
                Bundle b = eventBundle("ru.quarodex.andgalaxy.part_user");
                b.putInt("userId", user.id);
                b.putString("userName", user.name);
                b.putString("action", "sleep");
                dispatchBundle(b);
                removeMenuItem(user);
                break;
            }

            // "<id> <password> <flags>" with exactly three tokens. The password is stored, and
            // login then runs with the new id.
            case "REGISTER": {
                String[] loginParts = params.split(" ");
                if (loginParts.length != 3) {
                    break;
                }
                int newUserId;
                try {
                    newUserId = Integer.parseInt(loginParts[0]);
                } catch (NumberFormatException ignored) {
                    break;
                }
                setMyUser(newUserId, this.password = loginParts[1], loginParts[2]);
                return;
            }

            // Sets the tip flags and starts a 180000 ms tip window from the current event count. A
            // bad value clears the flags.
            case "UI_TIPS":
                try {
                    this.tipFlags = Integer.parseInt(params.split("\\s+")[0]);
                    this.tipStartTime = System.currentTimeMillis();
                    this.tipDuration = 180000L;
                    this.tipStartCounter = this.eventCounter;
                    this.tipsDismissed = false;
                    this.tipShown = false;
                    sendEvent("ru.quarodex.andgalaxy.ui_tips");
                    return;
                } catch (NumberFormatException e) {
                    this.tipFlags = 0;
                    break;
                }

            // "<from> <skip> <to>". The second token is not read, a missing third leaves the
            // target 0, and the prefix becomes the colour argument.
            case "PRIVMSG": {
                int fromUserId = -1;
                int toUserId = 0;
                String[] chatMsg = params.split("\\s+");
                if (chatMsg.length >= 2) {
                    try {
                        fromUserId = Integer.parseInt(chatMsg[0]);
                    } catch (NumberFormatException ignored) {
                    }
                    if (chatMsg.length >= 3) {
                        toUserId = Integer.parseInt(chatMsg[2]);
                    }
                } else {
                    try {
                        fromUserId = Integer.parseInt(chatMsg[0]);
                    } catch (NumberFormatException ignored) {
                    }
                }
                onChatMessage(prefix, fromUserId, toUserId, trailing);
                break;
            }

            case "HAAAPSII":
                this.handshakeReceived = true;
                return;

            case "VIEW_SCRIPT":
                applyScript(params, trailing);
                return;

            case "BROWSER":
                parseBrowser(params);
                return;

            // The five numbers go positionally into moveObject as id, x, y, jump height and jump
            // time.
            case "OBJ_MOVE": {
                String[] moveParts = params.split("\\s+");
                int objectId;
                int fromX;
                int fromY;
                int toX;
                int toY;
                try {
                    objectId = Integer.parseInt(moveParts[0]);
                    fromX = Integer.parseInt(moveParts[1]);
                    fromY = Integer.parseInt(moveParts[2]);
                    toX = Integer.parseInt(moveParts[3]);
                    toY = Integer.parseInt(moveParts[4]);
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                    return;
                }
                moveObject(objectId, fromX, fromY, toX, toY);
                return;
            }

            case "RATE_APP": {
                Bundle b = eventBundle("ru.quarodex.andgalaxy.googlerate");
                b.putBoolean("oldversion", false);
                dispatchBundle(b);
                return;
            }

            // Server greeting: identify the client, then connect or re-authenticate
            case "HAAAPSI": {
                this.serverId = params.split(" ")[0];
                this.handshakeReceived = true;
                String nick = this.deviceInfo.getNick();
                String realName = this.deviceInfo.getRealName();
                // The IDENT line carries the device nick and real name with fixed fields and the
                // trailing text ":GALA".
                sendRaw(":" + nick + " IDENT " + realName + " -1 0000 1 2 795 :GALA");
                // A fresh session reports connect and waits for login. A resume re-authenticates
                // with the saved reconnect credentials in state 7.
                if (!this.hasPendingLoad) {
                    this.connectionState = 2;
                    sendEvent("ru.quarodex.andgalaxy.connect");
                    return;
                }
                this.connectionState = 7;
                authenticate(this.reconnectUserId, this.reconnectPassword, this.reconnectName, this.reconnectToken);
                return;
            }

            case "OBJ_POS_SET": {
                String[] posParts = params.split("\\s+");
                int objectId;
                int x;
                int y;
                try {
                    objectId = Integer.parseInt(posParts[0]);
                    x = Integer.parseInt(posParts[1]);
                    y = Integer.parseInt(posParts[2]);
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                    return;
                }
                setObjectPosition(x, y, objectId);
                return;
            }

            case "REMOVE_VIEW":
                removeViews(params);
                return;

            // A single number is the target with source -1, while "3 7" sends from 3 to 7. A bad
            // number makes the source -1.
            case "ACTION": {
                String[] actionParts = params.split("\\s+");
                int actionId = -1;
                int sourceId;
                try {
                    sourceId = Integer.parseInt(actionParts[0]);
                    if (actionParts.length > 1) {
                        actionId = Integer.parseInt(actionParts[1]);
                    } else {
                        actionId = sourceId;
                        sourceId = -1;
                    }
                } catch (NumberFormatException ex) {
                    sourceId = -1;
                }
                onChatMessage(prefix, sourceId, actionId, trailing);
                break;
            }

            // The parameter must be a plain integer, or the parse throws.
            case "WEATHER":
                updateWeather(Integer.parseInt(params));
                return;

            // Commands with no case here are ignored.
            default:
                break;
        }
    }

    /**
     * Parses a script header of the form "<scriptId> <id,id,...>" plus a body of two braced
     * blocks, stores the resulting entry under scriptId, applies its actions to the listed users
     * still found in dataModel, then dispatches a view event. Any non-numeric id or field throws
     * NumberFormatException before anything is stored.
     */
    public final void applyScript(String param1, String param2) {
        String[] param1s = param1.split("\\s+");
        // Without both a script id and a user id list there is nothing to apply, so the call is a
        // no-op.
        if (param1s.length < 2) {
            return;
        }
        int scriptId = Integer.parseInt(param1s[0]);
        ArrayList<String> items = new ArrayList<>();
        // The second header token is a comma list such as "4,9". Only ids of users on the planet
        // are kept, in list order.
        String[] ids = param1s[1].split(",");
        for (String idStr : ids) {
            int chatId = Integer.parseInt(idStr);
            if (this.dataModel.findUser(chatId) != null) {
                items.add(idStr);
            }
        }
        // If none of the listed users is known, the script is neither stored nor dispatched.
        if (items.size() == 0) {
            return;
        }
        int[] itemIds = new int[items.size()];

        for (int s = 0; s < items.size(); ++s) {
            itemIds[s] = Integer.parseInt(items.get(s));
        }
        ScriptEntry scriptEntry = new ScriptEntry();
        scriptEntry.commands = new SparseArray();
        scriptEntry.actions = new ArrayList<>();
        // Matches innermost brace groups only, so nested braces never form one block; the first
        // match holds commands, the second holds actions.
        Pattern p = Pattern.compile("\\{([^\\}\\{]*)\\}");
        Matcher m = p.matcher(param2);
        String scripts;
        String command;
        // First braced block: command definitions
        if (m.find()) {
            scripts = m.group(1);
            if (!scripts.isEmpty()) {
                final String[] scriptArr = scripts.split("\\s+");
                for (int index = 0; index < scriptArr.length; ++index) {
                    command = scriptArr[index];
                    String[] cmd = command.split(";");
                    if (cmd.length < 2) {
                        continue;
                    }
                    int scriptNo = Integer.parseInt(cmd[0]);
                    int scriptType = Integer.parseInt(cmd[1]);
                    // The last field is always the duration, so frame groups must stop before it.
                    int scriptDuration = Integer.parseInt(cmd[cmd.length - 1]);
                    ItemGroup scriptCommand = new ItemGroup(scriptNo, scriptType, scriptDuration);
                    int i;
                    String state;
                    if (scriptType == 1) {
                        // Frames come in groups of four (state, x, y, value) from field 2, and the
                        // loop runs only while a whole group fits before the duration. For
                        // example, 11 fields give groups at 2 and 6; field 10 is the duration.
                        for (i = 2; i + 3 < cmd.length - 1; i += 4) {
                            state = cmd[i];
                            if (!state.endsWith("_")) {
                                state = state + "_";
                            }
                            // Both coordinates are doubled when stored.
                            scriptCommand.addPart(state, Integer.parseInt(cmd[i + 1]) * 2, Integer.parseInt(cmd[i + 2]) * 2, Integer.valueOf(cmd[i + 3]));
                        }
                    } else if (scriptType == 2) {
                        if (cmd.length < 4) {
                            continue;
                        }
                        int mode = Integer.parseInt(cmd[2]);
                        i = Integer.parseInt(cmd[3]);
                        // Field 3 is the frame count n. n*4+5 must stay below the field count so
                        // that the duration list at n*4+4 and the frame list at n*4+5 exist. The
                        // long cast keeps a huge n from overflowing past the check.
                        if (i < 0 || (long) i * 4 + 5 >= cmd.length) {
                            continue;
                        }

                        // Loops i2 = 4, 8, ... while i2 < n*4+3, giving n groups starting at field
                        // 4.
                        for (int i2 = 4; i2 < i * 4 + 3; i2 += 4) {
                            state = cmd[i2];
                            if (!state.endsWith("_")) {
                                state = state + "_";
                            }

                            scriptCommand.addPart(state, Integer.parseInt(cmd[i2 + 1]) * 2, Integer.parseInt(cmd[i2 + 2]) * 2, Integer.valueOf(cmd[i2 + 3]));
                        }

                        // For example, with n = 1 the part group takes fields 4 to 7, the duration
                        // list is field 8 and the frame list is field 9.
                        String[] parts = cmd[i * 4 + 3 + 1].split(",");
                        int[] durations = new int[parts.length];
                        for (int nc = 0; nc < parts.length; nc++) {
                            durations[nc] = Integer.parseInt(parts[nc]);
                        }
                        parts = cmd[i * 4 + 3 + 2].split(",");
                        int[] frames = new int[parts.length];
                        for (int nc = 0; nc < parts.length; nc++) {
                            frames[nc] = Integer.parseInt(parts[nc]);
                        }
                        scriptCommand.animationType = mode;
                        scriptCommand.frameDurations = durations;
                        scriptCommand.step = 0;
                        scriptCommand.sequence = frames;
                    }
                    // A later command with the same number replaces the earlier one.
                    scriptEntry.commands.put(scriptNo, scriptCommand);
                }
            }
        }
        // Second braced block: actions to run
        if (m.find()) {
            scripts = m.group(1);
            String[] scriptArr2 = scripts.split(";");
            for (int index = 0; index < scriptArr2.length; ++index) {
                command = scriptArr2[index];
                scriptEntry.actions.add(command);
            }
        }
        // The entry is stored before the actions run, so it replaces any earlier script with this
        // id even if an action below fails.
        this.scripts.put(scriptId, scriptEntry);
        UserRegistry registry = this.dataModel;
        // A copy is consumed so scriptEntry.actions is left intact.
        ArrayList<String> scriptArrayList = new ArrayList<>(scriptEntry.actions);

        String cmdData;
        while (scriptArrayList.size() != 0) {
            cmdData = scriptArrayList.remove(0);
            // 40 and 41 are the characters '(' and ')'. A parenthesised comma list gives the
            // target command numbers.
            int dataIndex = cmdData.indexOf(40);
            int dataEndIndex = cmdData.indexOf(41);
            int[] targets = null;
            int[] removeTargets = null;
            String[] temp;
            boolean execute = false;
            boolean disable = false;
            boolean mirrorEnable = false;
            int i2;

            if (dataIndex != -1 && dataEndIndex > dataIndex) {
                temp = cmdData.substring(dataIndex + 1, dataEndIndex).split(",");
                targets = new int[temp.length];

                for (i2 = 0; i2 < temp.length; ++i2) {
                    targets[i2] = Integer.parseInt(temp[i2]);
                }
            }
            // A leading '+' marks the action as executing the targets; it is stripped before the
            // prefix checks below.
            if (cmdData.startsWith("+")) {
                execute = true;
                cmdData = cmdData.substring(1);
            }
            // "aw" is tested before the general 'a' branch. A '-' anywhere in it also removes the
            // executed commands again from each user afterwards.
            if (cmdData.startsWith("aw")) {
                mirrorEnable = true;
                if (cmdData.contains("-")) {
                    removeTargets = targets;
                }
            } else if (!cmdData.startsWith("a")) {
                if (cmdData.startsWith("s")) {
                    // "sd" and "hd" ignore any parenthesised list and use the fixed targets 1, 0,
                    // -1.
                    if (cmdData.startsWith("sd")) {
                        targets = new int[]{1, 0, -1};
                    }

                    if (targets != null) {
                        for (i2 = 0; i2 < itemIds.length; ++i2) {
                            // findUser is not rechecked for null here; the users were only known
                            // to exist at parse time.
                            ChatUser chatObj = registry.findUser(itemIds[i2]);
                            int[] targetIds = targets;
                            int length = targets.length;

                            for (int i = 0; i < length; ++i) {
                                int i5 = targetIds[i];
                                ItemGroup lp = (ItemGroup) chatObj.commands.get(i5);
                                if (lp != null) {
                                    lp.visible = true;
                                }
                            }
                        }
                    }
                    // Show, hide, 'w' and 'c' actions never reach the add/remove loop below.
                    continue;
                } else if (cmdData.startsWith("h")) {
                    if (cmdData.startsWith("hd")) {
                        targets = new int[]{1, 0, -1};
                    }

                    if (targets != null) {
                        for (i2 = 0; i2 < itemIds.length; ++i2) {
                            ChatUser chatObj = registry.findUser(itemIds[i2]);
                            int[] targetIds = targets;
                            int length = targets.length;

                            for (int i = 0; i < length; ++i) {
                                int i5 = targetIds[i];
                                ItemGroup lp = (ItemGroup) chatObj.commands.get(i5);
                                if (lp != null) {
                                    lp.visible = false;
                                }
                            }
                        }
                    }
                    continue;
                } else if (cmdData.startsWith("w") || cmdData.startsWith("c")) {
                    continue;
                } else if (cmdData.startsWith("-")) {
                    disable = true;
                }
            }

            if (targets == null) {
                continue;
            }
            for (i2 = 0; i2 < targets.length; ++i2) {
                int addId = targets[i2];
                ItemGroup scriptCommand = (ItemGroup) scriptEntry.commands.get(addId);
                if (execute && scriptCommand != null) {
                    int i = scriptCommand.id;
                    int toInt;
                    // Only for "aw" on a mode-3 command, the step advances, wrapping modulo the
                    // frame count. It keeps going while each reached frame has a positive
                    // duration. It stops with status 2 on wrapping to 0 (mode 2 would not stop
                    // there) or on a missing or non-positive duration.
                    if (mirrorEnable && scriptCommand.animationType == 3 && scriptCommand.sequence != null && scriptCommand.sequence.length > 0) {
                        while (true) {
                            toInt = (scriptCommand.step + 1) % scriptCommand.sequence.length;
                            scriptCommand.step = toInt;
                            if (toInt == 0 && scriptCommand.animationType != 2) {
                                if (scriptCommand.animationType == 1) {
                                    scriptCommand.currentFrame = -1;
                                }
                                scriptCommand.status = 2;
                                break;
                            }
                            scriptCommand.currentFrame = scriptCommand.sequence[toInt];
                            if (scriptCommand.frameDurations == null || toInt >= scriptCommand.frameDurations.length || scriptCommand.frameDurations[toInt] <= 0) {
                                scriptCommand.status = 2;
                                break;
                            }
                        }
                    }

                    // The same command object is shared by every listed user, keyed by its own id
                    // rather than the target number.
                    for (toInt = 0; toInt < itemIds.length; ++toInt) {
                        ChatUser getUser = registry.findUser(itemIds[toInt]);
                        getUser.commands.put(i, scriptCommand);
                    }

                    if (mirrorEnable && removeTargets != null) {
                        for (toInt = 0; toInt < itemIds.length; ++toInt) {
                            ChatUser getUser = registry.findUser(itemIds[toInt]);
                            getUser.commands.remove(i);
                        }
                    }
                }

                // "-" actions remove by target number, whether or not the entry defines that
                // command.
                if (disable) {
                    for (int i = 0; i < itemIds.length; ++i) {
                        ChatUser user = registry.findUser(itemIds[i]);
                        user.commands.remove(addId);
                    }
                }
            }
        }

        // The event lists only the users that were found on the planet.
        Bundle bundle = eventBundle("ru.quarodex.andgalaxy.view_script");
        bundle.putInt("scriptId", scriptId);
        bundle.putIntArray("users", itemIds);
        dispatchBundle(bundle);
    }





    // The server logged the user out or refused the login: its stored credentials are not used to
    // re-authenticate after a reconnect.
    public final void forgetUser(String userId) {
        // Only the account stored for reconnecting is cleared, and only when its id matches.
        if (userId.equals(String.valueOf(this.reconnectUserId))) {
            this.reconnectUserId = 0;
            this.reconnectPassword = null;
            this.reconnectName = null;
            this.reconnectToken = null;
        }
    }

    // Removes every object of the given type (object definition) and tells the planet view
    public final void deleteObjectsByType(int objectType) {
        UserRegistry registry = this.dataModel;
        synchronized (registry.objects) {
            // The loop runs backwards so that removeAt does not shift entries that are still to be
            // checked.
            for (int i = registry.objects.size() - 1; i >= 0; i--) {
                if (((GameObject) registry.objects.valueAt(i)).roomId == objectType) {
                    registry.objects.removeAt(i);
                }
            }
        }
        Bundle bundle = eventBundle("ru.quarodex.andgalaxy.obj_type_del");
        bundle.putInt("objectType", objectType);
        dispatchBundle(bundle);
    }

    // One emotion of the emotion list ("<userId> <emotionId>"); 881 ends the list
    public final void onServerData(String data) {
        String[] parts = data.split("\\s+");
        int userId;
        int emotionId;
        try {
            userId = Integer.parseInt(parts[0]);
            emotionId = Integer.parseInt(parts[1]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return;
        }
        this.emotionUsers.put(userId, emotionId);
        ChatUser user = this.dataModel.findUser(userId);
        if (user != null) {
            user.emotionId = emotionId;
        }
    }

    // Tells the server the interface language of the settings
    // The language the requests announce (X-Galaxy-Lng)
    public final void setLanguage(String language) {
        // The request formatter carries the language, so later requests announce it.
        this.formatter.language = language;
    }

    // The application language changed while the chat was in the background
    public final void reloadLanguage(String language) {
        // Reloading a language only re-applies it to the request formatter.
        setLanguage(language);
    }

    // Restores the sky gradient saved for the current galaxy
    public final void applyBackground() {
        // The saved gradient is applied only while a registry exists.
        Context context = this.galaxyService;
        String saved = context.getSharedPreferences(context.getString(2131887016), 0).getString(context.getString(2131887020), null);
        if (saved != null && this.dataModel != null) {
            setGradient(saved);
        }
    }

    public final void setCurrentId(String id) {
        // Set by dispatchUpdate. No other code shown here reads it.
        this.currentIdText = id;
    }

    // Whether the link is up (the reader thread runs on a connected socket): lines are sent from the greeting on.
    public final boolean isDialogActive() {
        return this.chatDialog != null && this.chatDialog.connected;
    }

    public final boolean isConnectionActive() {
        // States 2 through 5 and 7 count as active; 6 and all others do not.
        return connectionState >= 2 && connectionState <= 5 || connectionState == 7;
    }
}
