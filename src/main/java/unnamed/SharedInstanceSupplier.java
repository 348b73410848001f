/*
 * Process-wide supplier that creates one SharedFlagSet when the class initializes and returns that
 * same object from every get call.
 */
package unnamed;

public final class SharedInstanceSupplier implements SupplierBase {
    public static final SharedInstanceSupplier INSTANCE = new SharedInstanceSupplier();
    public final ConstantSupplier holder;

    public SharedInstanceSupplier() {
        SharedFlagSet instance = new SharedFlagSet();
        this.holder = new ConstantSupplier(instance);
    }

    @Override
    public final Object get() {
        return (SharedFlagSet) this.holder.value;
    }
}
