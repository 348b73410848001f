/*
 * finished starts false; isFinished only reports the field, which callers set directly.
 */
package unnamed;

/**
 * A pending piece of work for a badge; PlanetView drops it once it is finished.
 */
public class DataHolder {
    public boolean finished;

    public boolean isFinished() {
        return finished;
    }
}
