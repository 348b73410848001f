/*
 * Thread-safe provider that calls its factory at most once and then returns the cached instance.
 * The create method wraps a factory, unless it is already a ScopedProvider. get uses
 * double-checked locking on the volatile instance field, with a private sentinel marking the unset
 * state.
 */
package unnamed;

public final class ScopedProvider implements ContextProvider {
    public static final Object UNINITIALIZED;
    public volatile Object instance;
    public volatile ErrorObserver factory;

    static {
        UNINITIALIZED = new Object();
    }

    public ScopedProvider() {
        super();
    }

    public static ContextProvider create(ErrorObserver factory) {
        // A factory that is already a ScopedProvider is returned unchanged, so wrapping twice adds
        // no second cache layer.
        if ((Object) factory instanceof ScopedProvider) {
            return (ContextProvider) factory;
        }

        ScopedProvider provider = new ScopedProvider();
        // The sentinel tells "not computed yet" apart from a factory that legitimately returns
        // null.
        provider.instance = UNINITIALIZED;
        provider.factory = factory;
        return provider;
    }

    @Override
    public final Object get() {
        Object instance = this.instance;
        // Fast path: after the first computation, reads take no lock.
        if(instance == ScopedProvider.UNINITIALIZED) {
            Object result;
            synchronized(this) {
                result = this.instance;
                if(result == ScopedProvider.UNINITIALIZED) {
                    result = this.factory.get();
                    // The factory may call back into this provider and store a value during the
                    // call. If that value differs from the factory's own result, the dependency is
                    // circular and get fails.
                    Object instance2 = this.instance;
                    if(instance2 != ScopedProvider.UNINITIALIZED && instance2 != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance2 + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    // The factory is released after the first success, so it is never called again
                    // and can be collected.
                    this.factory = null;
                }
            }

            instance = result;
        }

        return instance;
    }
}
