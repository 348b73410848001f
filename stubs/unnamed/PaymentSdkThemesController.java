// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The theme of the payment pages. */
public final class PaymentSdkThemesController {
}
