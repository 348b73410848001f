/*
 * Chooses a comparison by kind. Kinds 3 and 7 have their own orders. Every other kind casts both
 * objects to BaseOverlay and compares their float x, so mixed object types throw
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders scene objects from left to right by their x position.
 */
public class PlanetComparator implements Comparator {
    public final int kind;

    public PlanetComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Kind 3 orders the colour quantizer's boxes largest volume first.
        if (kind == 3) return Integer.compare(((ColorBox) b).getVolume(), ((ColorBox) a).getVolume());
        // Kind 7 orders the chat controller's menu items (its addon sets) as the menus sort them.
        if (kind == 7) return new MenuItemComparator(kind).compare(a, b);
        // Float.compare places NaN after every number and -0.0 before 0.0, which keeps the order
        // total.
        return Float.compare(((BaseOverlay) a).x, ((BaseOverlay) b).x);
    }
}
