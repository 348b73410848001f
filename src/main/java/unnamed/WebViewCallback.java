/*
 * Immutable pair of an int kind and an optional owner object; the one-argument constructor is the
 * way to build a hook without an owner.
 */
package unnamed;

/**
 * A hook of the planet screen's browser listeners (BrowserListeners hookA/hookB, as the astral
 * screen hands its own): kind 2 comes with the planet screen, kind 3 alone.
 */
public final class WebViewCallback {
    public final int kind;
    public final Object owner;

    public WebViewCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Delegates to the two-argument constructor, so owner is null.
     */
    public WebViewCallback(int kind) {
        this(kind, null);
    }
}
