// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.rustore.sdk.pay.model.Url;

/** Starts SBP payments. */
public final class SbpPaymentInteractor {
    public final StatusHolder statusHolder = new StatusHolder();
    public final PaymentEventsHolder eventsHolder = new PaymentEventsHolder();
    public final SbpServices providers = new SbpServices();
    public final UrlSource urlSource = new UrlSource();

    /** The payment service's address. */
    public static final class UrlSource {
        public Url get() {
            return new Url("");
        }
    }
}
