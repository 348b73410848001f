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
        return Float.compare(((BaseOverlay) a).x, ((BaseOverlay) b).x);
    }
}
