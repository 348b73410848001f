/*
 * Single-method callback with no arguments and no result.
 */
package unnamed;

// A callback run when an operation is cancelled.
public interface CancelListener {
    void onCancel();
}
