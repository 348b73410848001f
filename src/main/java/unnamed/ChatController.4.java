package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TreeSet;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;

/** Controller for the chat connection state and server events. */
public final class ChatController
{
    /* ===================  Collaborators and collections  ============== */
    public final SvGalaxy galaxyService;
    public final SparseArray kickedUsers;
    public final ObjectBuffer eventBus;

    public final PrefsHolder messageSubject;
    public final CommandWriter logger;
    public final EventListener browserScriptCallback;
    public final EventListener addonLoader;
    public final SparseArray itemsById;
    public final SparseArray menuExtras;
    public final SparseArray cache;
    public final TreeSet globalAddons;
    public final TreeSet addonsByPlanet;
    public final TreeSet activeAddons;
    public final TreeSet activeIds;
    public final HashMap addonTextReplacements;
    public final ArrayList eventLog;
    public final SparseArray addonItems2;
    public final RequestDispatcher requestQueue;
    public final LinkedList pendingActions;
    public final LinkedList pendingLock2;
    public final HashMap eventIndex;
    public final HashMap menuDefinitions;
    public final SparseArray pendingMessagesByObject;
    public final ArrayList chatLog;
    public final AccountInfo accountInfo;

    /* ===================  Date formatters  =========================== */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /* ===================  Controller state  ========================== */
    public int myUserId;
    public String password;
    public String lastStatus;
    public String lastCommand;
    public String lastLanguage;
    public String authKey;
    public boolean wasPaused;
    public boolean restarting;
    public String lastAction;
    public String lastNotice;

    public int connectionState;
    public int counter;
    public long nextRefreshTime;
    public long deadlineTime;
    public int currentId;
    public int lastNegativeId;
    public int journalCounter;
    public boolean bottomSheetVisible;
    public boolean finished;
    public ConnectionState chatDialog = null;
    public KeepAliveThread keepAliveThread = null;

    public Socket socket;
    public NetworkClient networkClient;
    public ChatMessage currentMessage;
    public boolean isInPlanet;
    public int index;
    public long hintDuration;
    public int hintLevel;
    public int deviceSettingsFlags;

