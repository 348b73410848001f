// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The service's answer with the payment methods. */
public final class PaymentMethodsDto {
    public final MethodListDto methodList;
    public final DiscountDto discountDto;
    public final String consentStatus;

    public PaymentMethodsDto(MethodListDto methodList, DiscountDto discountDto, String consentStatus) {
        this.methodList = methodList;
        this.discountDto = discountDto;
        this.consentStatus = consentStatus;
    }
}
