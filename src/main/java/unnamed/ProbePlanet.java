/*
 * Reports type 0; all other behaviour comes from BaseOverlay.
 */
package unnamed;

/**
 * A point-sized scene object used only as the key when searching the sorted object list.
 */
public class ProbePlanet extends BaseOverlay {
    @Override
    public int getType() {
        return 0;
    }
}
