// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The repository of purchase statuses. */
public final class PurchaseStatusRepository {
    public PurchaseStatusApi api = new PurchaseStatusApi();
}
