/*
 * Adapts a MultiEventAdapter into a subscribe call that returns a cancellable handle.
 */
package unnamed;

/**
 * The controller's events as a source: each subscriber gets its own {@link DisposableRef}, which
 * the controller's registration (a {@link MultiEventAdapter} of type 27) adds to its listeners.
 */
public final class ProviderAdapter {
    public final MultiEventAdapter source;

    public ProviderAdapter(MultiEventAdapter source) {
        this.source = source;
    }

    public DisposableRef subscribe(BundleListener listener) {
        DisposableRef ref = new DisposableRef(listener);
        // Every call makes a new handle and registers it, so the same listener subscribed twice
        // gets two separate subscriptions.
        source.replaceDisposable(ref);
        return ref;
    }
}
