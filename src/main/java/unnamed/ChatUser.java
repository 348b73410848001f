package unnamed;

import android.util.SparseArray;
import java.util.ArrayList;

/**
 * A user on the planet: the figure the planet view draws (see {@link BadgeConfig}) plus the chat
 * data the server sends for that user (nick, role, rating, stats, colours, portal, position).
 */
public class ChatUser extends BadgeConfig {
    public String nick;
    public String nickname;
    public String avatar;
    public String details;
    public String profileData;
    public String clan;
    public String customAura;
    public String portalImage;
    public int parentId;
    public int kind;
    public int role;
    public int roleExtra;
    public int accessLevel;
    public int rating;
    public int planetAccess;
    public int emotionId;
    public int awardCode;
    public boolean hasAward;
    public int floorId;
    public int floorRoomId;
    public int position;
    public boolean flipH;
    public boolean flipV;
    public int heightOffset;
    public int crownY;
    public int starY;
    public int portalArrow;
    public int statCount;
    public int statsVersion;
    public ArrayList colors = new ArrayList();
    public ArrayList positions = new ArrayList();
    public final SparseArray stats = new SparseArray();
    public final SparseArray slots = new SparseArray();
    public final SparseArray extraSlots = new SparseArray();
    public final ArrayList commands = new ArrayList();
    public int colorFrom;
    public int colorTo;
    public boolean colorsSet;

    public ChatUser(int id, String nick) {
        this.id = id;
        this.nick = nick;
        this.nickname = nick;
        this.name = nick;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setSlot(int slot, String key, String x, String y) {
        slots.put(slot, new String[]{key, x, y});
    }

    public void setExtraSlot(int slot, String key, String x, String y) {
        extraSlots.put(slot, new String[]{key, x, y});
    }

    /** Adds a stat: its type (-1 when it changes), the name and up to three values. */
    public void addStat(int type, int changing, String name, String value1, String value2, String value3) {
        synchronized (stats) {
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

    public void setColors(int kind, int from, int to, boolean set) {
        this.colorFrom = from;
        this.colorTo = to;
        this.colorsSet = set;
        this.portalArrow = kind;
    }

    public void setPortal(int arrow, String image, ArrayList colors, ArrayList positions) {
        this.portalArrow = arrow;
        this.portalImage = image;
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
}
