// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment service's purchase status call; its client stands for the service. */
public final class PurchaseStatusApi {
    public Object client;
}
