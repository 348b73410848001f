// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the active purchase; the stand-in has none. */
public final class ActivePurchaseStore {
    public final Source source = new Source();

    public static final class Source {
        public final State state = new State();
    }

    public static final class State {
        public ActivePurchase value;
    }
}
