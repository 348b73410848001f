// Stands for the RuStore Pay SDK's service locator (the parts behind RuStorePayClient); the payment service itself is not rebuilt.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PayServiceLocator {
    /** The purchase interactor (RuStorePayClient.getPurchaseInteractor()). */
    public final Lazy purchaseInteractor = LazyKt.lazy(PayComponent::new);
    /** The intent interactor (RuStorePayClient.getIntentInteractor()). */
    public final Lazy intentHandler = LazyKt.lazy(PayIntentHandler::new);
    /** The product interactor (RuStorePayClient.getProductInteractor()). */
    public final Lazy productInteractor = LazyKt.lazy(ProductInteractor::new);
}
