package unnamed;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;
import javax.net.ssl.SSLSocket;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;

public final class ChatController {

    // Rating values at which the user reaches the next level
    public static final int[] PLANET_LEVEL_THRESHOLDS = {100, 500, 1000, 5000, 10000, 50000, 100000};

    public String lastStatus;
    public String lastNotice;
    public String lastAction;
    public int pendingCount;
    public TipsController tipsController;
    public long lastCommandTime;
    public int tipsLimit;
    public int tipsOffset;
    public long tipStartTime;
    public long tipDuration;
    public int tipStartCounter;
    public Socket socket;
    public AddonItemSaver addonSaver;
    public String serverId;
    public ChallengeSolver challengeSolver;
    public ControllerCallback challengeTimer;
    public UserRegistry dataModel;
    public ChatMessage currentMessage;
    public int myUserId;
    public String myUserName;
    public String password;
    public String sessionId;
    public int sceneId;
    public int reconnectUserId;
    public int lastNegativeId;
    public String reconnectPassword;
    public String reconnectName;
    public String reconnectToken;
    public Repository auxRepository;
    public SocketReader reader = null;
    public PingTimer pingTimer = null;
    public final CommandWriter writer;
    public int reconnectAttempts;
    public int state;
    public int eventCounter;
    public final ObjectBuffer eventBus;
    public final Object addonsLock;
    public boolean resetAddonMenu;
    public final SparseArray menuItemsById;
    public boolean menuComplete;
    public boolean addonsComplete;
    public boolean tipsReset;
    public int tipFlags;
    public boolean tipShown;
    public boolean tipsDismissed;
    public long nextRefreshTime;
    public long deadlineTime;
    public boolean namesReceived;
    public boolean rejoined;
    public boolean handshakeReceived;
    public boolean firstIgnoreBatch;
    public boolean paused;
    public boolean reconnecting;
    public boolean announceReconnect;
    public boolean shuttingDown;
    public int cachedSortMode;
    public boolean hasPendingLoad;
    public final Object pendingLock;
    public final ArrayList pendingCommands;
    public final SparseArray onlineUsers;
    public final SparseArray cache;
    public final ViewRegistry viewRegistry;
    public int focusId;
    public int focusOffset;
    public int deviceSettingsFlags;
    public String language;
    public final HashMap menuDefinitions;
    public final HashMap menuExtras;
    public final SparseArray scripts;
    public boolean inForeground;
    public boolean uiActive;
    public boolean notificationsEnabled;
    public final ListenerSet listeners;
    public final SvGalaxy galaxyService;
    public final StyleCache styleCache;
    public final AppInfo appInfo;
    public final Repository repository;
    public final TreeSet globalAddons;
    public final TreeSet menuAddons;
    public final TreeSet planetAddons;
    public final TreeSet visibleAddons;
    public final TreeSet pinnedAddons;
    public final SparseArray addonMenu;
    public final TreeSet eventAddons;
    public final TreeSet allItems;
    public LinkResolver linkResolver;
    public final HashMap replacements;
    public final SparseArray objectsById;
    public final SparseArray objectViews;
    public final int[] allowedEmotions;
    public final PlanetStats planetStats;
    public final DeviceInfo deviceInfo;
    public final RequestDispatcher requestDispatcher;
    public final HashSet ignoredUsers;
    public final ChatFilter chatFilter;
    public final ArrayList tipLines;
    public final TipsState tipsState;
    public final SparseArray itemsById;
    public final SparseArray eventSlots;
    public final SparseArray emotionUsers;
    public final ArrayList eventLog;
    public final SparseArray addonsById;
    public final SparseArray loadedUsers;
    public final TreeSet sortedUsers;
    public final TreeSet activeAddons;
    public final TreeSet sortedKeys;
    public final TreeSet activeIds;

