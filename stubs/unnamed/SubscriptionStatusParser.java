// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Parses a subscription purchase state. */
public final class SubscriptionStatusParser {
    public ru.rustore.sdk.pay.model.PurchaseStatus parse(String state) {
        return null;
    }
}
