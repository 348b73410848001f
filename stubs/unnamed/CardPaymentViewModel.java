// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** View model of the card payment web page. */
public final class CardPaymentViewModel {
    /** The SDK's locator. */
    public final ServiceLocator locator = ServiceLocator.instance;
}