    // Handles one line received from the server
    public final void processServerLine(String line) {
        CrashLogCore core = CrashLog.getInstance().core;
        TaskQueue queue = (TaskQueue) core.worker.queue;
        queue.submit(new CustomKeyTask(core, "last_cmd", line, 0));
        lastCommandTime = System.currentTimeMillis();
        if (line.startsWith("PING")) {
            this.writer.write("PONG");
            return;
        }
        if (line.equals("HAAAPSII")) {
            handshakeReceived = true;
            return;
        }

        String[] parsed = splitLine(line);
        String prefix = parsed[0];
        String command = parsed[1];
        String params = parsed[2];
        String trailing = parsed[3];

        switch (command) {
            case "LOGOUT": {
                Tasks.of(new DbTask(this.repository, new DeleteAccountQuery(this.myUserId), 17, false))
                        .runOn(AppExecutors.getInstance().background()).subscribe(new ResultObserver(8));
                Context context = this.galaxyService;
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(2131887016), 0).edit();
                editor.clear();
                editor.commit();
                forgetUser(String.valueOf(this.myUserId));
                disconnect();
                sendStatus("ru.quarodex.andgalaxy.logout", prefix, trailing);
                return;
            }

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
                setUserView(params);
                return;

            case "PRISON":
                onPrison(prefix, params, trailing);
                return;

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
                onRemove(objectId, removeMode);
                break;
            }

            case "OBJ_DEF_MENU_ADD":
                addObjectMenu(params, trailing);
                return;

            case "OBJ_DEF_USER_MENU_ADD":
                addObjectUserMenu(params, trailing);
                return;

            case "OBJ_ADD":
                addObject(params, trailing);
                return;

            case "OBJ_DEL": {
                int objectId = -1;
                try {
                    objectId = Integer.parseInt(params);
                } catch (NumberFormatException ignored) {
                }
                deleteObject(objectId);
                break;
            }

            case "OBJ_DEF_USER_STATUS_ADD":
                addObjectUserStatus(params);
                return;

            case "OBJ_DEF_STATUS_ADD":
                addObjectStatus(params);
                return;

            case "FEATURE_FLAG": {
                String[] flagParts = params.split("\\s+");
                this.galaxyService.setFeatureFlag(flagParts[0], trailing);
                return;
            }

