/*
 * Holds lazily wrapped factory values, each built from a FactorySupplier given a different
 * selector; getDefault returns the one built with selector 0.
 */
package unnamed;

public abstract class FactoryHolder {

    public static final LazyValue primaryFactory = Logger2.lazy(new FactorySupplier(3));

    public static final LazyValue defaultFactory = Logger2.lazy(new FactorySupplier(0));

    public static final LazyValue secondaryFactory = Logger2.lazy(new FactorySupplier(1));

    static {
        // Reading the field makes sure its class is initialized.
        int config = ConfigFlags.value;
        Logger2.lazy(new FactorySupplier(2));
    }

    public static LazyValue getDefault() {
        return defaultFactory;
    }
}
