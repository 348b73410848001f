// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase's meta flags. */
public final class ClientOptions {
    public final boolean sandbox;
    public final boolean whitelabel;
    public final String paymentFlow;

    public ClientOptions(boolean sandbox, boolean whitelabel, String paymentFlow) {
        this.sandbox = sandbox;
        this.whitelabel = whitelabel;
        this.paymentFlow = paymentFlow;
    }

    public final boolean getSandbox() {
        return sandbox;
    }

    public final boolean getWhitelabel() {
        return whitelabel;
    }

    public final String getPaymentFlow() {
        return paymentFlow;
    }
}
