// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Gives the active purchase through its store's cache. */
public final class ActivePurchaseRepository {
    public final Store store = new Store();

    public static final class Store {
        public final Cache cache = new Cache();
    }

    public static final class Cache {
        public final ActivePurchaseSource source = new ActivePurchaseSource();
    }
}
