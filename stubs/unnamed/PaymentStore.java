// Stands for an internal class of the RuStore pay SDK (not served by any registry).
package unnamed;

public final class PaymentStore {
    public StorageHandle storage;
}
