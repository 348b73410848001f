/*
 * A plain mutable holder whose four edges all start at 0.
 */
package unnamed;

/** Insets in pixels, as the browser page script reads them. */
public final class InsetsRect {
    public int top;
    public int left;
    public int bottom;
    public int right;
}
