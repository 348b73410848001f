// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A parsed answer of the payment API. */
public class PaymentResult {
    public PaymentResult() {
    }

    public PaymentResult(PaymentSummary summary, Discount discount, String pspConsentStatus) {
    }
}
