// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Cache of purchases, loaded by its loader. */
public final class PurchaseCache {
    public PurchaseLoader loader;

    public PurchaseCache() {
    }

    public PurchaseCache(PurchaseStore purchaseStore) {
    }

    public interface PurchaseLoader {
        Single load();
    }
}
