/*
 * A single no-op constant, so cancelling it again has no effect.
 */
package unnamed;

/** What a {@link ListenerRef} holds once its subscriber has cancelled it. */
public enum DisposedSentinel implements Cancelable {
    DISPOSED;

    @Override
    public void cancel() {
    }
}
