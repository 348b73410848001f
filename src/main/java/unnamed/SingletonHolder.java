package unnamed;

/**
 * Shared supplier of a single {@link ReflectionCache}, created together with the holder.
 */
public final class SingletonHolder implements SupplierBase {
    /**
     * Built during class initialization, so the cache exists before the first get.
     */
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public final ConstantSupplier holder;
    public SingletonHolder() {
        ReflectionCache reflectionCache = new ReflectionCache();
        this.holder = new ConstantSupplier(reflectionCache);
    }
    /**
     * Reads the shared cache once; the value itself is not used.
     */
    public static void prefetch() {

        // Reading INSTANCE forces class initialization, which creates the cache.
        ReflectionCache reflectionCache = (ReflectionCache) INSTANCE.holder.value;
    }
    @Override
    public final Object get() {
        return (ReflectionCache) this.holder.value;
    }
}
