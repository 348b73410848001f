package unnamed;

/** A view's size and whether it is visible, as the browser page script reads it. */
public final class ViewSize {
    public int width;
    public int height;
    public boolean visible;
}
