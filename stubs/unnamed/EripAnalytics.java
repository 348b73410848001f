// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Analytics of ERIP payments. */
public final class EripAnalytics {
    public ParamsSupplier paramsProvider;
    public AnalyticsLog logger;
}
