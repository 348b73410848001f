/*
 * Defines a target that a posted runnable can refresh.
 */
package unnamed;

/** Something a posted DispatchRunnable (kind 16) refreshes. */
public interface RefreshableHolder {
    void refresh();
}
