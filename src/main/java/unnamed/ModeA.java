/*
 * Holds no state; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

/** One of the browser's script modes BrowserTab touches while it sets up its bridges (one shared instance). */
public final class ModeA {
    public static final ModeA INSTANCE = new ModeA();

    private ModeA() {
    }
}
