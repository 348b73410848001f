/*
 * Pairs finding a RealConnection with access to the planner that supplies its routes.
 */
package unnamed;

import okhttp3.internal.connection.RealConnection;

/** Finds a connection for a call, trying the routes its planner offers. */
public interface ConnectionFinder {
    RealConnection find();

    ConnectionPlanner routePlanner();
}
