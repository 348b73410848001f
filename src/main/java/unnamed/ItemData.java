/*
 * ItemGroup.addPart builds these and keeps them in its lists; all four fields stay writable after
 * creation.
 */
package unnamed;

/**
 * One picture of a view: its image key, position and anchor.
 */
public class ItemData {
    public String key;
    public int x;
    public int y;
    public int anchor;

    public ItemData(String key, int x, int y, int anchor) {
        this.key = key;
        this.x = x;
        this.y = y;
        this.anchor = anchor;
    }
}
