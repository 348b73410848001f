// Stands for the RuStore Pay SDK's purchase use case; the payment service itself is not rebuilt.
package unnamed;

public final class PurchasesUseCase {
    public final PurchasesRepository repository = new PurchasesRepository();
}
