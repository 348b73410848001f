/*
 * Holds one planet user's display data as plain public fields with no logic of its own, so other
 * code reads and writes the fields directly. Only clan starts with a value; the other strings
 * start as null.
 */
package unnamed;

import android.util.SparseArray;

/**
 * A user as the planet shows it: name, views, badge offsets, rank icon, smile, level and aura,
 * and the card shown with the badge.
 */
public class BadgeConfig extends RoomObject {
    public int type;
    public String name;
    public int x;
    public int y;
    public float offsetX;
    public int flags;
    public float crownY;
    public float starY;
    public boolean sparkle;
    public int level;
    public String levelData;
    public int iconType;
    public String iconPath;
    public int smile;
    public int cardId;
    public int cardState;
    public String nick;
    public String label;
    public String clan = "";
    public String customAura;
    public int kind;
    public int rating;
    public int planetAccess;
}