            case "ADDON_TAG":
                onAddonTag(prefix, params, trailing);
                return;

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
                setObjectStatus(objectId, builder.toString().trim());
                return;
            }

            case "SERV_JS_IN":
                onServerScript(params, trailing);
                return;

            case "OBJ_DEF_ADD":
                addObjectDefinition(params, trailing);
                return;

            case "OBJ_DEF_END":
                endObjectDefinitions(params);
                return;

            case "ADD_VIEW":
                addView(params);
                return;

            case "OBJ_OWNER_SET":
                try {
                    String[] ownerParts = params.split("\\s+");
                    setObjectOwner(Integer.parseInt(ownerParts[0]), Integer.parseInt(ownerParts[1]));
                    return;
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                    break;
                }

            case "REPORT_EVENT":
                reportEvent(parseReportEvent(params, trailing));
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
                onShortCommand(params);
                return;

            case "JS":
                runScript(params);
                return;

            case "OP":
                updateUserRole(2, params);
                return;

            case "332":
                onTopic(prefix, trailing);
                return;

            case "353":
                onNames(params, trailing);
                return;

            // End of the user list: the planet is joined
            case "366": {
                applyTip(this.galaxyService.getRequestManager().getTip());
                onNamesEnd();
                this.namesReceived = true;
                this.rejoined = this.rejoined || this.reconnecting;
                this.state = 4;
                this.reconnectAttempts = 0;
                if (this.reconnecting) {
                    onRejoined();
                    if (this.announceReconnect) {
                        this.announceReconnect = false;
                        broadcast("ru.quarodex.andgalaxy.reconnected");
                    }
                }
                synchronized (this.onlineUsers) {
                    ArrayList users = this.dataModel.getUsers();
                    int size = users.size();
                    for (int index = 0; index < size; index++) {
                        BaseUser user = (ChatUser) users.get(index);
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

            case "403": {
                if (!this.handshakeReceived) {
                    onForbidden(this.galaxyService.getString(2131886608));
                    return;
                }
                this.state = 5;
                this.reconnectAttempts = 0;
                String.format(
                        "<style>.s__header{position:absolute;top:0;left:0;right:0;height:78px;text-align:center;background:url(file:///android_asset/galaxy2@2x.png) center 19px no-repeat;background-size:102px 42px;}.s__centered-container{position:absolute;top:50%%;left:0;right:0;height:140px;margin-top: -70px;text-align:center;}.s__centered-container img {margin:0 0 8px;}.s__centered-container big{display:block;color:#EB6A51;font-weight:bold;font-size:14pt;margin:0 auto 6px;}.s__centered-container small{display:block;color:#fff;font-size:11pt;line-height:130%%;width:80%%;margin:0 auto;}</style><div class=\"s__header\"></div><div class=\"s__centered-container\"><img src=\"file:///android_asset/astral1@2x.png\" w=\"70\" h=\"70\" /><small>%1$s</small></div>",
                        this.galaxyService.getString(2131886512));
                sendStatus("ru.quarodex.andgalaxy.astral", null, null);
                return;
            }

            case "451": {
                Tasks.of(new DbTask(this.repository, new DeleteAccountQuery(this.myUserId), 17, false))
                        .runOn(AppExecutors.getInstance().background()).subscribe(new ResultObserver(7));
                Context context = this.galaxyService;
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(2131887016), 0).edit();
                editor.clear();
                editor.commit();
                forgetUser(String.valueOf(this.myUserId));
                sendStatus("ru.quarodex.andgalaxy.auth_error", prefix, trailing);
                return;
            }

            case "452": {
                int currentState = this.state;
                if (currentState != 2 && currentState != 7 && currentState != 4) {
                    this.state = 5;
                    this.reconnectAttempts = 0;
                    String.format(
                            "<style>.s__header{position:absolute;top:0;left:0;right:0;height:78px;text-align:center;background:url(file:///android_asset/galaxy2@2x.png) center 19px no-repeat;background-size:102px 42px;}.s__centered-container{position:absolute;top:50%%;left:0;right:0;height:140px;margin-top: -70px;text-align:center;}.s__centered-container img {margin:0 0 8px;}.s__centered-container big{display:block;color:#EB6A51;font-weight:bold;font-size:14pt;margin:0 auto 6px;}.s__centered-container small{display:block;color:#fff;font-size:11pt;line-height:130%%;width:80%%;margin:0 auto;}</style><div class=\"s__header\"></div><div class=\"s__centered-container\"><img src=\"file:///android_asset/astral1@2x.png\" w=\"70\" h=\"70\" /><small>%1$s</small></div>",
                            this.galaxyService.getString(2131886512));
                    sendStatus("ru.quarodex.andgalaxy.astral", null, null);
                }
                showServerError(prefix, params, trailing);
                sendStatus("ru.quarodex.andgalaxy.auth_error", prefix, trailing);
                return;
            }

            case "471":
                onChannelFull(this.galaxyService.getString(2131886609));
                return;

            case "473":
                onInviteOnly(trailing);
                return;

            case "474":
                onBanned(trailing);
                return;

            case "475":
                onBadChannelKey(trailing);
                return;

            case "601":
                sendStatus("ru.quarodex.andgalaxy.auth_inuse", prefix, this.galaxyService.getString(2131886103));
                return;

            case "850":
                showServerError(prefix, params, trailing);
                return;

            case "851":
                onServerMessage(params, trailing);
                return;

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
                    item.title = trailing;
                    item.type = 100;
                    existingIndex = this.addonMenu.indexOfKey(itemId);
                } catch (NumberFormatException ignored) {
                    break;
                }
                if (existingIndex >= 0) {
                    item.order = ((MenuAddonItem) this.addonMenu.get(itemId)).order;
                } else {
                    item.order = 10000 - this.addonMenu.size();
                }
                item.groupId = groupId;
                item.flags = flags;
                this.addonMenu.append(itemId, item);
                return;
            }

            case "853":
            case "855":
                this.resetAddonMenu = true;
                return;

            case "858": {
                boolean wasComplete = this.menuComplete;
                if (wasComplete) {
                    this.menuComplete = false;
                    this.menuAddons.clear();
                    this.pinnedAddons.clear();
                }
                MenuAddonItem item = parseMenuItem(params, trailing);
                addMenuItem(item);
                Tasks.of(new DbTask(this.repository, new AddonItemSaver(item, wasComplete, 2), 17, false))
                        .runOn(AppExecutors.getInstance().background()).subscribe(new ResultObserver(9));
                return;
            }

            case "859": {
                this.galaxyService.getRequestManager().setMenuPayload(params);
                for (MenuAddonItem item : (TreeSet<MenuAddonItem>) this.pinnedAddons) {
                    if (item.type != 3 && item.url.startsWith("#")) {
                        String[] split = item.url.split("#");
                        String replaceRegex = StringUtils2.buildPattern(new StringBuilder("(#|\\%23)"), split[1], "(#|\\%23)");
                        String replacement = (String) this.replacements.get(split[1]);
                        if (split[1] != null && replacement != null) {
                            item.url = item.url.replaceFirst(replaceRegex, replacement);
                        }
                    }
                }
                for (MenuAddonItem item : (TreeSet<MenuAddonItem>) this.menuAddons) {
                    if (item.type != 3 && item.url.startsWith("#")) {
                        String[] split = item.url.split("#");
                        String replaceRegex = StringUtils2.buildPattern(new StringBuilder("(#|\\%23)"), split[1], "(#|\\%23)");
                        String replacement = (String) this.replacements.get(split[1]);
                        if (split[1] != null && replacement != null) {
                            item.url = item.url.replaceFirst(replaceRegex, replacement);
                        }
                    }
                }
                this.menuComplete = true;
                ArrayList shortcuts = new ArrayList<>();
                for (int index = 0; index < this.menuItemsById.size(); index++) {
                    MenuAddonItem menuItem = (MenuAddonItem) this.menuItemsById.valueAt(index);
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
                onUserStatus(params);
                return;

            case "869": {
                this.dataModel.clearInterior();
                String[] interiorParts = params.split("\\s+");
                if (interiorParts.length >= 4) {
                    for (int index = 0; index + 3 < interiorParts.length; index += 4) {
                        this.dataModel.addInterior(interiorParts[index], Integer.parseInt(interiorParts[index + 1]),
                                Integer.parseInt(interiorParts[index + 2]), Integer.parseInt(interiorParts[index + 3]));
                    }
                }
                broadcast("ru.quarodex.andgalaxy.new_interier");
                Context context = this.galaxyService;
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(2131887016), 0).edit();
                editor.putString(this.galaxyService.getString(2131887021), params);
                editor.commit();
                return;
            }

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
                addAddonItem(menuItem);
                Tasks.of(new DbTask(this.repository, new AddonItemSaver(menuItem, wasComplete, 1), 17, false))
                        .runOn(AppExecutors.getInstance().background()).subscribe(new ResultObserver(1));
                return;
            }

            case "871": {
                this.galaxyService.getRequestManager().setAddonPayload(params);
                if (!this.addonsComplete) {
                    String addonsData = "";
                    Context context = this.galaxyService;
                    SharedPreferences counters = context.getSharedPreferences(context.getString(2131887015), 0);
                    boolean isEvent = false;
                    for (MenuAddonItem item : (TreeSet<MenuAddonItem>) this.planetAddons) {
                        if (item.type != 3 && item.url.startsWith("#")) {
                            item.url.split("#");
                            Uri.parse(item.url = this.linkResolver.resolve(item.url)).getQueryParameter("ms");
                        }
                        int itemId = item.id;
                        if (itemId == 999999998) {
                            addonsData = item.url;
                            isEvent = true;
                        }
                        item.counter = counters.getInt(String.valueOf(itemId), 0);
                    }
                    for (MenuAddonItem item : (TreeSet<MenuAddonItem>) this.globalAddons) {
                        if (item.type != 3 && item.url.startsWith("#")) {
                            item.url = this.linkResolver.resolve(item.url);
                        }
                        if (item.id == 264) {
                            this.pinnedAddons.add(item);
                        }
                        int itemId = item.id;
                        if (itemId != 217 && item.parentId != 217) {
                            continue;
                        }
                        if (isEvent && itemId == 226) {
                            item.url = addonsData;
                            item.type = 1;
                        }
                        this.eventAddons.add(item);
                    }
                    this.addonsComplete = true;
                    synchronized (this.addonsLock) {
                        this.visibleAddons.clear();
                        this.visibleAddons.addAll(this.planetAddons);
                    }
                    broadcast("ru.quarodex.andgalaxy.addons_update");
                    ArrayList shortcuts = new ArrayList<>();
                    for (int index = 0; index < this.menuItemsById.size(); index++) {
                        MenuAddonItem menuItem = (MenuAddonItem) this.menuItemsById.valueAt(index);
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

            case "874":
                Tasks.of(new DbTask(this.repository, new SimpleQuery(24), 17, false))
                        .runOn(AppExecutors.getInstance().background()).subscribe(new ControllerCallback(this, 6));
                return;

            case "875":
                onListEnd();
                return;

            case "880":
                onServerData(params);
                return;

            case "881":
                this.dataModel.emotionsLoaded = true;
                broadcast("ru.quarodex.andgalaxy.emotion_end");
                return;

            case "883": {
                this.planetStats.parse(params);
                ControllerTask task = new ControllerTask(13, this);
                new Thread(task).start();
                return;
            }

            case "884":
                Tasks.of(new DbTask(this.repository, new SimpleQuery(23), 17, false))
                        .deliverOn(MainScheduler.get()).runOn(AppExecutors.getInstance().background())
                        .subscribe(new ControllerCallback(this, 0));
                return;

            case "887":
                if (this.tipsReset) {
                    this.tipLines.clear();
                    this.tipsReset = false;
                }
                this.tipLines.add(trailing);
                return;

            case "888": {
                String[] tipArray = (String[]) this.tipLines.toArray(new String[0]);
                Tasks.of(new DbTask(this.repository, new SaveTipsQuery(29, tipArray), 17, false))
                        .runOn(AppExecutors.getInstance().background()).subscribe(new ResultObserver(2));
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

            case "895": {
                String[] blockedParts = params.split("\\s+");
                this.ignoredUsers.addAll(Arrays.asList(blockedParts));
                boolean firstBatch = this.firstIgnoreBatch;
                if (firstBatch) {
                    this.firstIgnoreBatch = false;
                }
                Tasks.of(new DbTask(this.repository, new SaveIgnoresQuery(blockedParts, firstBatch), 17, false))
                        .runOn(AppExecutors.getInstance().background()).subscribe(new ResultObserver(10));
                return;
            }

            case "900":
                onServerInfo(params);
                return;

            // Welcome: reset the session state and send the client settings
            case "999": {
                this.itemsById.clear();
                this.allItems.clear();
                this.globalAddons.clear();
                this.menuAddons.clear();
                this.planetAddons.clear();
                this.addonsById.clear();
                this.pinnedAddons.clear();
                this.eventAddons.clear();
                LinkResolver resolver = new LinkResolver(1);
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
                logListVersion(this.galaxyService.getRequestManager().getDeviceSettings());
                logAddons(this.galaxyService.getRequestManager().getLogFlags());
                logSettings(this.galaxyService.getRequestManager().getLanguage());
                applyVolume();
                applyVibration();
                setLanguage(this.language = this.galaxyService.getLanguage());
                applyBackground();
                int status = getNotificationStatus();
                logLine("DEVICE_SETTINGS " + status);
                this.deviceSettingsFlags = status;
                if (!this.inForeground) {
                    logLine("CLI_BACKGROUND");
                }
                this.galaxyService.saveSessionId(this.sessionId);
                this.state = 3;
                if (!(this.socket instanceof SSLSocket)) {
                    NullSigner signer = NullSigner.INSTANCE;
                    this.galaxyService.attachRequests(signer);
                    return;
                }
                break;
            }

            case "BAN":
                onUserKicked(prefix, params, trailing);
                return;

            case "BOX":
                showBox(params, trailing);
                return;

            // Challenge from the server, answered only over a secure socket
            case "CHQ":
                if (this.socket instanceof SSLSocket) {
                    this.challengeSolver = new ChallengeSolver(27);
                    String[] challengeParts = params.split("\\s+");
                    try {
                        logLine("CHR ".concat(this.challengeSolver.solve(challengeParts).asString()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                this.challengeTimer = scheduleChallengeTimeout();
                break;

            case "CSS":
                applyCss(params);
                return;

            case "SEK":
                if (this.socket instanceof SSLSocket) {
                    Cancellable timer = this.challengeTimer;
                    if (timer != null && !timer.isCancelled()) {
                        this.challengeTimer.cancel();
                    }
                    this.challengeTimer = null;
                    String[] keyParts = params.split("\\s+");
                    String key = keyParts[0];
                    Signer signer = key.length() == 0 ? NullSigner.INSTANCE : new KeySigner(key);
                    this.galaxyService.attachRequests(signer);
                    return;
                }
                break;

            case "DEOP":
                updateUserRole(0, params);
                return;

            case "JOIN": {
                if (this.dataModel == null) {
                    this.dataModel = new UserRegistry(null);
                }
                this.chatFilter.schedule();
                String[] member = params.trim().split("\\s+");
                ChatUser user = ChatUser.parse(params);
                int joinType = Integer.parseInt(member[3]);
                if (this.myUserId == user.id) {
                    loadUserPics();
                    this.myUserName = user.name;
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
                        edit.putString(this.galaxyService.getString(2131887027), this.myUserName);
                        edit.putString(this.galaxyService.getString(2131887023), serializeUser(me));
                        edit.commit();
                        AccountRecord record = new AccountRecord(String.valueOf(this.myUserId), this.myUserName,
                                this.password, me.avatar);
                        Tasks.of(new DbTask(this.repository, new AccountQuery(28, record), 17, false))
                                .runOn(AppExecutors.getInstance().background()).subscribe(new ResultObserver(3));
                        loadPlanets();
                    }
                    this.galaxyService.updateForegroundNotification();
                    broadcast("ru.quarodex.andgalaxy.createplanet");
                    CrashLog crashLog = CrashLog.getInstance();
                    String planetName = this.dataModel.planetName;
                    CrashLogCore logCore = crashLog.core;
                    ((TaskQueue) logCore.worker.queue).submit(new CustomKeyTask(logCore, "planet", planetName, 0));
                    Bundle b2 = eventBundle("ru.quarodex.andgalaxy.join_me");
                    b2.putInt("userId", user.id);
                    dispatchBundle(b2);
                    SvGalaxy service = this.galaxyService;
                    if (service.pendingJoin) {
                        String target = service.pendingTarget;
                        if (target != null) {
                            joinPending(target, service.pendingExtra, this.rejoined);
                        }
                    }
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
                    if (this.uiActive) {
                        if ((this.tipFlags & 2) != 0 && !this.tipsDismissed) {
                            this.tipStartTime = System.currentTimeMillis();
                            this.tipDuration = 180000L;
                            broadcast("ru.quarodex.andgalaxy.ui_tips");
                        }
                    } else if ((this.tipFlags & 2) != 0 && !this.tipsDismissed) {
                        this.tipStartTime = System.currentTimeMillis();
                        this.tipDuration = 180000L;
                    }
                } else {
                    this.dataModel.addUser(user);
                    ChatMessage message = this.currentMessage;
                    if (message != null && message.kind == 2) {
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
                        ChatMessage joinMessage = new ChatMessage(title, name);
                        joinMessage.userId = user.id;
                        this.dataModel.messageStore.addMessage(joinMessage);
                        postMessage(joinMessage);
                        this.eventBus.put(user.id, user);
                        Bundle b4 = eventBundle("ru.quarodex.andgalaxy.new_message");
                        b4.putInt("userId", user.id);
                        b4.putBoolean("isUpdMessage", false);
                        dispatchBundle(b4);
                    }
                    synchronized (this.onlineUsers) {
                        this.onlineUsers.put(user.id, user);
                    }
                    this.dataModel.messageStore.setOnline(user.id, true);
                    Bundle b6 = eventBundle("ru.quarodex.andgalaxy.join_user");
                    b6.putInt("userId", user.id);
                    dispatchBundle(b6);
                }
                onUserJoined(user);
                return;
            }

            case "KICK":
                onUserKicked(prefix, params, trailing);
                return;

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
                showNote(trailing);
                return;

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
                BaseUser leaving = this.dataModel.getUser(userId);
                ChatMessage message = this.currentMessage;
                if (message != null && message.kind == 3) {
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
                    ChatMessage partMessage = new ChatMessage(title);
                    partMessage.kind = 3;
                    partMessage.userId = leaving.id;
                    this.dataModel.messageStore.addMessage(partMessage);
                    postMessage(partMessage);
                    this.eventBus.put(leaving.id, leaving);
                    Bundle b8 = eventBundle("ru.quarodex.andgalaxy.new_message");
                    b8.putInt("userId", userId);
                    b8.putBoolean("isUpdMessage", false);
                    dispatchBundle(b8);
                }
                ChatUser user = this.dataModel.findUser(userId);
                if (user != null) {
                    this.dataModel.messageStore.setOnline(user.id, false);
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
                    b9.putString("portalImage", !portalImage.endsWith("_") ? portalImage.concat("_") : portalImage);
                }
                b9.putInt("portalArrow", user.portalArrow);
                dispatchBundle(b9);
                onUserLeft(user);
                break;
            }

            case "PING":
                this.writer.write("PONG");
                return;

            case "FOUNDER":
                updateUserRole(1, params);
                return;

            case "AJOIN":
                onAutoJoin(params, trailing);
                return;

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
                    showOffer(offerId, offerValue, expiresAt, trailing);
                    break;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    break;
                }
            }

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
                BaseUser sleeper = this.dataModel.getUser(sleepUserId);
                if (this.currentMessage != null && this.currentMessage.kind == 3) {
                    this.eventBus.put(sleeper.id, sleeper);
                    ObjectBuffer buffer = this.eventBus;
                    String lastName = ((ChatUser) buffer.get(buffer.count() - 1)).name;
                    StringBuilder builder = new StringBuilder(lastName);
                    builder.insert(0, " ").insert(0, this.galaxyService.getString(2131886565)).insert(0, " ");
                    for (int index = this.eventBus.count() - 2; index >= 0; index--) {
                        builder.insert(0, ((ChatUser) this.eventBus.get(index)).name);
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
                    ChatMessage msg = new ChatMessage(title);
                    msg.kind = 3;
                    msg.userId = sleepUserId;
                    this.dataModel.messageStore.addMessage(msg);
                    postMessage(msg);
                    this.eventBus.put(sleeper.id, sleeper);
                    Bundle b = eventBundle("ru.quarodex.andgalaxy.new_message");
                    b.putInt("userId", sleepUserId);
                    b.putBoolean("isUpdMessage", false);
                    dispatchBundle(b);
                }
                ChatUser user = this.dataModel.findUser(sleepUserId);
                if (user != null) {
                    this.dataModel.messageStore.setOnline(user.id, false);
                }
                synchronized (this.onlineUsers) {
                    this.onlineUsers.remove(user.id);
                }
                Bundle b = eventBundle("ru.quarodex.andgalaxy.part_user");
                b.putInt("userId", user.id);
                b.putString("userName", user.name);
                b.putString("action", "sleep");
                dispatchBundle(b);
                onUserLeft(user);
                break;
            }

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
                onRegistered(newUserId, this.password = loginParts[1], loginParts[2]);
                return;
            }

            case "UI_TIPS":
                try {
                    this.tipFlags = Integer.parseInt(params.split("\\s+")[0]);
                    this.tipStartTime = System.currentTimeMillis();
                    this.tipDuration = 180000L;
                    this.tipStartCounter = this.eventCounter;
                    this.tipsDismissed = false;
                    this.tipShown = false;
                    broadcast("ru.quarodex.andgalaxy.ui_tips");
                    return;
                } catch (NumberFormatException e) {
                    this.tipFlags = 0;
                    break;
                }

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
                setViewScript(params, trailing);
                return;

            case "BROWSER":
                openBrowser(params);
                return;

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
                sendRaw(":" + nick + " IDENT " + realName + " -1 0000 1 2 795 :GALA");
                if (!this.reconnecting) {
                    this.state = 2;
                    broadcast("ru.quarodex.andgalaxy.connect");
                    return;
                }
                this.state = 7;
                reauthenticate(this.reconnectUserId, this.reconnectName, this.reconnectPassword, this.reconnectToken);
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
                removeView(params);
                return;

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
                onAction(prefix, sourceId, actionId, trailing);
                break;
            }

            case "WEATHER":
                setWeather(Integer.parseInt(params));
                return;

            default:
                break;
        }
    }
}
