// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The status of the current payment. */
public final class StatusHolder {
    public volatile Object status;
}
