/*
 * An immutable pair of a session source and its database connection, both fixed at construction.
 */
package unnamed;

/** An open session: its source and the database connection it uses. */
public final class SessionHandle {
    public final SessionSource source;
    public final DbConnection connection;

    public SessionHandle(SessionSource source, DbConnection connection) {
        this.source = source;
        this.connection = connection;
    }
}
