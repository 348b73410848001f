/*
 * One-method callback; onDismissed carries no data about what closed.
 */
package unnamed;

/** Told when something shown has been dismissed. */
public interface DismissListener {
    void onDismissed();
}
