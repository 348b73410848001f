/*
 * Mutable fields, starting false and zero, that the owner updates in place.
 */
package unnamed;

/** Whether a panel (keyboard or emoji panel) is open, and its size in dp. */
public final class HeightState {
    public boolean active;
    public int width;
    public int height;
}
