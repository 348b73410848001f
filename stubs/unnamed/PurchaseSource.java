// Stands for the RuStore Pay SDK's purchase data source; the payment service itself is not rebuilt: the stand-in answers that nothing can be paid.
package unnamed;

import ru.rustore.sdk.core.exception.RuStoreNotInstalledException;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;

public final class PurchaseSource {
    /** The SDK's purchase cache; the stand-in's loads nothing. */
    public final PurchaseCache cache = new PurchaseCache();

    /** What the stand-in service answers when asked whether a purchase can be made: not by default. */
    private static volatile PurchaseAvailabilityResult availability = new PurchaseAvailabilityResult.Unavailable(new RuStoreNotInstalledException());

    /** For tests only: sets the stand-in service's answer (null restores the default, unavailable). */
    public static void setAvailabilityForTests(PurchaseAvailabilityResult result) {
        availability = result != null ? result : new PurchaseAvailabilityResult.Unavailable(new RuStoreNotInstalledException());
    }

    /** Asks the (stand-in) service; the answer comes when the returned Single is subscribed. */
    public Single request(PurchasesRequest request) {
        return new DeferredSingle(request, 0);
    }

    /** The stand-in service's answer. */
    public PurchaseAvailabilityResult answer() {
        return availability;
    }
}
