package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLSocket;
import org.json.JSONException;
import org.json.JSONObject;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import ru.quarodex.andgalaxy.util.CheaterException;

public final class ChatController {

    public static final int[] PLANET_LEVEL_THRESHOLDS = new int[] {
            100,
            500,
            1000,
            5000,
            10000,
            50000,
            100000
    };

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public int newMessageCount;
    public long hintStartTime;
    public long hintDuration;
    /** сокет сервера */
    public Socket socket;
    public String authKey;
    public FallbackProviderFactory galaxyApi;
    public ChatRoomState chatRoomState;
    public Info dataModel;
    public ChatItem currentMessage;
    public int myUserId;
    public String lastCommand;
    public String password;
    public String lastStatus;
    public int nextAddonId;
    public DbConnection currentRoom;
    public SocketReaderThread chatDialog = null;
    public KeepAliveWorker keepAliveThread = null;
    public final ObjectBuffer buffer;
    public int counter;
    public int connectionState;
    public int reconnectAttempts;
    public final StatusTracker statusTracker;
    public int settingsFlags;
    public boolean isInPlanet;
    public boolean needsReload;
    public boolean updatesEnabled;
    public boolean keepAlive;
    public boolean notificationsEnabled;
    public boolean shuttingDown;
    public boolean hasPendingLoad;
    public boolean paused;
    public int disconnectCount;
    public boolean finished;
    public final Object pendingLock;
    public final ArrayList chatLog;
    public final SparseArray loadedUsers;
    public final SparseArray pendingMessagesByObject;
    public final HashMap extraValues;
    public final LinkedList pendingEvents;
    public final LinkedList pendingCommands;
    public final SparseArray menuExtras;
    public boolean inBackground;
    public boolean needsRefresh;
    public final TaskObserver eventHandler;
    public final TaskObserver planetLoader;
    public final TaskObserver addonLoader;
    public final StateHolder stateHolder;
    public final SvGalaxy galaxyService;
    public final ComponentRegistry cacheManager;
    public final DbConnection dataSource;
    public final TreeSet globalAddons;
    public final TreeSet menuAddons;
    public final TreeSet<MenuAddonItem> addonsByPlanet;
    public final TreeSet<MenuAddonItem> activeAddons;
    public final TreeSet<MenuAddonItem> eventAddons;
    public final RequestTracker requestTracker;
    public final HashSet blockedUsers;
    public final DelayedRunnable chatFilter;
    public final SparseArray eventSlots;
    public final SparseArray addonItems2;
    public final SparseArray addonBesedas;
    public final SparseArray cache;

