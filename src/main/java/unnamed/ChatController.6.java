package unnamed;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONException;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;

public final class ChatController {
    public static final int[] PLANET_LEVEL_THRESHOLDS = {100, 500, 1000, 5000, 10000, 50000, 100000};
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public RemoteFacade remoteService;
    public Socket socket;
    public String serverName;
    public ConnectionTask connectionTask;
    public SessionState sessionState;
    public UserRegistry dataModel;
    public ChatHistory history;
    public int myUserId;
    public String userName;
    public String sessionKey;
    public int nextAddonId;
    public int retryCount;
    public int journalCounter;
    public String lastStatus;
    public String currentId;
    public String statusText;
    public TracerRef currentRoom;
    public final ProtocolWriter logger;
    public int connectionState;
    public int messageCount;
    public int messageSubject;
    public final ResourceCache resources;
    public final SparseArray itemsById;
    public boolean connected;
    public long deadlineTime;
    public boolean needsReload;
    public boolean isSameGalaxy;
    public boolean hasPendingLoad;
    public boolean pendingReset;
    public int pendingUpdates;
    public final HashMap requestMap;
    public final LinkedList commandQueue;
    public final SparseArray menuExtras;
    public final ListenerRegistry listeners;
    public final SvGalaxy galaxyService;
    public final TreeSet globalAddons;
    public final SparseArray addonItems;
    public final SparseArray emotionNames;
    public final SparseArray emotionCache;
    public final PrefsHolder chatFilter;
    public final SettingsStore settings;
    public final SparseArray addonItems2;
    public final SparseArray addonBesedas;
    public final ArrayList eventLog;
    public final TreeSet allItems;
    public final TreeSet itemsSecond;
    public final TreeSet emotionItems;
    public final TreeSet itemsFourth;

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
                chatFilter.saveEmotion(i, str);
                foundm.text = str;
            } else {
                emotionCache.put(i, old);
                chatFilter.saveEmotion(i, "");
                str = "";
                foundm.text = old;
            }
            emoId = str;
        } else {
            emoId = "";
        }
        StringBuilder sb = new StringBuilder();
        SvGalaxy galX = galaxyService;
        galX.notificationIdCounter = i;
        galX.sessionToken = emoId;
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
                    RoomObject obj = (RoomObject) dataModel.objects.get(id);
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
                    RoomObject item = (RoomObject) dataModel.items.get(id);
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
                    RoomObject obj = (RoomObject) dataModel.objects.get(id);
                    if (obj != null) {
                        obj.views.remove(vid);
                    }
                } else {
                    RoomObject item = (RoomObject) dataModel.items.get(id);
                    if (item != null) {
                        item.views.remove(vid);
                    }
                }
            }
        }

        // If we have remaining views to keep, filter out the rest
        if (activeViewIds.size() > 0) {
            if (type == 0) {
                RoomObject obj = (RoomObject) dataModel.objects.get(id);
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
                RoomObject item = (RoomObject) dataModel.items.get(id);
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
            AnalyticsExecutor ac2 = galaxyApplication.a;
            ac2.execute(new MeasurementTask(ac2, null, str2, b, false));
        }
    }

    public final int getNotificationStatus() {
        SvGalaxy galX = galaxyService;
        galX.ensureEventsChannel();
        NotificationManager nm = (NotificationManager) galX.getSystemService("notification");
        // Both checks must pass: the app-level switch and the "galaxy_events" channel importance.
        // ensureEventsChannel runs first so the channel lookup does not return null.
        boolean s = nm.getNotificationChannel("galaxy_events").getImportance() != 0
                && new NotificationHelper(galX).notificationManager.areNotificationsEnabled();
        int r = s ? 1 : 0;
        return r;
    }

    public final void dispatchUpdate(String str) {
        setCurrentId(str);
    }

    public final void setObjectSpeed(int a1, float x1, float y1, float x2, float y2, int i2) {
        RoomObject obj2 = dataModel.getObject(a1);
        // Server coordinates are doubled for the view. The vertical offset is negated and doubled
        // again, so y = 10 gives offsetY -40. Only x is truncated to int before doubling.
        obj2.setOffsetX((int) x1 * 2);
        obj2.offsetY = -((float) ((int) y1 * 2)) * 2.0f;
        Bundle nxt61 = eventBundle("ru.quarodex.andgalaxy.obj_speed_set");
        nxt61.putInt("objectId", a1);
        nxt61.putFloat("oldposx", x1 * 2);
        nxt61.putFloat("oldposy", y1 * 2);
        nxt61.putFloat("newposx", x2 * 2);
        nxt61.putFloat("newposy", y2 * 2);
        nxt61.putInt("move_time", i2);
        dispatchBundle(nxt61);
    }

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

    public final void setGradient(String str) {
        ArrayList gradient = dataModel.gradient;
        gradient.clear();
        // This exact string leaves the gradient empty and keeps the mode unchanged. The string is
        // still broadcast and persisted.
        if (!"323232 323232 64".equals(str)) {
            String[] split = str.split("\\s+");
            int i = 0;
            // When the field count is not a multiple of three, the loop still reads three tokens
            // at a time. A leftover of one or two fields makes split[i2 + 1] or split[i2 + 2] go
            // out of bounds.
            if (split.length % 3 != 0) {
                dataModel.gradientMode = Integer.parseInt(split[split.length - 1]);
            }
            int i2 = 0;
            while (i2 < split.length) {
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
                    section.length = c;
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

    public final TreeSet getItemsForObject(int id) {
        TreeSet items = itemsFourth;
        items.clear();
        if (dataModel == null) return items;
        GameObject obj = dataModel.getObject(id);
        if (obj == null) return items;
        int sectionId = obj.roomId;
        // This throws if the object's room is not in dataModel.rooms; only a missing state set is
        // tolerated.
        ObjectSet target = (ObjectSet) ((ChatRoom) dataModel.rooms.get(sectionId)).stateSets.get(obj.state);
        if (target == null) return items;
        SparseArray subItems = target.items;
        ChatUser user = dataModel.getUser(myUserId);
        for (int i = 0; i < subItems.size(); i++) {
            int subItemId = subItems.keyAt(i);
            ChatRoom section = (ChatRoom) dataModel.rooms.get(sectionId);
            MenuAddonItem item = (MenuAddonItem) subItems.valueAt(i);
            if (item == null) {
                item = (MenuAddonItem) section.menuItems.get(subItemId);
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

    public final void setObjectState(int a1, String status) {
        GameObject obj = dataModel.getObject(a1);
        if (obj == null) {
            obj = (GameObject) dataModel.otherObjects.get(a1);
        }
        if (obj == null) {
            return;
        }
        obj.state = status;
        Bundle nxt81 = eventBundle("ru.quarodex.andgalaxy.obj_state_set");
        nxt81.putInt("objectId", a1);
        nxt81.putString("status", status);
        dispatchBundle(nxt81);
    }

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
                    SparseArray items = floor.addonItems;
                    if (items != null & items.size() > 0) {
                        hasActiveFloor = true;
                    }
                }
            }

            if (hasActiveFloor) {
                ArrayList chatRooms = dataModel.getRooms();
                for (Object roomObj : chatRooms) {
                    ChatRoom room = (ChatRoom) roomObj;
                    if (room.addonItems.size() == 0) continue;

                    // Determine which sub-floor to show (current or default)
                    int currentFloorId = targetUser.floorId;
                    // The user's sub-floor applies only in the room they are in. Every other room
                    // uses sub-floor 0, which must have an entry or the loop fails.
                    if (currentFloorId == 0 || room.id != targetUser.floorRoomId) {
                        currentFloorId = 0;
                    }

                    ArrayList floorItems = (ArrayList) room.floorItems.get(currentFloorId);
                    for (Object itemId : floorItems) {
                        result.add((MenuAddonItem) room.addonItems.get((Integer) itemId));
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

    public final DimensionBase getRemoteService() {
        // The adapter chain is built lazily on first use and then reused.
        if (remoteService == null) {
            MultiEventAdapter wrapped = new MultiEventAdapter(27, this);
            ProviderAdapter providerHelper = new ProviderAdapter(wrapped);
            AtomicReference reference1 = new AtomicReference();
            MultiAdapter multiHelper = new MultiAdapter(10, reference1);
            ChainedProvider chained = new ChainedProvider(multiHelper, providerHelper, reference1);
            remoteService = new RemoteFacade(chained);
        }
        return remoteService;
    }

    public final void loadObjects(String str, String str2) {
        int lastSpace = str.lastIndexOf(' ');
        // A new registry is built only when the header carries a galaxy name after its last space
        // and a reload was requested. Otherwise objects are merged into the current dataModel.
        if (lastSpace > 0 && needsReload) {
            boolean restore = hasPendingLoad || pendingReset;
            if (!restore) {
                currentRoom = null;
            } else {
                currentRoom = dataModel.roomTracer;
                pendingReset = false;
            }

            String galaxyName = str.substring(lastSpace + 1);
            // This is evaluated against the old registry, before it is replaced. That is how the
            // new galaxy name is compared with the previous one.
            isSameGalaxy = dataModel != null ? dataModel.galaxyName.equals(galaxyName) : false;

            SvGalaxy svc = galaxyService;
            if (!svc.emoFlyEnabled) {
                svc.notificationIdCounter = 0;
                svc.sessionToken = null;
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
                RoomObject obj;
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
            SparseArray subZones = targetFloor.floorItems;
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
}
