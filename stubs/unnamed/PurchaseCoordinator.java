// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Keeps the latest purchase the SDK reported. */
public final class PurchaseCoordinator {
    public final Holder holder = new Holder();

    public static final class Holder {
        public final Latest latest = new Latest();
    }

    public static final class Latest {
        public volatile PurchaseRecord value;
    }
}
