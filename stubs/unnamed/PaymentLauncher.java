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
    /** The app context the pay sheet starts from; the stand-in client is made without one. */
    public ContextHolder contextHolder;
    public final ResultSource resultSource = new ResultSource();
    public final PaySheetAnalytics analytics = new PaySheetAnalytics();
    public final PaySheetNavigator navigator = new PaySheetNavigator();
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final InstantPaymentInteractor instantInteractor = new InstantPaymentInteractor();
    public final MobilePaymentInteractor mobileInteractor = new MobilePaymentInteractor();
}
