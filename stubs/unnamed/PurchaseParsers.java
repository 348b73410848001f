// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The parsers that turn purchase states into statuses. */
public final class PurchaseParsers {
    public SubscriptionStatusParser subscription;
    public ErrorLogger errorLogger;
}
