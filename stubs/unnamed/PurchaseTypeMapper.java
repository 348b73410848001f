// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseType;

/** Maps the service's purchase type text to the SDK's PurchaseType. */
public final class PurchaseTypeMapper {
    public PurchaseType map(String type) {
        if ("ONE_STEP".equals(type)) {
            return PurchaseType.ONE_STEP;
        }
        if ("TWO_STEP".equals(type)) {
            return PurchaseType.TWO_STEP;
        }
        return PurchaseType.UNDEFINED;
    }
}
