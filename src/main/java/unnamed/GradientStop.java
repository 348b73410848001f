package unnamed;

import java.util.ArrayList;

/** One section of the planet's sky gradient: its colours, length and menu entries. */
public final class GradientStop {
    public int startColor;
    public int endColor;
    public int length;
    public ArrayList menuItems;
}
