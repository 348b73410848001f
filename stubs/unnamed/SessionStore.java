// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Keeps the payment session's data. */
public final class SessionStore {
    public final DiscountStorage storage = new DiscountStorage();

    /** Keeps the last discount. */
    public static final class DiscountStorage {
        public Discount discount;

        public void save(Discount discount) {
            this.discount = discount;
        }
    }
}
