package unnamed;

/** Keyboard and emoji-panel heights and the insets the browser page gets from them. */
public final class KeyboardInsets {
    public Object keyboardState = new HeightState();
    public Object savedState = new HeightState();
    public Object insets = new EdgeInsets(0, 0, 0, 0);
    public Object baseInsets = new EdgeInsets(0, 0, 0, 0);
    public int minTop;
}
