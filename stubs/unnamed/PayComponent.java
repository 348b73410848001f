// Stands for the RuStore Pay SDK's purchase interactor; the payment service itself is not rebuilt.
package unnamed;

public final class PayComponent {
    public final PurchasesUseCase useCase = new PurchasesUseCase();
    /** Starts the pay sheet for a purchase. */
    public final PaymentLauncher launcher = new PaymentLauncher();
}
