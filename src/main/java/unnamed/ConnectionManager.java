/*
 * Abstract base that fixes the listener at construction; subclasses decide how connect opens the
 * connection.
 */
package unnamed;

/**
 * A connection a posted DispatchRunnable opens (kind 26); logger is its listener, told when the
 * connection drops because the user signed out (kind 27).
 */
public abstract class ConnectionManager {
    public final Object logger;

    protected ConnectionManager(Object logger) {
        this.logger = logger;
    }

    public abstract void connect();
}
