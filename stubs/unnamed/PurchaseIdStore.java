// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.concurrent.CompletableFuture;

/** Publishes the id of the purchase once it is known. */
public final class PurchaseIdStore {
    public final CompletableFuture store = new CompletableFuture();
}
