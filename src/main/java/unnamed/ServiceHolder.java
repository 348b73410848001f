/*
 * Holds a source, an optional target and a kind, plus two asset versions that start as new
 * AssetVersion objects at version 0. The two-argument constructor takes both versions from the
 * target instead when the target is a WaitTarget.
 */
package unnamed;

/**
 * Holds a service the application builds lazily. As the API service (source: the web asset
 * services, target: the asset preferences) it keeps the web script's and stylesheet's versions,
 * which a new login marks not ready, so the browser checks them again.
 */
public final class ServiceHolder extends UpdateClient {
    public static final Object defaultValue = new Object();

    public final Object source;
    public final Object target;
    public final int kind;
    /** The web script's and stylesheet's {@link AssetVersion}s. */
    public Object jsVersion = new AssetVersion(0, "");
    public Object cssVersion = new AssetVersion(0, "");
    /** As a bound pay service: its connection, unbound once the service answered. */
    public Object connection;

    public ServiceHolder(Object source, int kind) {
        this.source = source;
        // With this constructor there is no target, so the asset versions keep their defaults.
        this.target = null;
        this.kind = kind;
    }

    public ServiceHolder(Object source, Object target) {
        this.source = source;
        this.target = target;
        // kind is always 0 whenever a target is given.
        this.kind = 0;
        // Any other target, or null, leaves the default versions in place, because instanceof is
        // false for null.
        if (target instanceof WaitTarget) {
            this.jsVersion = ((WaitTarget) target).storedJs();
            this.cssVersion = ((WaitTarget) target).storedCss();
        }
    }

    /** Builds the held service (DispatchTask kind 0): its parts are made in the constructor, so nothing is left to do. */
    public void initialize() {
    }
}
