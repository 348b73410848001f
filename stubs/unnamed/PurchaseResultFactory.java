// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

/** Reports payment errors to the pay sheet's log; as the card pages' redirect handler, posts a fail redirect's result. */
public final class PurchaseResultFactory {
    public String lastError;
    public TwoStepCoordinator twoStepCoordinator;
    public ProductStore productStore;

    public PurchaseResultFactory() {
    }

    public PurchaseResultFactory(PurchaseCoordinator purchaseCoordinator, BindingStorage bindingStorage, ProductDetailsProvider productDetailsProvider,
            PaymentActionController paymentActionController, PaymentAuthManager authManager, ProductStore productStore,
            PurchaseStatusLoader purchaseStatusLoader, TwoStepCoordinator twoStepCoordinator, EventReporter eventReporter,
            PaymentSdkThemesController themesController, ErrorLogger errorTracker) {
        this.productStore = productStore;
        this.twoStepCoordinator = twoStepCoordinator;
    }

    public void reportError(String message) {
        this.lastError = message;
        android.util.Log.w("RuStorePay", message);
    }

    /** A failed purchase result for the given purchase (or none) with the given message. */
    public static PurchaseResult failure(PurchaseInfo purchase, String message) {
        return new PurchaseResult(purchase != null ? purchase.orderId : null, purchase != null ? purchase.purchaseId : null,
                purchase != null ? purchase.productId : null, purchase != null ? purchase.invoiceId : null,
                purchase != null ? purchase.details.getQuantity() : null, purchase != null ? purchase.purchaseType : null,
                purchase != null ? Boolean.valueOf(purchase.isSandbox) : null, purchase != null ? purchase.productType : null,
                new RuStorePaymentException.RuStorePaymentCommonException(message, null));
    }

    /** A fail redirect ends the card payment with a failed result; other redirects load in the page. */
    public void handleRedirect(String link) {
        if (link.startsWith("https://api-m.rustore.ru/payment/redirect/fail")) {
            twoStepCoordinator.results.post(failure(productStore.repository.state.purchase, "Payment failed"), false);
        }
    }
}
