// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** View model of the authorisation page: where its errors and its result go. */
public final class AuthRedirectViewModel {
    public PaymentAnalytics analytics;
    public ErrorLogger errorTracker;
    public ProductStore productStore;
    public ErrorReporter resultDispatcher;
}
