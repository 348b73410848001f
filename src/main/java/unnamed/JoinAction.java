/*
 * An immutable request to join a planet.
 */
package unnamed;

/** Joins the planet with the given id and name; retry also runs the retry callback afterwards. */
public final class JoinAction extends Action {
    public final boolean retry;
    public final int id;
    public final String name;

    public JoinAction(boolean retry, int id, String name) {
        // getClass on a null name throws NullPointerException, so a null name is rejected at once.
        name.getClass();
        this.retry = retry;
        this.id = id;
        this.name = name;
    }

    /** Bit 1 of the mask leaves retry at false. */
    public JoinAction(boolean retry, int id, int mask, String name) {
        // Example: mask 1 with retry true gives false, while mask 0 keeps true.
        this((mask & 1) != 0 ? false : retry, id, name);
    }
}
