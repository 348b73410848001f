// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Parses a one-time product purchase state. */
public final class ProductStatusParser {
    public static ru.rustore.sdk.pay.model.PurchaseStatus parse(String state) {
        return null;
    }
}
