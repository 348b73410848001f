/*
 * CODE is a compile-time constant, so callers compile its value in.
 */
package unnamed;

/** The browser script mode BrowserTab reads as a number while it sets up its bridges. */
public final class ModeB {
    public static final int CODE = 0;

    private ModeB() {
    }
}
