/*
 * Supplies one SharedState per provider instance: the constructor wraps a new state in a
 * ConstantSupplier, and get returns that same object on every call.
 */
package unnamed;

public final class SharedStateProvider implements SupplierBase {
    public final ConstantSupplier delegate;
    public static final SharedStateProvider INSTANCE = new SharedStateProvider();

    public SharedStateProvider() {
        SharedState state = new SharedState();
        this.delegate = new ConstantSupplier(state);
    }

    @Override
    public final Object get() {
        return (SharedState) delegate.value;
    }
}
