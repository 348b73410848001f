/*
 * Immutable value holder for payment screen data, with field-by-field equality, hashing and a
 * readable toString.
 */
package unnamed;

import java.util.List;

public final class PaymentExtras {
    public final List paymentMethods;
    public final Provider selectedPaymentMethod;
    public final Discount discount;
    public final ConsentStatus pspConsentStatus;

    public PaymentExtras(List list, Provider provider, Discount discount, ConsentStatus consentStatus) {
        this.paymentMethods = list;
        this.selectedPaymentMethod = provider;
        this.discount = discount;
        this.pspConsentStatus = consentStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentExtras)) {
            return false;
        }
        PaymentExtras paymentExtras = (PaymentExtras) obj;
        // paymentMethods must be non-null, and the consent status is compared by identity, while
        // the provider and discount may be null.
        if (this.paymentMethods.equals(paymentExtras.paymentMethods) && ObjectUtils.equal(this.selectedPaymentMethod, paymentExtras.selectedPaymentMethod) && ObjectUtils.equal(this.discount, paymentExtras.discount) && this.pspConsentStatus == paymentExtras.pspConsentStatus) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.paymentMethods.hashCode() * 31;
        Provider provider = this.selectedPaymentMethod;
        int iHashCode2 = (iHashCode + (provider == null ? 0 : provider.hashCode())) * 31;
        Discount discount = this.discount;
        // Folds the four fields with multiplier 31. With a null provider and discount, the result
        // is the paymentMethods hash times 29791 plus the consent status hash. pspConsentStatus
        // must be non-null or this throws.
        return this.pspConsentStatus.hashCode() + (iHashCode2 + (discount != null ? discount.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        return "PaymentExtras(paymentMethods=" + this.paymentMethods + ", selectedPaymentMethod=" + this.selectedPaymentMethod + ", discount=" + this.discount + ", pspConsentStatus=" + this.pspConsentStatus + ")";
    }
}