    public UserRegistry dataModel;
    public ChatRoomState chatRoomState;
    public MenuPresenter linkResolver;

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
        dispatchBundle(createBundle(eventType));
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
        Analytics.getInstance().setUserId(String.valueOf(this.myUserId));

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
    public final void addJournalItem(int level, ChatUser user) {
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
        String[] fields = f1.split("\\s+");

        // In the foreground the notice is sent at once. Otherwise it is queued in pendingLock2 and
        // sent later by setForeground(true).
        if (bottomSheetVisible) {
            Bundle bundle = createBundle("ru.quarodex.andgalaxy.imprison");
            bundle.putString("userNick", userId);
            bundle.putString("sex", fields[0]);
            bundle.putString("reason", f2);
            dispatchBundle(bundle);
            return;
        }
        synchronized (pendingLock2) {
            pendingLock2.add(new PendingMessage(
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
        sendMessage(0, null);
    }

    /**
     * Sets whether the UI is in the foreground and flushes queued server messages.
     */
    public final void setForeground(boolean t) {
        this.bottomSheetVisible = t;
        if (t) {
            // The size check outside the lock is only a quick skip. The drain itself runs under
            // the lock, so messages queued during it are still sent.
            if (pendingLock2.size() > 0) {
                synchronized (pendingLock2) {
                    while (pendingLock2.size() > 0) {
                        PendingMessage pm = (PendingMessage) pendingLock2.removeFirst();
                        Bundle b = createBundle("ru.quarodex.andgalaxy.server_msg");
                        b.putString("title", pm.title);
                        b.putString("text", pm.text);
                        dispatchBundle(b);
                    }
                }
            }
            String lastMessageLanguage = ((GalaxyApplication) galaxyService.getApplication()).lastMessage;
            // The language is reloaded only when both values are set and differ, so the first
            // value seen does not trigger a reload.
            if (lastMessageLanguage != null && lastLanguage != null && !lastLanguage.equals(lastMessageLanguage)) {
                lastLanguage = lastMessageLanguage;
                reloadLanguage(lastMessageLanguage);
            }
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
        Bundle bundle = createBundle("ru.quarodex.andgalaxy.js_content");
        bundle.putStringArray("observers", trimmed);
        bundle.putString("content", content);
        dispatchBundle(bundle);
    }

    /**
     * Sets the current message and empties the event buffer.
     */
    public final void setMessageBuffer(ChatMessage data) {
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
        Bundle b = createBundle("ru.quarodex.andgalaxy.obj_add");
        b.putInt("objectId", data.id);
        dispatchBundle(b);
        // A negative lastNegativeId records a focus request for an object that had not arrived
        // yet. When that object is added, it becomes currentId with the sign kept, and the request
        // is cleared.
        if (lastNegativeId != 0 && Math.abs(lastNegativeId) == data.id) {
            currentId = lastNegativeId;
            lastNegativeId = 0;
            b = createBundle("ru.quarodex.andgalaxy.focus");
            b.putInt("focusId", currentId);
            dispatchBundle(b);
        }
    }

    /**
     * Requests the browser script of the given version unless it is the current one.
     */
    public final void loadBrowserScript(String trim) {
        String[] parts = trim.split("\\s+");
        // parts[0] is the script version. The timestamp query string makes each request a distinct
        // URL, so a cached copy is not reused. The version, plus ";" and the second part if
        // present, is attached as the request tag for the callback.
        if (!accountInfo.getScriptVersion().equals(parts[0])) {
            RequestBuilder builder = new RequestBuilder();
            Locale locale = Locale.ROOT;
            String suffix = "-" + parts[0];
            String url = "https://chat-service.example/services/js/browser" + suffix + ".js";
            builder.url(url + "?" + System.currentTimeMillis());
            String tag = new StringBuilder().append(parts[0]).append(parts.length > 1 ? ";" + parts[1] : "").toString();
            ClassRef tagType = ClassRefs.of(Object.class);
            builder.tags = ((TagMap) builder.tags).plus(tagType, tag);
            HttpRequest request = new HttpRequest(builder);
            RequestDispatcher.enqueue(requestQueue, request, browserScriptCallback);
        }
    }

    /**
     * Applies a user's new role and notifies the current user about admin changes.
     */
    public final void updateUserRole(int config, String msg) {
        String[] languageCodeWithCountry = msg.split("\\s+");
        int userId = -1;

        try {
            // A user id that fails to parse stays -1 and is still looked up.
            userId = Integer.parseInt(languageCodeWithCountry[0]);
        } catch (NumberFormatException e) {
        }

        ChatUser md4 = dataModel.getUser(userId);

        int languageCodeWithCountryInt = config;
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
                ChatMessage m = new ChatMessage(countryCode, 5, 0, "Galaxy");
                m.style = 2;
                attachMessage(m, 0);
                setMessageBuffer(m);
                dataModel.chatView.addMessage(m);
                sendEvent("ru.quarodex.andgalaxy.new_message");
            }
            PrefsHolder prefsHolder = messageSubject;

            SharedPreferences saf = (SharedPreferences) prefsHolder.preferences;
            Resources resources = (Resources) prefsHolder.resources;

            // The admin notification is shown once per install. The admin_received flag is set
            // after the first one and never cleared here.
            if (!saf.getBoolean(resources.getString(R.string.admin_received), false)
                    && getCountry
                    && countryCode != null) {
                showNotification(null, null, countryCode);

                SharedPreferences.Editor editor = ((SharedPreferences) prefsHolder.preferences).edit();
                editor.putBoolean(resources.getString(R.string.admin_received), true);
                editor.commit();
            }
        }

        Bundle b = createBundle("ru.quarodex.andgalaxy.user_role");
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
        if (lastNotice != null) {
            ChatMessage data = new ChatMessage(lastNotice, 5, 0, "Galaxy");
            data.style = 2;
            setMessageBuffer(data);
            dataModel.chatView.addMessage(data);
            // The notice is cleared after posting so it is shown only once.
            lastNotice = null;
        }
    }


    /**
     * Handles a kicked or departed user, including the current user being kicked.
     */
    public final void onUserKicked(String nick, String msg, String reason) {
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
            user = dataModel.findUser(id);

            if (user != null) {
                dataModel.chatView.setUserOnline(user.id, false);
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

        removeMenuItem(user);

        String textbox = null;
        ChatMessage m;
        String details;
        if (myUserId == user.id) {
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
        if (dataModel != null) {
            m = new ChatMessage(textbox, 4, 0, nick);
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
            dataModel.chatView.addMessage(m);
        }
        sendEvent("ru.quarodex.andgalaxy.new_message");

        if (user.id != myUserId) {
            // Other users are only removed from kickedUsers and reported. For the current user the
            // state is forced to 5 and a kick_me event is sent.
            synchronized (kickedUsers) {
                kickedUsers.remove(user.id);
            }
            Bundle b = createBundle("ru.quarodex.andgalaxy.part_user");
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

            Bundle b = createBundle("ru.quarodex.andgalaxy.kick_me");
            b.putString("textbox", nick + " " + textbox);
            dispatchBundle(b);
        }
    }

}
