/*
 * Holds one planet user: the drawable figure inherited from BadgeConfig plus the chat data the
 * server sends. The static parse builds a user from a JOIN line, and parseObject builds a
 * GameObject from one 353 record. The setters then fill in slots, stats, colours and portal, and
 * the stats array is written only while its own lock is held.
 */
package unnamed;

import android.util.SparseArray;
import java.util.ArrayList;

/**
 * A user on the planet: the figure the planet view draws (see {@link BadgeConfig}) plus the chat
 * data the server sends for that user (nick, role, rating, stats, colours, portal, position).
 */
public class ChatUser extends BadgeConfig {
    public String nickname;
    public String avatar;
    public String profileData;
    public String portalImage;
    public int parentId;
    public int role;
    public String roleExtra;
    public int accessLevel;
    public int emotionId;
    public int awardCode;
    public boolean hasAward;
    public int floorId;
    public int floorRoomId;
    public int position;
    public int flipH;
    public int flipV;
    public int heightOffset;
    public int portalArrow;
    public int statCount;
    public int statsVersion;
    public ArrayList colors = new ArrayList();
    public ArrayList positions = new ArrayList();
    public final SparseArray stats = new SparseArray();
    public final SparseArray slots = new SparseArray();
    public final SparseArray extraSlots = new SparseArray();
    public final SparseArray commands = new SparseArray();
    public int colorFrom;
    public int colorTo;
    public boolean colorsSet;

    /**
     * The same nick goes to nick, nickname and name, so all three match until one of them is
     * changed.
     */
    public ChatUser(int id, String nick) {
        this.id = id;
        this.nick = nick;
        this.nickname = nick;
        this.name = nick;
    }

    public void setX(int x) {
        this.x = x;
    }

    /**
     * Each slot holds key, x and y as strings, and a later call for the same slot replaces the
     * earlier triple.
     */
    public void setSlot(int slot, String key, String x, String y) {
        slots.put(slot, new String[]{key, x, y});
    }

    public void setExtraSlot(int slot, String key, String x, String y) {
        extraSlots.put(slot, new String[]{key, x, y});
    }

    /** Adds a stat: its type (-1 when it changes), the name and up to three values. */
    public void addStat(int type, int changing, String name, String value1, String value2, String value3) {
        synchronized (stats) {
            // Keys start at 2 and grow with the count: with two stats stored at 2 and 3, the next
            // one goes to 4. Every value is stored as a string, type and changing included.
            stats.put(stats.size() + 2, new String[]{String.valueOf(type), String.valueOf(changing), name, value1, value2, value3});
        }
    }

    public void setStatCount(int count) {
        this.statCount = count;
    }

    public void setStats(int version, int count) {
        this.statsVersion = version;
        this.statCount = count;
    }

    /**
     * Writes the same four fields as setPortalParams, with kind going to portalArrow.
     */
    public void setColors(int kind, int from, int to, boolean set) {
        this.colorFrom = from;
        this.colorTo = to;
        this.colorsSet = set;
        this.portalArrow = kind;
    }

    public void setPortal(int arrow, String image, ArrayList colors, ArrayList positions) {
        this.portalArrow = arrow;
        this.portalImage = image;
        // Both lists are kept by reference, so later changes to the caller's lists show up here.
        this.colors = colors;
        this.positions = positions;
    }

    public void setPortalParams(int arrow, int from, int to, boolean set) {
        this.portalArrow = arrow;
        this.colorFrom = from;
        this.colorTo = to;
        this.colorsSet = set;
    }

    public void setAura(String aura) {
        this.customAura = aura;
    }

    /** A user from a JOIN line: its id and nick lead the fields. */
    public static ChatUser parse(String params) {
        // Leading and trailing spaces are dropped and runs of whitespace split the fields, so "12
        // nick rest" gives id 12 and nick "nick". Fewer than two fields, or an id that is not a
        // number, throws.
        String[] fields = params.trim().split("\\s+");
        return new ChatUser(Integer.parseInt(fields[0]), fields[1]);
    }

    /**
     * One record of the 353 object list, starting at idx: id, room, kind and count lead it, as
     * OBJ_ADD's id, room, kind; a record with a positive count (6 fields) ends with x and y as
     * OBJ_ADD sends them.
     */
    public static GameObject parseObject(String[] fields, int idx) {
        GameObject object = new GameObject(Integer.parseInt(fields[idx]));
        object.label = "";
        object.roomId = Integer.parseInt(fields[idx + 1]);
        object.kind = Integer.parseInt(fields[idx + 2]);
        // The fields at idx+4 and idx+5 are read only when the count is positive, so otherwise a
        // shorter record is enough.
        if (Integer.parseInt(fields[idx + 3]) > 0) {
            object.setX(Float.parseFloat(fields[idx + 4]));
            // The sent y is negated and doubled: the record "5 2 1 1 10 3" gives x 10 and y -6.
            object.y = -Float.parseFloat(fields[idx + 5]) * 2.0f;
        }
        return object;
    }
}
