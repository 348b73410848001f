/*
 * Panel visibility states: hidden, shown, or currently expanding.
 */
package unnamed;

public enum PanelState {
    HIDDEN,
    SHOWED,
    EXPANDING;
}
