/*
 * Future that is cancelled in its constructor, so get() throws CancellationException and listeners
 * added later run at once.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** A future that is already cancelled: what a sequenced task that may not run returns. */
public final class DoneFuture extends AbstractFuture<Object> {
    public static final DoneFuture shared = new DoneFuture();

    public DoneFuture() {
        // false means no interruption is requested, since nothing is running.
        cancel(false);
    }
}
