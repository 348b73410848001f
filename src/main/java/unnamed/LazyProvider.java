/*
 * A shared instance creates one ProvidedValue, wraps it in a ConstantSupplier, and get() returns
 * that supplier's value field cast to ProvidedValue.
 */
package unnamed;

public final class LazyProvider implements SupplierBase {
    public static final LazyProvider instance = new LazyProvider();
    public final ConstantSupplier supplier;

    public LazyProvider() {
        ProvidedValue provider = new ProvidedValue();
        this.supplier = new ConstantSupplier(provider);
    }

    @Override
    public final Object get() {
        return (ProvidedValue) this.supplier.value;
    }
}
