/*
 * Stateless singleton marker; the private constructor leaves INSTANCE as the only instance ever
 * made.
 */
package unnamed;

/** One of the browser's script modes BrowserTab touches while it sets up its bridges (one shared instance). */
public final class ModeG {
    public static final ModeG INSTANCE = new ModeG();

    private ModeG() {
    }
}
