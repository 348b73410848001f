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
        return Float.compare(((BaseOverlay) a).x, ((BaseOverlay) b).x);
    }
}
