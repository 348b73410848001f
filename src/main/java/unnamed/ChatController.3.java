package unnamed;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.SparseArray;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TreeSet;
import org.json.JSONException;
import org.json.JSONObject;
import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;

public final class ChatController {
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    public int counter;
    public int index;
    public boolean pendingAuth;
    public final CommandWriter logger;
    public String extraData;
    public String lastAction;
    public final RequestDispatcher requestQueue;
    public final SparseArray loadedUsers;
    public final EventListener addonLoader;
    public final EventListener eventHandler;
    public final AccountInfo accountInfo;
    public final PlanetComparator cacheManager2;
    public final SparseArray kickedUsers;

    public final TreeSet globalAddons;
    public final TreeSet activeAddons;

    public final SparseArray menuExtras;
    public final PrefsHolder messageSubject;
    public final AppInfo formatter;
    public ConnectionState chatDialog = null;
    public UserRegistry dataModel;
    public int deviceSettingsFlags;
    public final Object lock;
    public long lastCommandTime;
    public Socket socket;
    public String password;
    public String authKey;
    public String lastCommand;
    public int settingsFlags;
    public String lastLanguage;
    public boolean bottomSheetVisible;
    public String lastStatus;
    public long hintStartTime;
    public final ListenerRegistry listeners;
    public long nextRefreshTime;
    public final int[] idList;
    public int sceneId;
    public final ObjectBuffer eventBus;
    public int myUserId;
    public boolean notificationsEnabled;
    public ChatRoomState chatRoomState;
    public final LinkedList pendingLock2;
    public final SvGalaxy galaxyService;
    public ChatMessage lastSentMessage;
    public StateHolder stateHolder;
    public final AddonBar menuCache;
    public final SparseArray addonBesedas;
    public final ArrayList eventLog;

    public final SparseArray addonItems2;
    public final HashMap eventIndex;
    public final ArrayList pendingSystemCommands;
    public final ArrayList chatLog;
    public final SparseArray emotionNames;
    public final SparseArray pendingMessagesByObject;
    public final SparseArray emotionCache;
    public CacheEntry cacheEntry;
    public int slotIndex;
    public final TracerRef dataSource;
    public int lastNegativeId;
    public boolean running;
    public int currentId;
    public int connectionState;

    public final void renameUser(int userId, String avatarUrl) {
        RoomObject user = dataModel.getUser(userId);
        user.nickname = avatarUrl;
        int currentUserId = user.id;
        ((MenuAddonItem) addonItems2.get(userId)).ownerName = avatarUrl;
        MenuAddonItem addon = (MenuAddonItem) addonBesedas.get(userId);
        if (addon != null) {
            addon.ownerName = avatarUrl;
        }
        for (int i = 0; i < eventLog.size(); i++) {
            MenuAddonItem menuAddon = (MenuAddonItem) eventLog.get(i);
            if (userId == menuAddon.ownerId) {
                menuAddon.ownerName = avatarUrl;
            }
        }
        if (currentUserId == myUserId) {
            lastCommand = avatarUrl;
            Object dispatcher = NetRequest.INSTANCE;
            NetRequest request = new NetRequest(28, new AuthData(String.valueOf(myUserId), lastCommand, password, null));
            RequestTask task = new RequestTask(dataSource, request, 17, false);
            RequestChain chain = new RequestChain(0, task);
            chain.runOn(AppContext.get().getExecutor()).subscribe(new CompletionHandler(4));
            galaxyService.updateForegroundNotification();
        }
        Bundle bundle = eventBundle2("ru.quarodex.andgalaxy.rename_user");
        bundle.putInt("userId", currentUserId);
        bundle.putString("nickname", user.nickname);
        dispatchBundle(bundle);
    }

    public final void sendGooglePlayToken(final String s) {
        if (s != null && !s.isEmpty()) {
            sendRaw(":googleplay TOKEN " + s);
        }
    }

    public final void setObjectPosition(final float newX, final float newY, final int objectId) {
        final RoomObject obj = dataModel.getObject(objectId);

        obj.setPosX((int) newX);
        obj.posY = -(float) (int) newY * 2.0F;

        Bundle bundle2 = eventBundle2("ru.quarodex.andgalaxy.obj_pos_set");
        bundle2.putInt("objectId", objectId);
        bundle2.putFloat("newposx", obj.posX);
        bundle2.putFloat("newposy", obj.posY);
        dispatchBundle(bundle2);
    }

