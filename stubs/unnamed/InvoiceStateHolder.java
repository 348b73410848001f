// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the store of the pay sheet's current invoice. */
public final class InvoiceStateHolder {
    public final Store store = new Store();

    public static final class Store {
        public final State state = new State();
    }

    public static final class State {
        public InvoiceInfo invoiceInfo;
    }
}
