/*
 * Factory that builds a new instance on each get, from a dependency fetched fresh from source.
 */
package unnamed;

public final class ProviderFactory2 implements InstanceFactory {
    public final int kind;
    public final RawProvider source;

    public ProviderFactory2(RawProvider rawProvider, int i) {
        this.kind = i;
        this.source = rawProvider;
    }

    @Override
    public final Object get() {
        // Kind 0 gives a PrimaryInstance; every other kind gives a SecondaryInstance.
        switch (this.kind) {
            case 0:
                return new PrimaryInstance((PrimaryDependency) this.source.get());
            default:
                return new SecondaryInstance((SecondaryDependency) this.source.get());
        }
    }
}
