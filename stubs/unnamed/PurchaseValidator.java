// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

/** Checks a purchase's status until a deadline; the stand-in has no service to ask, so it returns at once. */
public class PurchaseValidator {
    public Object timeSource;

    public static void validate(PurchaseValidator validator, EmitterHolder holder, PurchaseId purchaseId, long deadline) {
    }
}
