/*
 * Singleton supplier whose get hands out the value of a ConstantSupplier built around one
 * RegistryHolder when INSTANCE is created.
 */
package unnamed;

public final class LazyRegistryProvider implements SupplierBase {
    public static final LazyRegistryProvider INSTANCE = new LazyRegistryProvider();
    public final ConstantSupplier supplier;

    public LazyRegistryProvider() {
        RegistryHolder holder = new RegistryHolder();
        supplier = new ConstantSupplier(holder);
    }

    @Override
    public final Object get() {
        return (RegistryHolder) supplier.value;
    }
}
