/*
 * Tracks the page insets as the safe area, keyboardState and savedState change. Each method
 * returns whether anything changed, so callers need to act only on true. The fields are typed
 * Object and cast on every use. While savedState is active, the top inset is the keyboard height.
 * While neither state is active, the top is the safe top with minTop as a floor.
 */
package unnamed;

/**
 * Keyboard and emoji-panel heights and the insets the browser page gets from them; the planet
 * screen hands it to its browsers as their InsetsHolder.
 */
public final class KeyboardInsets extends InsetsHolder {
    public Object keyboardState = new HeightState();
    public Object savedState = new HeightState();
    public Object insets = new EdgeInsets(0, 0, 0, 0);
    public Object baseInsets = new EdgeInsets(0, 0, 0, 0);
    public int minTop;

    /** The system bars' safe insets in dp; true when they changed. The page's top follows them while no panel is open. */
    public boolean applySafeInsets(int top, int left, int bottom, int right) {
        EdgeInsets base = (EdgeInsets) this.baseInsets;
        if (base.top == top && base.left == left && base.bottom == bottom && base.right == right) {
            return false;
        }
        this.baseInsets = new EdgeInsets(left, top, right, bottom);
        EdgeInsets current = (EdgeInsets) this.insets;
        // An open panel keeps the current top. Otherwise minTop is the floor, e.g. a safe top of
        // 24 with minTop 40 gives a top of 40.
        int panelTop = ((HeightState) this.keyboardState).active || ((HeightState) this.savedState).active ? current.top : Math.max(top, this.minTop);
        this.insets = new EdgeInsets(left, panelTop, right, bottom);
        return true;
    }

    /** The soft keyboard is shown with the given height in dp; true when that changed. */
    public boolean applyKeyboardInset(int screenHeight, int height) {
        HeightState saved = (HeightState) this.savedState;
        // A new height while the keyboard is already shown still counts as a change, e.g. 300 and
        // then 280 both return true.
        if (saved.active && saved.height == height) {
            return false;
        }
        saved.active = true;
        saved.width = screenHeight;
        saved.height = height;
        EdgeInsets current = (EdgeInsets) this.insets;
        this.insets = new EdgeInsets(current.left, height, current.right, current.bottom);
        return true;
    }

    /** The soft keyboard is hidden; true when it was shown. */
    public boolean resetKeyboardInset() {
        HeightState saved = (HeightState) this.savedState;
        if (!saved.active) {
            return false;
        }
        saved.active = false;
        HeightState keyboard = (HeightState) this.keyboardState;
        EdgeInsets current = (EdgeInsets) this.insets;
        // Uses keyboardState's height if that state is still active, otherwise the safe top with
        // minTop as a floor.
        int top = keyboard.active ? keyboard.height : Math.max(((EdgeInsets) this.baseInsets).top, this.minTop);
        this.insets = new EdgeInsets(current.left, top, current.right, current.bottom);
        return true;
    }
}
