// Stands for the RuStore Pay SDK's client (RuStorePayClient and its instance); the payment service itself is not rebuilt.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PayClientHolder {
    /**
     * The SDK sets up its client when the app starts; the stand-in client is there from the start
     * too, so callers that need an initialised client find one.
     */
    public static volatile PayClientHolder instance = new PayClientHolder();

    /** The client's parts, made on first use. */
    public final Lazy locator = LazyKt.lazy(PayServiceLocator::new);
}