    public final void flushHistory() {
        if (extraData != null) {
            String command = "HISTORY " + extraData + " " + lastAction;
            logger.send(command);
            extraData = null;
            lastAction = null;
        }
    }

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
                defaultDescription = Helpers.startBuilder(defaultDescription, " ").append(galaxy.getString(R.string.status_at_current_location)).append(" ").append(userStatus).toString();
            }

            if (!defaultDescription.equals((String) this.dataModel.messageLog.statusText)) {
                ChatMessage pendingMessage = new ChatMessage(statusMessage, 7, 0, defaultDescription);
                setMessageBuffer(pendingMessage);
                this.dataModel.messageLog.add(pendingMessage);
                this.dataModel.messageLog.statusText = statusMessage;
                sendPendingMessage();
                sendEvent("ru.quarodex.andgalaxy.new_message");
            }
        }
    }

    public final void joinDefault() {
        join(0, null);
    }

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
                        i1 += 5;
                    }
                } else {
                    i = Integer.parseInt(param[5]);
                    user.setStatCount(i);
                    user.setStats(Integer.parseInt(param[0]), i);
                }
            } catch (Exception i1) {
                i1.printStackTrace();
            }
        }
        user.profileData = null;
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
        Bundle bundle = eventBundle2("ru.quarodex.andgalaxy.user_new_view");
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
            if (planetName == null) {
                this.logger.send("JOIN");
            } else {
                this.logger.send("JOIN " + planetName);
            }
        } else {
            long delay = 3000 - (System.currentTimeMillis() - nextRefreshTime);

            SvGalaxy service = this.galaxyService;
            service.handler.removeMessages(20150612);
            service.handler.sendMessageDelayed(Message.obtain(service.handler, 20150612, planetName), delay);
        }
    }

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

        Bundle bundle = eventBundle2("ru.quarodex.andgalaxy.obj_change_user_view");
        bundle.putInt("userId", frame);
        dispatchBundle(bundle);
    }

    public final void sendMenuCommand(final int style, final String pattern) {
        String styleStr = String.valueOf(style);
        logger.send("MENU_CMD " + pattern + " " + styleStr);
    }

    public final void updateWeather(int weatherType) {
        dataModel.weatherType = weatherType;
        dataModel.weatherEnabled = this.notificationsEnabled;
        Bundle bundle = eventBundle2("ru.quarodex.andgalaxy.weather");
        bundle.putInt("weatherType", dataModel.weatherEnabled ? dataModel.weatherType : 0);
        dispatchBundle(bundle);
    }

    public final boolean handleMessage(final String fromId, final int type, final int toId, final String rawMessage) {
        boolean b = false;
        int targetId = toId;

        if (toId > 0 && dataModel.getUser(toId) == null && rawMessage.indexOf(",") > 0) {
            final String s2 = rawMessage.substring(0, rawMessage.indexOf(","));

            Bundle bundle = eventBundle2("ru.quarodex.andgalaxy.user_absent");
            bundle.putInt("userId", toId);
            bundle.putString("name", s2);
            dispatchBundle(bundle);
            targetId = 0;
        }

        if (fromId != null || this.lastSentMessage == null || this.lastSentMessage.senderId == 0 || this.lastSentMessage.senderId != this.myUserId || this.lastSentMessage.targetId != targetId || this.lastSentMessage.visibility != 0 || this.lastSentMessage.status != 0 || this.lastSentMessage.timestamp < System.currentTimeMillis() - 60000L || this.lastSentMessage.joining != (this.connectionState == 4)) {
            String userName = this.dataModel.getUserName(this.myUserId);
            final ChatMessage message = new ChatMessage(rawMessage, 0, "adv".equals(fromId) ? 1 : 0, userName);

            message.origin = 1;

            message.joining = connectionState == 4;
            ChatUser sender = this.dataModel.getUser(this.myUserId);
            final MessageMeta meta = new MessageMeta();
            meta.profileData = sender.profileData;
            message.meta = meta;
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

            if (message.visibility != 1) {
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

    public final void loadStyle(final String styleSet) {
        final String[] chunks = styleSet.split("\\s+");
        final String requestedStyle = chunks[0];

        // ensure that style not loaded yet
        if (!this.accountInfo.currentStyle().equals(requestedStyle)) {
            final HttpRequest2 requestBuilder = new HttpRequest2();
            Locale locale = Locale.ROOT;
            String suffix = "-" + chunks[0];
            String styleUrl = "https://chat-service.example/services/css/browser" + suffix + ".css";
            requestBuilder.setUrl(styleUrl + "?" + System.currentTimeMillis());

            String styleValue = new StringBuilder().append(chunks[0]).append(chunks.length > 1 ? ";" + chunks[1] : "").toString();

            TypeRef typeRef = TypeRefs.of(Object.class);
            requestBuilder.params = ((ParamsBuilder) requestBuilder.params).with(typeRef, styleValue);
            PreparedRequest request = new PreparedRequest(requestBuilder);
            RequestDispatcher dispatcher = this.requestQueue;
            RequestDispatcher.enqueue(dispatcher, request, this.addonLoader);
        }
    }

    public final void sendMyAddons(final String payload) {
        final String command = "MYADDONS " + payload;
        this.logger.send(command);
    }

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

                b = false;
                for (int i = 0; i < this.dataModel.objects.size(); ++i) {
                    if (((GameObject) this.dataModel.objects.valueAt(i)).ownerId == gameObject.ownerId) {
                        b = true;
                    }
                }
                if (!b) {
                    this.dataModel.owners.remove(gameObject.ownerId);
                }
            }
        }

        Bundle bundle = eventBundle2("ru.quarodex.andgalaxy.obj_del");
        bundle.putInt("objectId", objectId);
        dispatchBundle(bundle);
    }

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

    public final synchronized void sendRaw(final String command) {
        if (isStateActive()) {
            final SocketWriter out = this.chatDialog.writer;
            String cmd = command;
            if (command.length() > 2046) {
                cmd = cmd.substring(0, 2046);
            }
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

        room.title = roomName;
        room.stamp = this.formatter.stamp;
        UserRegistry stateHolder = this.dataModel;

        synchronized (stateHolder.owners) {
            stateHolder.owners.put(room.id, room);
        }

        final ArrayList objectList = this.dataModel.getObjectsOf(roomId);
        final int count = objectList.size();

        for (int i = 0; i < count; ++i) {
            onObjectAdded((GameObject) objectList.get(i), room);
        }
        RequestTask task = new RequestTask(this.dataSource, new CommandWriter(room), 17, false);
        RequestChain chain = new RequestChain(0, task);
        chain.runOn(AppContext.get().getExecutor()).subscribe(new CompletionHandler(5));
    }

    public final void authenticate(final int n, final String lastCommand, final String nickname, final String lastStatus) {
        if (nickname == null) {
            return;
        }

        if (!nickname.equals("0")) {
            this.lastCommand = nickname;
        }
        myUserId = n;
        Analytics.getInstance().setUserId(String.valueOf(myUserId));
        this.password = lastCommand;

        SvGalaxy service = this.galaxyService;
        final long currentTime = System.currentTimeMillis();
        final long disconnectTime = PreferenceManager.getDefaultSharedPreferences(this.galaxyService.getBaseContext()).getLong("disconnectTime", 0L);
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
            this.sendRaw(sb2 = new StringBuilder().append("USER ") .append(n).append(" ").append(lastCommand).append(" ").append(nickname).append(" ").append(AppContext.encodeKey(0, this.authKey)).append(" ") .append(this.lastStatus).toString());

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.galaxyService.getBaseContext()).edit();
            editor.putLong("authTime", System.currentTimeMillis());
            editor.commit();
        } else {   // >> postpone auth command: send message to queue with delay
            final Handler handler = service.handler;
            final Message obtain = Message.obtain(handler, 20150613);
            handler.sendMessageDelayed(obtain, 4000L - authDelta);
        }
    }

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

    public final void handleServerMessage(String title, String system, String message) {
        if (system != null && system.length() > 0) {
            final String[] parts = system.split("\\s+");
            final String storedValue = (String) this.eventIndex.get(parts[0]);
            if (storedValue != null) {
                message = storedValue + message;
            }
            if (parts.length >= 2 && parts[1].equals("1")) {
            } else {
                this.eventIndex.put(parts[0], message);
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
            Bundle bundle = eventBundle2("ru.quarodex.andgalaxy.server_msg");
            bundle.putString("title", title);
            bundle.putString("text", message);
            dispatchBundle(bundle);
        } else {
            synchronized (pendingLock2) {
                pendingLock2.add(new PendingMessage(title, message));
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
                Bundle bundle = eventBundle2("ru.quarodex.andgalaxy.server_note");
                bundle.putString("text", text);
                if (image!=null && image.length()>0) {
                    bundle.putString("icon", image);
                }
                if (action!=null && action.length()>0) {
                    if (action.startsWith("#") || action.startsWith("%23")) {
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

}
