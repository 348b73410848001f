/*
 * Immutable payment settings: a base URL, a pay token, a sandbox flag and a white-label flag,
 * exposed through the PaymentConfigSource getters. Equality compares all four fields. The hash
 * code folds the same four fields in a fixed order, and toString prints them all.
 */
package unnamed;

public final class PaymentConfig implements PaymentConfigSource {
    @java.lang.Override
    public final boolean isWhiteLabelEnabled() {
        return this.whiteLabelEnabled;
    }

    public final String paymentBaseUrl;

    public final String payToken;

    public final boolean sandboxEnabled;

    public final boolean whiteLabelEnabled;

    public PaymentConfig(String paymentBaseUrl, String payToken, boolean sandboxEnabled, boolean whiteLabelEnabled) {
        super();
        this.paymentBaseUrl = paymentBaseUrl;
        this.payToken = payToken;
        this.sandboxEnabled = sandboxEnabled;
        this.whiteLabelEnabled = whiteLabelEnabled;
    }

    @java.lang.Override
    public final String getPaymentBaseUrl() {
        return this.paymentBaseUrl;
    }

    @java.lang.Override
    public final String getPayToken() {
        return this.payToken;
    }

    @java.lang.Override
    public final boolean isSandboxEnabled() {
        return this.sandboxEnabled;
    }

    @java.lang.Override
    public final boolean equals(java.lang.Object other) {
        if ((this) == other) {
            return true;
        }
        if (!(other instanceof unnamed.PaymentConfig)) {
            return false;
        }
        unnamed.PaymentConfig that = ((unnamed.PaymentConfig) (other));
        // Calls equals on this instance's strings directly, so paymentBaseUrl and payToken must be
        // non-null here.
        if ((!this.paymentBaseUrl.equals(that.paymentBaseUrl)) || (!this.payToken.equals(that.payToken))) {
            return false;
        }
        // The flags are compared only after both strings have matched.
        if ((this.sandboxEnabled) != (that.sandboxEnabled)) {
            return false;
        }
        if ((this.whiteLabelEnabled) != (that.whiteLabelEnabled)) {
            return false;
        }
        return true;
    }

    @java.lang.Override
    public final int hashCode() {
        // Starts from the URL hash times 31, mixes in the token, then the sandbox flag, and
        // finally adds the white-label flag's hash. Changing this order changes the resulting
        // values.
        return java.lang.Boolean.hashCode(this.whiteLabelEnabled) + ((NullSentinels.combineHash(EnumSupport.mixHash(this.paymentBaseUrl.hashCode() * 31, this.payToken, 31), this.sandboxEnabled)));
    }

    @java.lang.Override
    public final java.lang.String toString() {
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append("Anonymous(paymentBaseUrl=");
        builder.append(paymentBaseUrl);
        builder.append(", payToken=");
        builder.append(payToken);
        builder.append(", sandboxEnabled=");
        builder.append(sandboxEnabled);
        builder.append(", whiteLabelEnabled=");
        // Appends the last flag and the closing parenthesis in one call.
        return DataClassUtil.appendAndClose(builder, whiteLabelEnabled, ')');
    }
}
