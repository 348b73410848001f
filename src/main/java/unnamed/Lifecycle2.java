/*
 * Pairs a close callback with a string that names the component.
 */
package unnamed;

/** Closing and identifying a component (JsBridgeHelper's no-op variants). */
public interface Lifecycle2 {
    void onClose();

    String getIdentifier();
}
