// Stands for an internal class of the RuStore pay SDK (not served by any registry).
package unnamed;

/** Keeps the purchase being paid for. */
public final class ProductStore {
    public final Repository repository = new Repository();

    public static final class Repository {
        public final State state = new State();
    }

    public static final class State {
        public volatile PurchaseInfo purchase;
    }
}
