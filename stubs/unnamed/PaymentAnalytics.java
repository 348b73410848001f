// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Analytics of payments. */
public final class PaymentAnalytics {
    public ParamsSupplier baseParams;
    public AnalyticsSender analyticsSender;
}
