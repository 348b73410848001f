/*
 * Shared singleton supplier: the constructor wraps a new ProviderImpl in a ConstantSupplier, and
 * get hands back that wrapped value cast to ProviderImpl.
 */
package unnamed;

public final class ProviderHolder2 implements SupplierBase {
    public static final ProviderHolder2 INSTANCE = new ProviderHolder2();
    public final ConstantSupplier provider;

    public ProviderHolder2() {
        ProviderImpl v0 = new ProviderImpl();
        this.provider = new ConstantSupplier(v0);
    }

    @Override
    public final Object get() {
        return (ProviderImpl) this.provider.value;
    }
}
