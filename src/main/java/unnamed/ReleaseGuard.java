/*
 * Logs an error on use after release. The flag is volatile, so a release on another thread is
 * seen.
 */
package unnamed;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void warnIfReleased() {
        if (!this.released) {
            return;
        }
        Logger3.error("Already released");
    }
}
