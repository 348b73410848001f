package unnamed;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.TreeSet;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;

public final class ChatController {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public String lastStatus;
    public String lastAction;
    public String lastNotice;
    public int newMessageCount;
    public Socket socket;
    public EmotionRequest networkClient;
    public ChatRoomState chatRoomState;
    public UserRegistry dataModel;
    public ChatMessage currentMessage;
    public int myUserId;
    public String extraData;
    public int nextAddonId;
    public DisposableRef roomDisposable = null;
    public ScheduledTask displayDisposable = null;
    public final CommandWriter logger;
    public int counter;
    public final ObjectBuffer eventBus;
    public final Object lock;
    public boolean paused;
    public final SparseArray items;
    public boolean loading;
    public long deadlineTime;
    public boolean connected;
    public int disconnectCount;
    public boolean finished;
    public final Object pendingLock;
    public final ArrayList chatLog;
    public final SparseArray eventIndex;
    public final ListenerSet listeners;
    public int currentId;
    public int lastNegativeId;
    public final HashMap addonTextReplacements;
    public final HashMap menuDefinitions;
    public final LinkedList pendingLock2;
    public final LinkedList pendingActions;
    public final SparseArray cache;
    public boolean bottomSheetVisible;
    public boolean inBackground;
    public final EventListener addonLoader;
    public final EventListener eventHandler;
    public final AccountInfo accountInfo;
    public final SvGalaxy galaxyService;
    public final TracerRef dataSource;
    public final TreeSet sortedKeys;
    public final SparseArray addonItems;
    public final TreeSet sortedUsers;
    public MenuPresenter linkResolver;
    public final HashMap requestMap;
    public final SparseArray emotionNames;
    public final PrefsHolder messageSubject;
    public final AppInfo formatter;
    public final ChatSettings settings;
    public final DelayedRunnable chatFilter;
    public final SparseArray itemsById;
    public final SparseArray addonBesedas;
    public final SparseArray menuExtras;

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
        if (contentRaw.indexOf(chatSenderName) != 0) {
            content = contentRaw;
        } else {
            content = contentRaw.substring(chatSenderName.length()).trim();
        }
        ChatMessage message = new ChatMessage(content, 1, 0, chatSenderName);
        message.senderId = sender;
        message.receiverId = receiver;
        message.receiverName = chatReceiverName;
        int myId = this.myUserId;
        if (sender == myId) {
            message.direction = 1;
        } else if (receiver == -1) {
            message.direction = 3;
        }
        if (receiver == myId && sender != myId) {
            message.direction = 2;
            message.flags |= 4;
            if (!this.inBackground) {
                this.newMessageCount++;
                this.chatLog.add(0, message.senderName + " " + message.text);
            }
            this.galaxyService.showNotification(message.senderName + " " + message.text);
        }
        this.attachMessage(message, sender);
        TracerRef repo = this.dataModel.tracer;
        this.setMessageBuffer(message);
        repo.addMessage(message);
        this.sendEvent("ru.quarodex.andgalaxy.new_message");
    }

    public final void fetchHistory(String str) {
        HistoryRequest historyRequest = new HistoryRequest(26);
        TracerRef source = this.dataSource;
        RequestTask requestTask = new RequestTask(source, historyRequest, 17, false);
        new RequestChain(0, requestTask)
                .onScheduler(WorkerScheduler.get())
                .deliverOn(AppContext.instance().scheduler())
                .subscribe(new HistoryConsumer(this, str));
    }

    public final void parseAddonItem(String str, String text) {
        String[] split = str.split("\\s+");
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

        ChatRoom chatRoom = this.dataModel.findRoom(roomId);
        if (chatRoom != null) {
            MenuAddonItem menuAddonItem = new MenuAddonItem(value1, itemId, value3, value4, type, order, extraValue, chatRoom.name + ": " + text);
            menuAddonItem.options = options;
            menuAddonItem.roomId = roomId;
            chatRoom.addonItems.put(itemId, menuAddonItem);
        }
    }


    public final void removeMenuItem(ChatUser chatUser) {
        itemsById.remove(chatUser.id);
        addonBesedas.remove(chatUser.id);
        addJournalItem(2, chatUser);
    }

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
            chatRoom.categoryItems.put(itemId, menuAddonItem);
        }
    }


    public final void logAddons(String str) {
        this.logger.send("ADDONS " + str);
    }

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
        gameObject.y = -y * 2.0f;
        gameObject.extra = extra;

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
            RequestTask requestTask = new RequestTask(this.dataSource, activityHolder, 17, false);
            new RequestChain(0, requestTask)
                    .deliverOn(AppContext.instance().scheduler())
                    .subscribe(new ChatRoomState(this, 5));
        }
    }

    public final void handleMessageText(String str, String text) {
        if (str != null && str.length() > 0) {
            String[] splitStr = str.split("\\s+");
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

        if (this.bottomSheetVisible) {
            Bundle bundle = eventBundle("ru.quarodex.andgalaxy.bottomsheet_msg");
            bundle.putString("text", text);
            this.dispatchBundle(bundle);
            return;
        }

        synchronized (this.pendingLock2) {
            this.pendingActions.add(new QueuedAction(24));
        }
    }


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

        chatRoom.name = name;

        try {
            int size = Integer.parseInt(strArr[1]);
            int idIndex = 2;

            while (idIndex < size + 2) {
                try {
                    int planetId = Integer.parseInt(strArr[idIndex]);
                    int positionIndex = (idIndex - 2) * 3 + 2 + size;
                    int value1 = Integer.parseInt(strArr[positionIndex]);
                    int value2 = Integer.parseInt(strArr[positionIndex + 1]);
                    Integer.parseInt(strArr[positionIndex + 2]);
                    PlanetItem planetItem = new PlanetItem(planetId);
                    planetItem.positions.add(new ItemPosition(value1, value2));
                    chatRoom.planets.add(planetItem);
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
        HashMap hashMap = chatRoom.objectSets;
        StringBuilder sb = new StringBuilder();
        for (int i3 = 0; i3 < keyCount; i3++) {
            sb.append(keys[i3]).append(" ");
        }
        String trim = sb.toString().trim();
        ObjectSet objectSet = (ObjectSet) hashMap.get(trim);
        if (objectSet == null) {
            hashMap.put(trim, new ObjectSet(chatRoom, keys, values, setFlags));
        } else {
            objectSet.merge(keys, values, setFlags);
        }
    }

    public final void logWithId(int i, String message) {
        this.logger.send(message + " " + i);
    }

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
            if (kind == 0) {
                object = (RoomObject) this.dataModel.kindZeroObjects.get(objectId);
            } else {
                object = (RoomObject) this.dataModel.otherKindObjects.get(objectId);
            }
            if (object != null) {
                String[] parts = term.split(";");
                int mode = Integer.parseInt(parts[0]);
                ScriptCommand cmd = new ScriptCommand(viewId, mode, order);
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
                            ViewPart viewPart = cmd.addPart(key.substring(1), x, y, value);
                            cmd.hiddenParts.add(viewPart);
                        } else {
                            cmd.addPart(key, x, y, value);
                        }
                    }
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
                    cmd.param = param;
                    cmd.firstSequence = firstSequence;
                    cmd.position = 0;
                    cmd.secondSequence = secondSequence;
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

    public final void parseStatus(String str, String status) {
        try {
            String[] splitStr = str.split("\\s+");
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
            this.processLine(this.currentId, splitStr[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendOrQueue(String str, int emotionId, boolean z) {
        // changes closer than 3 s to the last one, or while one is pending, are queued
        if (System.currentTimeMillis() - this.deadlineTime >= 3000L && this.networkClient == null) {
            setEmotion(str, emotionId, z);
        } else {
            networkClient = new EmotionRequest(str, emotionId, z);
            galaxyService.schedulePending();
        }
    }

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

    public final void onEmotion(boolean z, int userId, int emotionId, String text) {
        ChatUser user = this.dataModel.findUser(userId);
        if (user != null) {
            int id = user.id;
            user.emotionId = emotionId;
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
                if (filtered == null) {
                    return;
                }
                String senderName = user.name;
                ChatMessage message = new ChatMessage(filtered, 6, 0, senderName);
                message.senderId = userId;
                message.emotionId = emotionId;
                if (userId == this.myUserId) {
                    message.direction = 1;
                }
                this.attachMessage(message, userId);
                this.setMessageBuffer(message);
                this.dataModel.tracer.addMessage(message);
                this.sendEvent("ru.quarodex.andgalaxy.new_message");
            }
            Bundle bundle = eventBundle("ru.quarodex.andgalaxy.emotion_user");
            bundle.putInt("userId", id);
            bundle.putInt("emoId", emotionId);
            bundle.putString("emoText", text);
            this.dispatchBundle(bundle);
            if (id == this.myUserId) {
                if (this.galaxyService.keepEmotion) {
                    int storedEmotion = this.galaxyService.emotionId;
                    if (emotionId != storedEmotion) {
                        // the stored emotion is kept: queue it to be set again
                        String storedText = this.galaxyService.emotionText;
                        if (System.currentTimeMillis() - this.deadlineTime >= 3000L && this.networkClient == null) {
                            this.networkClient = new EmotionRequest(storedText, storedEmotion, true);
                            this.galaxyService.schedulePending();
                            return;
                        }
                        this.networkClient = new EmotionRequest(storedText, storedEmotion, true);
                        this.galaxyService.schedulePending();
                        return;
                    }
                }
                this.galaxyService.emotionId = emotionId;
                this.galaxyService.emotionText = text;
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

}
