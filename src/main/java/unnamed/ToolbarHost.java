/*
 * Callback that receives the boolean answer of a confirmation in the browser.
 */
package unnamed;

/** Takes the answer of a confirmation shown for the browser. */
public interface ToolbarHost {
    void onCallback(boolean value);
}
