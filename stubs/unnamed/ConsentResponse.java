// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The service's answer about the user's consent. */
public final class ConsentResponse {
    public final Boolean granted;

    public ConsentResponse(Boolean granted) {
        this.granted = granted;
    }

    public final Boolean getGranted() {
        return granted;
    }
}
