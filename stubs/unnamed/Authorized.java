// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** An authorized session with the payment service. */
public final class Authorized {
    public final String paymentBaseUrl;
    public final String token;
    public final boolean sandboxEnabled;
    public final java.util.Map extras;
    public final boolean whitelabel;
    public final String deviceId;

    public Authorized(String paymentBaseUrl, String token, boolean sandboxEnabled, java.util.Map extras, boolean whitelabel, String deviceId) {
        this.paymentBaseUrl = paymentBaseUrl;
        this.token = token;
        this.sandboxEnabled = sandboxEnabled;
        this.extras = extras;
        this.whitelabel = whitelabel;
        this.deviceId = deviceId;
    }

    public final String getPaymentBaseUrl() {
        return paymentBaseUrl;
    }

    public final String getToken() {
        return token;
    }

    public final boolean getSandboxEnabled() {
        return sandboxEnabled;
    }

    public final java.util.Map getExtras() {
        return extras;
    }

    public final boolean getWhitelabel() {
        return whitelabel;
    }

    public final String getDeviceId() {
        return deviceId;
    }
}
