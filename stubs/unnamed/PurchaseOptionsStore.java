// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the purchase options; the state tells whether the product is non-consumable. */
public final class PurchaseOptionsStore {
    public final Source source = new Source();

    public static final class Source {
        public final State state = new State();
    }

    public static final class State {
        public boolean value;
    }
}
