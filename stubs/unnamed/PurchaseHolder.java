// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the active purchase of the pay sheet. */
public final class PurchaseHolder {
    public final Holder holder = new Holder();

    public static final class Holder {
        public final Inner inner = new Inner();
    }

    public static final class Inner {
        public ActivePurchase purchaseInfo;
    }
}
