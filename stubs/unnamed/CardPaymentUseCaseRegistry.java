// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The use cases the card payment pages share. */
public final class CardPaymentUseCaseRegistry {
    public PurchaseCoordinator purchaseCoordinator;
    public BindingStorage bindingStorage;
    public ProductDetailsProvider productDetailsProvider;
    public PaymentActionController paymentActionController;
    public PaymentAuthManager authManager;
    public ProductStore productStore;
    public PurchaseStatusLoader purchaseStatusLoader;
    public TwoStepCoordinator twoStepCoordinator;
    public EventReporter eventReporter;
    public PaymentSdkThemesController themesController;
    public ErrorLogger errorTracker;
}
