/*
 * Interface of three void methods; only startLocationUpdates takes a listener.
 */
package unnamed;

public interface LocationSource {
    void startLocationUpdates(LocationUpdateListener listener);

    void stopLocationUpdates();

    void updateLastKnownLocation();
}
