/*
 * A two-field mutable holder; both values come from the constructor.
 */
package unnamed;

/**
 * A layer of an object definition cell: the layer key and its x value.
 */
public class ItemPosition {
    public int key;
    public int x;

    public ItemPosition(int key, int x) {
        this.key = key;
        this.x = x;
    }
}
