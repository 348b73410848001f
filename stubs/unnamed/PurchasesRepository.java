// Stands for the RuStore Pay SDK's purchase repository; the payment service itself is not rebuilt.
package unnamed;

public final class PurchasesRepository {
    public final PurchaseSource source = new PurchaseSource();
}
