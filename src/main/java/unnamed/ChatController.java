package unnamed;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import java.io.ByteArrayInputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TreeSet;
import java.util.Vector;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;

public final class ChatController {

    public static final int[] PLANET_LEVEL_THRESHOLDS = new int[]{100, 500, 1000, 5000, 10000, 50000, 100000};
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public String lastNotice;
    public String lastStatus;
    public String lastAction;
    public int nextAddonId;
    public SessionInfo sessionInfo;
    public long roomAccessLevel;
    public RoomInfo roomInfo;
    public int roomId;
    public int sceneId;
    public long hintStartTime;
    public long lastCommandTime;
    public int hintLevel;
    public Socket sslSocket;
    public NetworkClient networkClient;
    public String lastCommand;
    public Dispatcher dispatcher;
    public ChatRoomState chatRoomState;
    public Info dataModel;
    public PlayerInfo playerInfo;
    public int myUserId;
    public String userName;
    public String password;
    public String galaxyUrl;
    public int journalCounter;
    public int myRating;
    public int newMessageCount;
    public String authKey;
    public String authToken;
    public String serverName;
    public DbConnection currentRoom;
    public SocketReaderThread chatDialog = null;
    public KeepAliveThread keepAliveThread = null;
    public final ObjectBuffer eventBus;
    public int counter;
    public int connectionState;
    public int index;
    public final StateTracker stateTracker;
    public final Object lock;
    public boolean loading;
    public final SparseArray itemsById;
    public boolean connected;
    public boolean connectPending;
    public boolean notifyOnChange;
    public int settingsFlags;
    public boolean wasPaused;
    public boolean isInPlanet;
    public long nextRefreshTime;
    public long deadlineTime;
    public boolean needsReload;
    public boolean isSameGalaxy;
    public boolean isSecureHandshake;
    public boolean updatesEnabled;
    public boolean shuttingDown;
    public boolean hasPendingLoad;
    public boolean sessionValid;
    public boolean bottomSheetVisible;
    public int disconnectCount;
    public boolean hasPendingMove;
    public final Object pendingLock;
    public final ArrayList chatLog;
    public final SparseArray kickedUsers;
    public final SparseArray loadedUsers;
    public final SparseArray pendingMessagesByObject;
    public final ListenerRegistry listeners;
    public int currentId;
    public int lastNegativeId;
    public int deviceSettingsFlags;
    public String lastLanguage;
    public final HashMap itemIndex;
    public final HashMap itemTypeMap;
    public final LinkedList pendingLock2;
    public final LinkedList pendingActions;
    public final SparseArray menuExtras;
    public boolean bottomSheetCollapsed;
    public boolean inBackground;
    public boolean notificationsEnabled;
    public final ControllerCallback planetLoader;
    public final ControllerCallback addonLoader;
    public final ControllerCallback eventHandler;
    public final PlanetComparator cacheManager2;
    public final SvGalaxy galaxyService;
    public final ItemValue requestQueue;
    public final ComponentRegistry cacheManager;
    public final DbConnection dataSource;
    public final TreeSet globalAddons;
    public final TreeSet activeIds;
    public final TreeSet addonsByPlanet;
    public final TreeSet sortedUsers;
    public final TreeSet activeAddons;
    public final SparseArray addonItems;
    public final TreeSet sortedKeys;
    public final TreeSet eventAddons;
    public LinkTable linkResolver;
    public final HashMap addonTextReplacements;
    public final SparseArray emotionNames;
    public final SparseArray emotionCache;
    public final int[] idList;
    public final SettingsStore messageSubject;
    public final AppInfo formatter;
    public final ServiceScope accountInfo;
    public final HashSet blockedUsers;
    public final PendingState pendingState;
    public final ArrayList pendingSystemCommands;
    public final CommandQueue messageQueue;
    public final SparseArray eventSlots;
    public final SparseArray addonItems2;
    public final SparseArray addonBesedas;
    public final ArrayList eventLog;
    public final SparseArray cache;
    public final SparseArray scripts;
    public final TreeSet allItems;
    public final TreeSet itemsSecond;
    public final TreeSet emotionItems;
    public final TreeSet itemsFourth;

