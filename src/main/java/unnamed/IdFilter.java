/*
 * Carries only the id string, set once, for a database task to read.
 */
package unnamed;

/** A database task: the stored account with this planet user id (an {@link AuthData}, or null). */
public final class IdFilter {
    public final String id;

    public IdFilter(String id) {
        this.id = id;
    }
}
