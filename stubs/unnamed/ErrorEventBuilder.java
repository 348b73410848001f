// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Builds analytics events for errors. */
public final class ErrorEventBuilder {
    public ParamsSupplier baseParams;
    public AnalyticsSender analyticsSender;
}
