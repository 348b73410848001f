// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/** Keeps the keys of purchases in progress. */
public final class PurchaseStore {
    public final LinkedBlockingQueue store = new LinkedBlockingQueue();
    /** The current purchase parameters (none until the pay sheet sets them). */
    public final StateHolder<PurchaseParams> holder = new StateHolder<>(null);
    /** The payment page URL of the purchase, once it has one. */
    public final StateHolder<ru.rustore.sdk.pay.model.Url> pageUrl = new StateHolder<>(null);
}
