// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Gives the active purchase through its store's cache. */
public final class ActivePurchaseRepository {
    public final Store store = new Store();
    /** Holds the purchase the pay sheet was opened for, if any. */
    public final Storage storage = new Storage();

    public static final class Storage {
        public final State state = new State();
    }

    public static final class State {
        public ActivePurchase activePurchase;
    }

    public static final class Store {
        public final Cache cache = new Cache();
    }

    public static final class Cache {
        public final ActivePurchaseSource source = new ActivePurchaseSource();
    }
}
