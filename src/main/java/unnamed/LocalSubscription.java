/*
 * Starts its BaseCounter at zero and keeps the ending error as given, unchecked.
 */
package unnamed;

/** A subscription state that ended locally with an error. */
public final class LocalSubscription extends BaseCounter {
    public final Throwable error;

    public LocalSubscription(Throwable error) {
        super(0);
        this.error = error;
    }
}
