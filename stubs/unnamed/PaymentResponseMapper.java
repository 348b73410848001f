// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Maps the service's payment answers to the SDK's payment infos. */
public class PaymentResponseMapper {
    public final ErrorLogger errorLogger = new ErrorLogger();
    public final PurchaseTypeMapper purchaseTypeMapper = new PurchaseTypeMapper();
}
