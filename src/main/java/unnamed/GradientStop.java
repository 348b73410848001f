/*
 * A ColorStop that starts with all three values at zero, plus a menu list that stays null until it
 * is assigned.
 */
package unnamed;

import java.util.ArrayList;

/** One section of the planet's sky gradient: its colours, length (the stop's percent) and menu entries. */
public final class GradientStop extends ColorStop {
    public ArrayList menuItems;

    public GradientStop() {
        super(0, 0, 0);
    }
}
