// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the product purchase; the stand-in has none. */
public final class ProductPurchaseStore {
    public final Source source = new Source();

    public static final class Source {
        public final State productState = new State();
    }

    public static final class State {
        public PurchaseInfo value;
    }
}
