/*
 * Has only the one constant, so any non-null HeaderMode is DEFAULT.
 */
package unnamed;

/** A browser screen's header mode, kept by its BrowserHeader; the astral screen uses the default one. */
public enum HeaderMode {
    DEFAULT
}
