/*
 * One method that sets a sheet's state from an int.
 */
package unnamed;

/** A sheet whose state a posted DispatchRunnable (kind 24) sets. */
public interface SheetCallbacks {
    void setState(int state);
}