    public ChatController(SvGalaxy galaxyService) {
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
        this.pendingLock2 = new LinkedList();
        this.pendingActions = new LinkedList();
        this.menuExtras = new SparseArray();
        this.bottomSheetCollapsed = false;
        this.inBackground = false;
        this.notificationsEnabled = true;
        this.planetLoader = new ControllerCallback(this, 0);
        this.addonLoader = new ControllerCallback(this, 1);
        this.eventHandler = new ControllerCallback(this, 2);
        this.cacheManager2 = new PlanetComparator(7);
        this.galaxyService = galaxyService;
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
        LinkTable links = new LinkTable(1);
        links.add("huya", "https://app.example/services/?");
        this.linkResolver = links;
        this.addonTextReplacements = new HashMap();
        this.emotionNames = new SparseArray();
        this.emotionCache = new SparseArray();
        String[] emoNameArray = this.galaxyService.getResources().getStringArray(2130903042);
        this.idList = this.galaxyService.getResources().getIntArray(2130903041);

        for (int i = 0; i < emoNameArray.length && i < this.idList.length; ++i) {
            this.emotionNames.put(this.idList[i], emoNameArray[i]);
            this.emotionCache.put(this.idList[i], emoNameArray[i]);
        }

        this.messageSubject = this.galaxyService.connectionHelper;
        this.formatter = this.galaxyService.getJob();
        this.accountInfo = this.galaxyService.getScope();

        // Custom emotion texts: a newline-separated list of "emo<id>" keys, each holding its text
        SharedPreferences preferences = (SharedPreferences) this.messageSubject.preferences;
        String customIds = preferences.getString("emoCustomTextsIds", "");
        SparseArray customTexts;
        if (customIds.length() == 0) {
            customTexts = new SparseArray(0);
        } else {
            String[] keys = customIds.split("\\n");
            customTexts = new SparseArray(keys.length);
            for (String key : keys) {
                int emoId;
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
                customTexts.put(emoId, preferences.getString(key, ""));
            }
        }
        if (customTexts.size() > 0) {
            for (int i = 0; i < customTexts.size(); ++i) {
                this.emotionCache.put(customTexts.keyAt(i), (String) customTexts.valueAt(i));
            }
        }

        this.blockedUsers = new HashSet();
        PendingState state = new PendingState(0);
        state.count = 0;
        state.active = false;
        this.pendingState = state;
        this.pendingSystemCommands = new ArrayList();
        this.messageQueue = new CommandQueue(0);
        this.messageQueue.commands = this.pendingSystemCommands;
        this.eventSlots = new SparseArray();
        WaitTarget target = new WaitTarget(this.dataSource, new ResultMapper(23), 17, false);
        new RequestChain(0, target).runOn(AppContext.getInstance().getScheduler()).then(new ChatRoomState(this, 4));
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
        this.allItems.add(new MenuAddonItem(0, 1, 10351, 101, "", 12030, context.getString(2131886223)));

        this.itemsSecond = new TreeSet(comparator);
        this.itemsSecond.add(new MenuAddonItem(0, 7, 10357, 101, "", 11990, context.getString(2131886632)));
        this.itemsSecond.add(new MenuAddonItem(0, 2, 10356, 101, "", 11985, context.getString(2131886631)));
        this.itemsSecond.add(new MenuAddonItem(0, 30, 10358, 101, "", 11980, context.getString(2131886628)));
        this.itemsSecond.add(new MenuAddonItem(0, 5, 10359, 101, "", 11960, context.getString(2131886630)));

        this.emotionItems = new TreeSet(comparator);

        for (int i = 0; i < emotions.size(); ++i) {
            String name = (String) emotions.get(ids[i]);
            int id = ids[i];
            this.emotionItems.add(new MenuAddonItem(19871017, id, id, 103, "", 1000 - i * 10, name));
        }

        this.emotionItems.add(new MenuAddonItem(19871017, 0, 0, 103, "", 1000, context.getString(2131886248)));

        this.itemsFourth = new TreeSet(comparator);
    }

