/*
 * Abstract per-call route planner: subclasses make new plans and say whether routes remain, while
 * the deque holds plans set aside to be tried first.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

import okhttp3.internal.connection.RealCall;
import okhttp3.internal.connection.RealConnection;

/** Plans the connects of one call: the next plan to try, and the plans put off for later. */
public abstract class ConnectionPlanner {
    /**
     * The call this planner serves; it is public and mutable, and nothing here sets it.
     */
    public RealCall call;
    /** Plans tried before a new one is made, first in line first. */
    public final ArrayDeque<ConnectionPlan> deferredPlans = new ArrayDeque<>();

    /**
     * May throw IOException when no plan can be made for the call.
     */
    public abstract ConnectionPlan plan() throws IOException;

    /** Whether another route is left to try after the given connection (null: none yet). */
    public abstract boolean hasNext(RealConnection failedConnection);
}
