/*
 * A mutable record filled field by field after construction. Only id, type and draw order come
 * from the constructor; the rest start at 0, null or false. pics grows through addPart, while
 * keyFrames stays an empty list in this class.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A view of a user or object: its pictures, type (1 images, 2 sprite animation), draw order,
 * position, and for animations the frame times, frame sequence and animation type.
 */
public class ItemGroup {
    public int id;
    public int type;
    public int drawOrder;
    public int x;
    public int y;
    public int mode;
    public int animationType;
    public float timingStart;
    public float timingEnd;
    public int[] frameDurations;
    public int[] sequence;
    public final ArrayList<ItemData> pics = new ArrayList<>();
    public final ArrayList<ItemData> keyFrames = new ArrayList<>();
    // A view script's state: the frame step reached, the frame shown, shown or hidden, and status
    // 2 once the run has ended
    public int step;
    public int currentFrame;
    public boolean visible;
    public int status;

    public ItemGroup(int id, int type, int drawOrder) {
        this.id = id;
        this.type = type;
        this.drawOrder = drawOrder;
    }

    /** Adds a picture to the view and returns it. */
    public ItemData addPart(String key, int x, int y, int anchor) {
        // Appended at the end, so pics keeps the order in which parts were added; the caller can
        // still adjust the returned object.
        ItemData pic = new ItemData(key, x, y, anchor);
        pics.add(pic);
        return pic;
    }
}
