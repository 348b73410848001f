package unnamed;

import android.util.SparseArray;
import java.util.ArrayList;

/**
 * The planet the controller is on: its users, rooms (floors), objects, sky gradient and weather,
 * and its chat message log.
 */
public final class UserRegistry {
    public int id;
    public String name;
    public String planetName;
    public String galaxyName;
    public int limit;
    public int mode;
    public boolean jumpLimit;
    public int roomId;
    public String style;
    public int gradientMode;
    public final ArrayList gradient = new ArrayList();
    public int weatherType;
    public boolean weatherEnabled;
    public boolean emotionsLoaded;
    public boolean emotionMessagesEnabled;
    public final MessageLog messageLog;
    // the message log's unshown queue and its list, as the planet screen reads them
    public final ObjectPair messages;
    public final SparseArray users = new SparseArray();
    public final SparseArray rooms = new SparseArray();
    public final SparseArray loadedRooms = new SparseArray();
    public final SparseArray pendingRooms = new SparseArray();
    public final SparseArray objects = new SparseArray();
    // an object whose room is not loaded waits among the objects until the room's OBJ_DEF_END (processRoomInfo) adds it
    public final SparseArray pendingObjects = objects;
    // ADD_VIEW's kind 0 names a user, any other kind an object
    public final SparseArray kindZeroObjects = users;
    public final SparseArray otherKindObjects = objects;
    public final SparseArray otherObjects = new SparseArray();
    public final SparseArray items = new SparseArray();
    public final SparseArray owners = new SparseArray();
    public final ArrayList interior = new ArrayList();

    public UserRegistry(MessageLog log) {
        this.messageLog = log != null ? log : new MessageLog();
        this.messages = new ObjectPair(messageLog.incoming, messageLog.messages);
    }

    public ChatUser getUser(int userId) {
        synchronized (users) {
            return (ChatUser) users.get(userId);
        }
    }

    public ChatUser findUser(int userId) {
        return getUser(userId);
    }

    /** Takes a user who left the planet out of it; the user, or null. */
    public ChatUser removeUser(int userId) {
        synchronized (users) {
            ChatUser user = (ChatUser) users.get(userId);
            users.remove(userId);
            return user;
        }
    }

    public ChatUser getUserConfig(int userId) {
        return getUser(userId);
    }

    public void addUser(ChatUser user) {
        synchronized (users) {
            users.put(user.id, user);
        }
    }

    /** The own user, as restored from the saved offline copy. */
    public void setSelf(ChatUser user) {
        if (user != null) {
            addUser(user);
        }
    }

    public ArrayList getUsers() {
        ArrayList list = new ArrayList();
        synchronized (users) {
            for (int i = 0; i < users.size(); i++) {
                list.add(users.valueAt(i));
            }
        }
        return list;
    }

    public ArrayList listUsers() {
        return getUsers();
    }

    /** The user's nick, or the id as text for a user not on the planet. */
    public String getUserName(int userId) {
        ChatUser user = getUser(userId);
        return user != null ? user.nick : String.valueOf(userId);
    }

    public String userName(int userId) {
        return getUserName(userId);
    }

    public ChatRoom findRoom(int roomId) {
        synchronized (rooms) {
            return (ChatRoom) rooms.get(roomId);
        }
    }

    public ChatRoom getRoom(int roomId) {
        return findRoom(roomId);
    }

    public ArrayList getRooms() {
        ArrayList list = new ArrayList();
        synchronized (rooms) {
            for (int i = 0; i < rooms.size(); i++) {
                list.add(rooms.valueAt(i));
            }
        }
        return list;
    }

    public GameObject getObject(int objectId) {
        synchronized (objects) {
            return (GameObject) objects.get(objectId);
        }
    }

    /** Every object on the planet. */
    public ArrayList getObjects() {
        ArrayList list = new ArrayList();
        synchronized (objects) {
            for (int i = 0; i < objects.size(); i++) {
                list.add(objects.valueAt(i));
            }
        }
        return list;
    }

    /** The objects standing in the given room. */
    public ArrayList getObjectsOf(int roomId) {
        ArrayList list = new ArrayList();
        synchronized (objects) {
            for (int i = 0; i < objects.size(); i++) {
                GameObject object = (GameObject) objects.valueAt(i);
                if (object.roomId == roomId) {
                    list.add(object);
                }
            }
        }
        return list;
    }

    public void clearInterior() {
        interior.clear();
    }

    /** One interior item: its key, position (in percent of the view) and draw order, as PlanetView.setItems reads it. */
    public void addInterior(String key, int x, int y, int order) {
        ItemGroup item = new ItemGroup(interior.size(), 1, order);
        item.addPart(key, x, y, order);
        interior.add(item);
    }
}
