// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Analytics of fast payment system payments. */
public final class SbpAnalytics {
    public ParamsSupplier baseParams;
    public AnalyticsSender analyticsSender;
}
