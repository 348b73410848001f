/*
 * INSTANCE is the only instance there is, because the private constructor blocks creating any
 * other.
 */
package unnamed;

/** The X-Galaxy-Js-Loader-Control header, set to 1. */
public final class JsLoaderControlDirective extends HeaderDirective {
    public static final JsLoaderControlDirective INSTANCE = new JsLoaderControlDirective();

    private JsLoaderControlDirective() {
    }
}
