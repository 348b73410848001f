/*
 * Single-method sink for a Play services ConnectionResult that describes why a connection failed.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Where a failed connection's result goes (DispatchRunnable kind 28). */
public interface ConnectionFailureHolder {
    void fail(ConnectionResult result);
}