    public static BridgeEvent parseLine(String line, String argument) {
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

    public static Bundle eventBundle(String event) {
        Bundle bundle = new Bundle();
        bundle.putString("galaxyEvent", event);
        return bundle;
    }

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
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate ca = (X509Certificate) cf.generateCertificate(is);

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null);
            keyStore.setCertificateEntry("alias", ca);

            // Key managers built from the same key store
            KeyManagerFactory kmFactory = KeyManagerFactory.getInstance("X509");
            kmFactory.init(keyStore, null);
            KeyManager[] keyManagers = kmFactory.getKeyManagers();

            // Create a TrustManager that trusts the CAs in our KeyStore
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            tmf.init(keyStore);
            TrustManager[] trustManagers = tmf.getTrustManagers();

            // Create an SSLContext that uses our TrustManager
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers, trustManagers, null);

            // Create an SSLSocketFactory that uses our SSLContext
            return context.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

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
        if (line == null) {
            return null;
        } else {
            int length = line.length();
            if (length == 0) {
                return null;
            } else {
                String[] parts = new String[4];
                int commandStart = 0;
                if (line.indexOf(":") == 0) {
                    commandStart = line.indexOf(" ");
                    if (commandStart < 0) {
                        commandStart = length;
                    }

                    parts[0] = line.substring(1, commandStart).trim();
                }

                int commandEnd = line.indexOf(" ", commandStart + 1);
                if (commandEnd < 0) {
                    commandEnd = length;
                }

                parts[1] = line.substring(commandStart, commandEnd).trim();
                int textStart = commandEnd + 1;

                while (true) {
                    textStart = line.indexOf(":", textStart);
                    if (textStart < 0 || line.charAt(textStart - 1) == ' ') {
                        break;
                    }

                    textStart++;
                }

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

    public static MenuAddonItem parseMenuItem(String line, String meta) {
        String[] parts = line.split("\\s+");
        MenuAddonItem menuItem = new MenuAddonItem();

        menuItem.title = meta;

        if (parts.length > 0) {
            menuItem.groupId = Integer.parseInt(parts[0]);
        }

        if (parts.length > 1) {
            menuItem.itemId = Integer.parseInt(parts[1]);
        }

        if (parts.length > 2) {
            menuItem.actionId = Integer.parseInt(parts[2]);
        }

        if (parts.length > 3) {
            menuItem.kind = Integer.parseInt(parts[3]);
        }

        if (parts.length > 4) {
            menuItem.param = parts[4];
        }

        if (parts.length > 5) {
            menuItem.order = Integer.parseInt(parts[parts.length - 1]);

            if (parts.length > 6) {
                menuItem.param += " " + parts[5];
            }
        }

        return menuItem;
    }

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

        keys.add(UrlCodec.encode("users_ids", 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91));
        values.add(UrlCodec.encode(data, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91));

        HeadersBuilder builder = new HeadersBuilder();
        builder.url(String.format(Locale.ROOT,
                "https://app.example/services/?a=user_pics_ajax&userID=%1$d&password=%2$s&ajax=1",
                Integer.valueOf(this.myUserId), this.password));
        builder.method("POST", new FormData(keys, values));

        Request2 request = new Request2(builder);
        this.requestQueue.enqueue(request, this.eventHandler, null);
    }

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

            kickedUsers.clear();
        }

        if (userIds.length() == 0) {
            return;
        }

        String data = userIds.toString();

        ArrayList keys = new ArrayList();
        ArrayList values = new ArrayList();

        keys.add(UrlCodec.encode("users_ids", 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91));
        values.add(UrlCodec.encode(data, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91));

        HeadersBuilder builder = new HeadersBuilder();
        builder.url(String.format(Locale.ROOT,
                "https://app.example/services/?a=user_pics_ajax&userID=%1$d&password=%2$s&ajax=1",
                Integer.valueOf(this.myUserId), this.password));
        builder.method("POST", new FormData(keys, values));

        Request2 request = new Request2(builder);
        ItemValue.submit(this.requestQueue, request, this.eventHandler);
    }

}
