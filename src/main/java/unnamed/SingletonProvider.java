/*
 * Supplies one MeasurementFlags2 created at construction. INSTANCE is built eagerly when the class
 * loads, and get returns that same object on each call.
 */
package unnamed;

public final class SingletonProvider implements SupplierBase {

    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final ConstantSupplier provider;

    public SingletonProvider() {
        MeasurementFlags2 flags = new MeasurementFlags2();
        provider = new ConstantSupplier(flags);
    }

    @Override
    public Object get() {
        return (MeasurementFlags2) provider.value;
    }
}
