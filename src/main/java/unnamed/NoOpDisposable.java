/*
 * cancel does nothing, so it may be called any number of times.
 */
package unnamed;

/** A {@link Cancelable} with nothing to cancel. */
public final class NoOpDisposable implements Cancelable {
    @Override
    public void cancel() {
    }
}
