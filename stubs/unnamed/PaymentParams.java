// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Parameters of a payment: where its analytics parameters come from and where they go. */
public final class PaymentParams {
    public ParamsSource paramsSource;
    public AnalyticsLog analytics;
}
