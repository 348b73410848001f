// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Starts the pay sheet for a purchase. */
public final class PaymentLauncher {
    public final DeeplinkProvider deeplinkProvider = new DeeplinkProvider();
    public final Object schemeChecker = SchemeValidator.INSTANCE;
    public final PaymentSession session = new PaymentSession();
    public ActiveTask activeTask;
    public final PurchaseRequestStore requestStore = new PurchaseRequestStore();
    public final EmailStore emailStore = new EmailStore();
    public final ThemeStore themeStore = new ThemeStore();
    /** The app context the pay sheet starts from: the app's, which the SDK takes when the app starts. */
    public ContextHolder contextHolder = new ContextHolder(AppContext.get().context);
    public final ResultSource resultSource = new ResultSource();
    public final PaySheetAnalytics analytics = new PaySheetAnalytics();
    public final PaySheetNavigator navigator = new PaySheetNavigator();
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final InstantPaymentInteractor instantInteractor = new InstantPaymentInteractor();
    public final MobilePaymentInteractor mobileInteractor = new MobilePaymentInteractor();

    /**
     * Starts paying for a product purchase with the chosen method. The payment service is not
     * rebuilt, so the click is logged and no payment starts (the purchase stays unpaid): neither
     * the before-payment action nor the subscription keeper is called.
     */
    public void launchProductPayment(ru.rustore.sdk.pay.model.PurchaseId purchaseId, ru.rustore.sdk.pay.model.InvoiceId invoiceId,
            ru.rustore.sdk.pay.model.ProductType productType, Provider provider, int insurancePrice,
            kotlin.jvm.functions.Function0 beforePayment, kotlin.jvm.functions.Function1 keepSubscription) {
        analytics.logPayClicked(ErrorTypeResolver.typeCode(productType), invoiceId, purchaseId, provider, insurancePrice);
    }
}