    public final void setInBackground( boolean inBackground)
    {
        // While inBackground is set, the unread counter, the log and the notification are reset.
        // On entering the tip timer starts, and on leaving the elapsed time is subtracted from
        // hintDuration. Both happen only with settings bit 2 set and outside a planet.
        this.inBackground=inBackground;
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

    public final void clearReconnecting()
    { hasPendingLoad = false; }

    /** попытка присоединения к серверу */
    public final synchronized void connectWithRetries()
    {
        try {
            // Every port of every server is tried in order until the state becomes active. Both
            // wait calls release this object's monitor, which lets other synchronized methods run
            // meanwhile.
            final ArrayList groups = cacheManager.getServerConfig().servers;
            // ожидаемое имя пакета собирается по частям
            final StringBuilder builder = new StringBuilder("ru.mstudio.andgala");
            builder.append("xy");
            builder.insert(4, "ob");
            IOException iolist = null;
            for (Object object : groups)
            {
                final ServerEntry server = (ServerEntry)object;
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
                if (isStateActive()) return;
            }
            disconnectCount++;
            // Only the last I/O error is rethrown, and only when no server connected.
            // disconnectCount grows on every full pass that reaches here.
            if (iolist != null) { throw iolist; }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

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
                msg.kind == 0 && msg.status == 0 && msg.time >= (
                        System.currentTimeMillis() - 60000L)
        ) {
            // The unfiltered text is appended here, while a new item below stores the filtered
            // text.
            currentMessage.appendText(text);
            msg = currentMessage;
            // Notifications and the unread log apply only to messages addressed to us. Nothing is
            // counted or logged while inBackground is set, yet the notification is always posted.
            if (msg.addressType == 2 || msg.recipientId == myUserId)
            {
                if (!inBackground)
                {
                    newMessageCount++;
                    chatLog.add(0, currentMessage.senderName + ": " + text);
                }
                galaxyService.showMentionNotification(
                currentMessage.senderName + ": " + text);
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
            msg.addressType = addressType;
            if (addressType != 2 && touserid != myUserId) {
                if (touserid != 0) {
                    if (addressType == 2 && touserid != myUserId) { msg.addressType = 0; }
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
            dataModel.connection.addMessage(msg);
            // The new item becomes currentMessage, so later lines from the same sender can be
            // merged into it.
            setMessageBuffer(msg);
            if (msg.addressType == 2 || msg.recipientId == myUserId) {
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

    public final void loadPlanets() {
        new RequestChain(0, new WaitTarget(this.dataSource,
                        new ScheduleTask(0x1a), 0x11, false))
            .deliverOn(SchedulerFactory.mainThread())
            .runOn(AppContext.getInstance().getBackgroundScheduler())
            .subscribe(new ChatRoomState(this, 2));
    }

    public final synchronized void connect2(String host, int port, boolean controlled)
    {
        try {
            // A second connect while active always fails. Disconnect first.
            if (isStateActive()) {
                throw new IOException("Already connected. Disconnect first.");
            }
            // With a pending load, state 8 is set and the current room is kept, so the session can
            // be resumed. Otherwise every identity field is reset and state 1 is set.
            if (hasPendingLoad) {
                currentRoom = dataModel != null ?
                        dataModel.connection : null;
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
            if (controlled) {
                final SSLSocket sslSocket = (SSLSocket) createSslSocketFactory().createSocket(
                            socket, host, port, true );
                if (sslSocket == null)
                { throw new IOException("SSLSocket creation problem."); }
                socket = sslSocket;
            }

            final Socket inSocket = socket;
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
            readerThread.controller = this;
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
            processLine(greeting);
            socket.setSoTimeout(180000);
            chatDialog.start();
            // Only one keep-alive worker is ever created. Later reconnects reuse it.
            if (keepAliveThread == null) {
                final KeepAliveWorker worker = new KeepAliveWorker();
                worker.controller = this;
                worker.buffer = buffer;
                keepAliveThread = worker;
                worker.start();
            }
            reconnectAttempts = 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void moveUser(int userId, int newPos)
    {
        final SceneObject user = this.dataModel.getUser(userId);
        user.setX(newPos);
        final Bundle bundle = eventBundle("ru.quarodex.andgalaxy.move_user");
        bundle.putInt("userId", user.id);
        bundle.putFloat("position", user.x);
        dispatchBundle(bundle);
    }

    public final void attachMessage(ChatItem msg, int userId)
    {
        ArrayList list;
        BadgeConfig user = dataModel.getUser( userId);
        if (user != null)
        {
            final String details = user.details;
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

    public final void moveObject(int objectId, float toX, float toY, int speed, int mode)
    {

        final SceneObject info = dataModel.getObject(objectId);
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

    public final ChatRoomState createLoadObservable()
    {
        ChatRoomState anon = new ChatRoomState(this, 1);
        final RequestChain chain = RequestChains.of(ValueHolder.INSTANCE);
        final TaskScheduler scheduler = SchedulerProvider.DEFAULT;
        Checks.requireNonNull("unit is null", TimeUnit.SECONDS);
        Checks.requireNonNull("scheduler is null", scheduler);
        new DelayedChain(chain, scheduler, 0).subscribe(anon);
        return anon;
    }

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
        galaxyService.handler.removeCallbacksAndMessages(null);
        dataModel = null;
        connectionState = 6;
        myUserId = 0;
        lastCommand = null;
        password = null;
        disconnectCount = 0;
        galaxyService.onDisconnected();
        // shuttingDown is set under pendingLock. A cancelConnection running concurrently then only
        // marks the controller paused and leaves the sockets to the quit thread.
        synchronized (pendingLock) {
        shuttingDown = true;
        } new IrcQuitThread(this).start();
    }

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

    public final void cancelConnection()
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

    public final void loadAddons() {
        new RequestChain(0, new WaitTarget(this.dataSource,
                        new ReportTask(0x19),
                0x11, false))
                .runOn(AppContext.getInstance().getBackgroundScheduler())
                .subscribe(new ChatRoomState(this, 3));
    }

    public final void setMyUser(final int id, final String user, final String pass) {
        this.myUserId = id;
        // The analytics id is set before login, so events from login already carry it.
        Analytics.getInstance().setUserId(String.valueOf(this.myUserId));
        login(id, user, pass);
    }
}
