/*
 * Payment option for a stored card: binding id, masked number, payment system name and two icon
 * URLs. Equality and hashing use all five fields, and toString wraps the three string fields in
 * value-type names.
 */
package unnamed;

import ru.rustore.sdk.pay.model.Url;

public final class SavedCard implements PaymentOption {
    public final String bindingId;
    public final Url bankIcon;
    public final String number;
    public final Url paymentSystemIcon;
    public final String paymentSystem;

    public SavedCard(String bindingId, Url bankIcon, String number, Url paymentSystemIcon, String paymentSystem) {
        this.bindingId = bindingId;
        this.bankIcon = bankIcon;
        this.number = number;
        this.paymentSystemIcon = paymentSystemIcon;
        this.paymentSystem = paymentSystem;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are dereferenced without null checks, so all five must be non-null for equals to
        // return rather than throw NullPointerException.
        return this == other || (other instanceof SavedCard && this.bindingId.equals(((SavedCard)other).bindingId) && this.bankIcon.equals(((SavedCard)other).bankIcon) && this.number.equals(((SavedCard)other).number) && this.paymentSystemIcon.equals(((SavedCard)other).paymentSystemIcon) && this.paymentSystem.equals(((SavedCard)other).paymentSystem));
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 over the five fields in declaration order. The number is folded in
        // through EnumSupport.mixHash, given the running total and 31, so it must match equals,
        // which also uses all five fields.
        return (EnumSupport.mixHash((this.bindingId.hashCode() * 31 + this.bankIcon.hashCode()) * 31, this.number, 31) + this.paymentSystemIcon.hashCode()) * 31 + this.paymentSystem.hashCode();
    }

    @Override
    public final String toString() {
        // Prints nested value-class forms, for example bindingId=BindingId(value=…), even though
        // the fields are plain strings.
        return "SavedCard(bindingId=" + "BindingId(value=" + this.bindingId + ")" + ", bankIcon=" + this.bankIcon + ", number=" + "CardMaskedNumber(value=" + this.number + ")" + ", paymentSystemIcon=" + this.paymentSystemIcon + ", paymentSystem=" + "CardPaymentSystem(value=" + this.paymentSystem + ")" + ')';
    }
}
