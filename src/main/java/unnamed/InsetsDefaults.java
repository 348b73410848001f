/*
 * Holds one shared KeyboardInsets object, made once when the class loads.
 */
package unnamed;

public final class InsetsDefaults {
    public static final KeyboardInsets NONE = new KeyboardInsets();
}
